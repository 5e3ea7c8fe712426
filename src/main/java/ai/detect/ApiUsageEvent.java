/*
 * Builds one analytics event per algorithm or API call and hands it to AnalyticsReporter. The
 * static report methods fill the public fields, and the reporter reads them back through
 * getExtraInfo, getEventId, getServiceName and getType. Failed calls carry a result code.
 * Model-download events for five named features are dropped unless AudioUtils.isReportAllowed
 * permits them.
 */
package ai.detect;

import android.text.TextUtils;

import analytics.AnalyticsReporter;
import analytics.EventInfoProvider;

import java.util.LinkedHashMap;

public final class ApiUsageEvent extends EventInfoProvider {

    public String apiName; // Algorithm API Name

    public String modelVersion = "";// The version of the model

    public double durationPerFrame; // Total cost per frame

    public double algorithmCostPerFrame = 0;// Algorithm cost per frame

    public int result; // Execution status code

    public String resultCode; // Execution error code

    public double frameNums = 1;// The number of frames processed by this algorithm/API call.

    public String solution; // Solution information

    public String size; // Size description

    /**
     * Reporting-related information
     */
    public static void report(boolean isSuccess, String apiName, double algorithmCostPerFrame, String resultCode, double frameNums, double durationPerFrame) {
        // Empty solution and size make getExtraInfo leave those keys out, so events from this
        // overload carry neither.
        reportWithDetails(isSuccess, apiName, algorithmCostPerFrame, resultCode, frameNums, durationPerFrame, "", "");
    }

    /**
     * Reporting-related information together with the solution and size fields
     */
    public static void reportWithDetails(boolean isSuccess, String apiName, double algorithmCostPerFrame, String resultCode, double frameNums, double durationPerFrame, String solution, String size) {
        ApiUsageEvent mApiUsageEvent = new ApiUsageEvent();
        // result is 1 on success and 0 on failure; resultCode stays null on success, and
        // getExtraInfo still puts the resultCode key with that null value.
        mApiUsageEvent.result = isSuccess ? 1 : 0;
        if (!isSuccess) {
            mApiUsageEvent.resultCode = resultCode;
        }
        mApiUsageEvent.apiName = apiName;
        mApiUsageEvent.algorithmCostPerFrame = algorithmCostPerFrame;
        mApiUsageEvent.frameNums = frameNums;
        mApiUsageEvent.modelVersion = "";
        mApiUsageEvent.durationPerFrame = durationPerFrame;

        mApiUsageEvent.solution = solution;
        mApiUsageEvent.size = size;
        // Only these five model-download names are gated; every other apiName is reported without
        // the check.
        if ("faceMask_modelDownload".equals(apiName) || "AiHumanTrack_modelDownload".equals(apiName)
                || "AiInteractiveSeg_modelDownload".equals(apiName) || "AiTimeLapse_modelDownload".equals(apiName)
                || "AiVideoSelection_modelDownload".equals(apiName)) {
            if (!AudioUtils.isReportAllowed()) {
                return;
            }
        }
        AnalyticsReporter.instance.reportEvent(mApiUsageEvent);
    }

    @Override
    public LinkedHashMap<String, String> getExtraInfo() {
        // LinkedHashMap keeps keys in insertion order, so the fields appear in the order they are
        // put here.
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        map.put("apiName", apiName);
        map.put("modelVersion", modelVersion);
        map.put("durationPerFrame", String.valueOf(durationPerFrame));
        // Zero, the default, and negative costs are left out of the map.
        if (algorithmCostPerFrame > 0) {
            map.put("algorithmCostPerFrame", String.valueOf(algorithmCostPerFrame));
        }
        map.put("result", String.valueOf(result));
        map.put("resultCode", resultCode);
        // frameNums defaults to 1, so a single-frame call omits the key, while 2 frames are
        // written as "2.0" by String.valueOf.
        if (frameNums > 1) {
            map.put("frameNums", String.valueOf(frameNums));
        }
        if (!TextUtils.isEmpty(solution)) {
            map.put("solution", solution);
        }
        if (!TextUtils.isEmpty(size)) {
            map.put("size", size);
        }

        return map;
    }

    @Override
    public String getEventId() {
        return "10012";
    }

    @Override
    public String getServiceName() {
        return "video-editor-ai:1.9.0.300";
    }

    @Override
    public int getType() {
        return 1;
    }
}
