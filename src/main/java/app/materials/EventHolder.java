/*
 * Pairs an untyped payload with an integer type code, and offers a static helper that closes out a
 * download request's analytics event and reports its error code. For type 1 the payload is a
 * materials id shown by toString; onError expects the payload to be a DownloadCallback.
 */
package app.materials;

import android.text.TextUtils;

import materials.DownloadCallback;

import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;

import logutil.LogUtil;
import download.ReportInfo;
import event.AnalyticsEvent;
import ai.detect.ErrorCodeEvent;
import event.ResultReporter;

import java.io.File;

public class EventHolder {
    public final int type;

    public Object payload;

    public EventHolder(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * Finds the analytics event by the report's requestId; an empty id or no match skips the event
     * step, but a non-zero errorCode is still reported.
     */
    public static void reportEvent(EventHolder holder , ReportInfo report, File file, boolean isFinished, int errorCode){
        String requestId = report.requestId;
        AnalyticsEvent event;
        if (TextUtils.isEmpty(requestId)) {
            event = null;
        } else {
            LogUtil.logMessage("HianalyticsEvent10006::getInstance ", requestId);
            event = AnalyticsEvent.INSTANCES.get(requestId);
        }
        if (event != null) {
            event.endTime = System.currentTimeMillis();
            event.end(errorCode, report, file, isFinished);
            // A failure is also sent when the download did not finish and the report status is 13,
            // using the event's start time and the current time.
            if (!isFinished && report.status == 13) {
                ResultReporter.reportFailure(report.requestId, event.startTime, System.currentTimeMillis(), isFinished, errorCode);
            }
        }
        if (errorCode != 0) {
            ErrorCodeEvent.reportErrorCode(String.valueOf(errorCode));
        }
    }

    @Override
    public final String toString() {
        // Only type 1 gets a custom string; other types fall back to Object.toString.
        switch (type) {
            case 1:
                return "MaterialsCutContentDetailsEvent" + "{" + "materialsId=" + payload + '}';
            default:
                return super.toString();
        }
    }

    /**
     * The payload must be a DownloadCallback here, or the cast throws ClassCastException after the
     * error has been logged.
     */
    public final void onError(MaterialsException exception) {
        LogUtil.logError(exception, new StringBuilder("onError:"));
        ((DownloadCallback) payload).onException(exception);
    }
}
