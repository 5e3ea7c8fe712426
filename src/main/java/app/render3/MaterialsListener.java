/*
 * Handles the answer to a column content list request by turning the response into a
 * ColumnListResult for the callback. It resubmits the request with type 1003, through a weakly
 * held CutColumnListRequest, in three cases: the list is empty, the cached timestamp is over ten
 * minutes old, or an error comes back. Each resubmission stores the current time in the
 * PreferenceStore under a digest of the changed request. Retry counts and the stale flag live in
 * this instance and carry over between calls.
 */
package app.render3;

import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import materials.ColumnListResult;
import materials.ResultCallback;
import columncontent.ColumnContentListRequest;
import columncontent.CutColumnListRequest;
import columncontent.CutContentResponse;
import crypto.DigestUtil;
import dispatch.BaseEvent;
import dispatch.BaseResult;
import dispatch.ResponseListener;
import listing.ColumnListCallback;
import logutil.LogUtil;
import material.MaterialsCutContent;
import ai.detect.ErrorCodeEvent;
import app.util3.Logger2;
import app.util3.PreferenceStore;

public final class MaterialsListener implements ResponseListener {
    public final ResultCallback<ColumnListResult> callback;
    public final PreferenceStore timeCache;
    public final String cacheKey;

    /**
     * retryCounts[0] counts error retries and retryCounts[1] counts content retries. The
     * post-increment test "< 2" lets values 0 and 1 pass, so each kind gets two resubmits and the
     * third is refused.
     */
    public final int[] retryCounts = new int[]{0, 0};
    /**
     * Set when a resubmit follows a stale result, so the next fresh, non-empty answer goes to
     * onResult instead of onFinish.
     */
    public final boolean[] timeoutFlag = new boolean[]{false};
    public WeakReference<CutColumnListRequest> listenerRef;

    public MaterialsListener(PreferenceStore store, ColumnListCallback cb, ColumnContentListRequest request) {
        timeCache = store;
        callback = cb;
        // The key is fixed from the request as first built; later resubmits store their times
        // under digests of the changed request.
        cacheKey = DigestUtil.digest(request.toString());
    }

    @Override
    public final void onResult(BaseEvent event, BaseResult response) {
        ColumnContentListRequest request = (ColumnContentListRequest) event;
        CutContentResponse contentResponse = (CutContentResponse) response;

        LogUtil.logObject(contentResponse,"onComplete: ");
        ResultCallback<ColumnListResult> observer = callback;
        if (contentResponse == null) {
            Logger2.info("response is null");
            observer.onError(new MaterialsException("cutContent is null", 14L));
            return;
        }

        ArrayList<MaterialsCutContent> contentList = contentResponse.contentList;
        ColumnListResult columnListResult = new ColumnListResult(contentList, contentResponse.hasNextPage != 0);
        // Without a live listener reference the method ends here, and the callback hears nothing,
        // even for a non-empty list.
        if (listenerRef == null) {
            return;
        }
        CutColumnListRequest listener = listenerRef.get();
        if (listener == null) {
            return;
        }

        // After two empty-list retries, the empty result falls through to onFinish.
        if (contentList.isEmpty()) {
            if (retryCounts[1]++ < 2) {
                request.type = 1003;
                String requestId = DigestUtil.digest(request.toString());
                listener.submit(request);
                timeCache.putLong(requestId, System.currentTimeMillis());
                return;
            }
        } else {
            LogUtil.newBuilder("columnId is: ")
                .append(request.columnId)
                    .append("; materialsCutContents value is : ")
                    .append(contentList.size());
            long costTime = System.currentTimeMillis() - timeCache.getLong(cacheKey);
            // 600000 ms is ten minutes. An older timestamp still delivers the current list through
            // onFinish, then refreshes it if retries remain.
            if (costTime > 600000L) {
                observer.onFinish(columnListResult);
                if (retryCounts[1]++ < 2) {
                    request.type = 1003;
                    String id = DigestUtil.digest(request.toString());
                    listener.submit(request);
                    timeoutFlag[0] = true;
                    timeCache.putLong(id, System.currentTimeMillis());
                }
                return;
            }
            if (timeoutFlag[0]) {
                observer.onResult(columnListResult);
                timeoutFlag[0] = false;
                return;
            }
        }
        observer.onFinish(columnListResult);
    }

    @Override
    public final void onError(BaseEvent event, long errorCode, String errorMsg) {
        ColumnContentListRequest request = (ColumnContentListRequest) event;
        Logger2.info("materials lists return error: " + errorCode);
        ResultCallback<ColumnListResult> observer = callback;
        // Error 104003 is passed on at once as code 7, with no retry.
        if (errorCode == 104003L) {
            observer.onError(new MaterialsException(errorMsg, 7L));
            Logger2.info("materials lists return errorMsg: " + errorMsg);
        } else {
            // Retries return early and are not reported; only a final error reaches ErrorCodeEvent.
            // The counter still rises when the listener is gone and nothing is sent.
            if (retryCounts[0]++ < 2) {
                request.type = 1003;
                String requestId = DigestUtil.digest(request.toString());
                if (listenerRef == null) {
                    return;
                }
                CutColumnListRequest listener = listenerRef.get();
                if (listener == null) {
                    return;
                }
                listener.submit(request);
                timeCache.putLong(requestId, System.currentTimeMillis());
                request.toString();
                return;
            } else {
                observer.onError(new MaterialsException(errorMsg, 2L));
            }
        }
        // Reached only for 104003 or after the error retries run out; it reports the raw code.
        String errorCodeStr = String.valueOf(errorCode);
        ErrorCodeEvent.reportErrorCode(errorCodeStr);
    }
}
