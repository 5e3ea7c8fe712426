/*
 * Handles the reply to a column-content list request, passing pages to a ResultCallback and
 * resubmitting on empty results, stale data or errors. Each resubmission sets the request type to
 * 1003, sends it through the weakly held CutColumnListRequest and stores the current time under a
 * digest of the request's string form, which later replies read to judge age. retryCounters[0]
 * limits error retries and retryCounters[1] limits empty or stale refreshes, each to two
 * resubmissions per instance. pendingFlag marks that a refresh is in flight so its reply goes to
 * onResult rather than onFinish.
 */
package app.render3;

import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;

import crypto.DigestUtil;
import logutil.LogUtil;
import ai.detect.ErrorCodeEvent;
import app.util3.Logger2;
import app.util3.PreferenceStore;
import columncontent.ColumnContentListRequest;
import columncontent.CutColumnListRequest;
import columncontent.CutContentResponse;
import dispatch.BaseEvent;
import dispatch.BaseResult;
import dispatch.ResponseListener;
import materials.ColumnPage;
import materials.ResultCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.regex.Pattern;

public final class MaterialsCutCallback implements ResponseListener {
    public final ResultCallback<ColumnPage> callback;
    public final boolean[] pendingFlag = {false};
    public final PreferenceStore cacheStore;
    public final String cacheKey;
    public final int[] retryCounters = {0, 0};
    public WeakReference<CutColumnListRequest> listener;

    public MaterialsCutCallback(PreferenceStore cacheStore, ResultCallback<ColumnPage> callback, ColumnContentListRequest request) {
        this.cacheStore = cacheStore;
        this.callback = callback;
        // cacheKey is computed once from the initial request's string form.
        this.cacheKey = DigestUtil.digest(request.toString());
    }

    @Override
    public final void onResult(BaseEvent event, BaseResult result) {
        ColumnContentListRequest streamListRequest = (ColumnContentListRequest) event;
        CutContentResponse cutContentResponse = (CutContentResponse) result;
        LogUtil.logObject(cutContentResponse, "onComplete: ");
        // A null response fails at once with code 14 and no retry.
        if (cutContentResponse == null) {
            Logger2.error("response is null");
            callback.onError(new MaterialsException("cutContent is null", 14L));
        } else {
            ArrayList cutContentArrayList = cutContentResponse.contentList;
            // hasNextPage is an int flag; any non-zero value means more pages exist.
            ColumnPage materialsCutContentList = new ColumnPage(cutContentArrayList, cutContentResponse.hasNextPage != 0);
            WeakReference<CutColumnListRequest> weakReference = this.listener;
            // All delivery below sits inside these checks, so with no live listRequest a non-null
            // response reaches no callback.
            if (weakReference != null) {
                CutColumnListRequest listRequest = weakReference.get();
                if (listRequest != null) {
                    if (cutContentArrayList.isEmpty()) {
                        // Post-increment lets counter values 0 and 1 retry; the third empty reply
                        // falls through to onFinish with the empty page.
                        if (this.retryCounters[1]++ < 2) {
                            streamListRequest.type = 1003;
                            String hash = DigestUtil.digest(streamListRequest.toString());
                            listRequest.submit(streamListRequest);
                            this.cacheStore.putLong(hash, System.currentTimeMillis());
                            return;
                        }
                    } else {
                        LogUtil.newBuilder("columnId is: ").append(streamListRequest.columnId).append("; materialsCutContents value is : ").append(cutContentArrayList.size());
                        Pattern pattern = Logger2.PATTERN;
                        // The digest is taken after type may have been set to 1003, so it matches
                        // the key written when the refresh was submitted; a timestamp T and a
                        // current time of T + 660000 ms exceeds the limit.
                        long elapsed = System.currentTimeMillis() - this.cacheStore.getLong(DigestUtil.digest(streamListRequest.toString()));
                        boolean[] flags = this.pendingFlag;
                        // Cached data older than ten minutes triggers a refresh
                        if (elapsed > 600000L) {
                            // Stale data is still delivered through onFinish first; the refresh
                            // that follows sets pendingFlag so its reply is sent through onResult.
                            callback.onFinish(materialsCutContentList);
                            if (this.retryCounters[1]++ >= 2) return;
                            streamListRequest.type = 1003;
                            String hash = DigestUtil.digest(streamListRequest.toString());
                            listRequest.submit(streamListRequest);
                            flags[0] = true;
                            this.cacheStore.putLong(hash, System.currentTimeMillis());
                            return;
                        }
                        // A reply arriving while pendingFlag is set counts as the refresh result,
                        // and clearing the flag sends later replies back to onFinish.
                        if (flags[0]) {
                            callback.onResult(materialsCutContentList);
                            flags[0] = false;
                            return;
                        }
                    }
                    callback.onFinish(materialsCutContentList);
                }
            }
        }
    }

    @Override
    public final void onError(BaseEvent event, long errorCode, String errorMessage) {
        ColumnContentListRequest streamListRequest = (ColumnContentListRequest) event;
        Logger2.error("materials lists return error: " + errorCode);
        // Counter values 0 and 1 retry; on the third error the callback gets code 2 with the
        // server message, and errorCode is reported.
        if (this.retryCounters[0]++ >= 2) {
            MaterialsException exception = new MaterialsException(errorMessage, 2L);
            this.callback.onError(exception);
            ErrorCodeEvent.reportErrorCode(String.valueOf(errorCode));
        } else {
            streamListRequest.type = 1003;
            String hash = DigestUtil.digest(streamListRequest.toString());
            WeakReference<CutColumnListRequest> weakReference = this.listener;
            // With no live listRequest the retry is skipped and the callback gets nothing for this
            // error.
            if (weakReference != null) {
                CutColumnListRequest listRequest = weakReference.get();
                if (listRequest != null) {
                    listRequest.submit(streamListRequest);
                    this.cacheStore.putLong(hash, System.currentTimeMillis());
                    streamListRequest.toString();
                }
            }
        }
    }
}
