/*
 * Handles the responses to a column-list request: it reports an event for each child id, hands
 * ColumnGroups to the callback and resends the event as type 1003 when the data is stale, empty or
 * failed. cacheKey is the digest of the event's string form and keys the time of the last send in
 * PreferenceStore. infoEventRetryCount[0] counts errors and infoEventRetryCount[1] counts empty
 * results. shouldCallback marks that a refresh has been sent. listenerRef must be set before
 * responses arrive, since without a live request nothing is delivered or resent.
 */
package app.render3;

import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import crypto.DigestUtil;
import app.report.ColumnEventReporter;
import ai.detect.ErrorCodeEvent;
import materials.ColumnGroups;
import materials.ResultCallback;
import app.util3.Logger2;
import app.util3.PreferenceStore;
import cut.column.CutColumnListEvent;
import cut.column.CutColumnListRequest;
import cut.column.CutColumnListResponse;
import dispatch.BaseEvent;
import dispatch.BaseResult;
import dispatch.ResponseListener;

public final class ColumnListCallback implements ResponseListener {
    public final long createdAt;
    public String cacheKey;
    public final PreferenceStore cache;
    public final ResultCallback<ColumnGroups> callback;
    public WeakReference<CutColumnListRequest> listenerRef;
    public final int[] infoEventRetryCount = {0, 0};
    /**
     * Set when a stale-data refresh is sent, so that the next non-empty response goes to onResult
     * instead of onFinish.
     */
    public final boolean[] shouldCallback = {false};


    public ColumnListCallback(PreferenceStore cache, ResultCallback<ColumnGroups> callback, CutColumnListEvent event) {
        this.cache = cache;
        this.callback = callback;
        this.createdAt = System.currentTimeMillis();
        this.cacheKey = DigestUtil.digest(event.toString());
    }

    @Override
    public final void onResult(BaseEvent t, BaseResult u) {
        final CutColumnListEvent cutColumnListEvent = (CutColumnListEvent) t;
        final CutColumnListResponse response = (CutColumnListResponse) u;
        final ResultCallback<ColumnGroups> callback = this.callback;
        if (response == null) {
            Logger2.log("response is null");
            callback.onError(new MaterialsException("father column result is null", 14L));
            ErrorCodeEvent.reportErrorCode(String.valueOf(14));
            if (cutColumnListEvent.idList != null) {
                for (String childId : cutColumnListEvent.idList) {
                    ColumnEventReporter.report(createdAt, 14L, childId, false);
                }
            }
            return;
        }
        FlagHolder.SingletonHolder.INSTANCE.enabled = response.ok;
        List<String> idlist = cutColumnListEvent.idList;
        if (idlist != null) {
            for (String childId : idlist) {
                ColumnEventReporter.report(createdAt, 0L, childId, true);
            }
        }

        // A missing or cleared request ends handling here, after the reporting, without any
        // callback.
        Reference<CutColumnListRequest> requestRef = this.listenerRef;
        if (requestRef == null) return;
        CutColumnListRequest request2 = requestRef.get();
        if (request2 == null) return;
        ArrayList topColumn = response.cutColumnList;
        ColumnGroups info = new ColumnGroups(topColumn);
        if (!topColumn.isEmpty()) {
            long timestamp = System.currentTimeMillis() - this.cache.getLong(this.cacheKey);
            // The age is in milliseconds, so 600000 is ten minutes. Example: a send stored 11
            // minutes ago gives 660000, so the current data is delivered and a refresh is sent at
            // once.
            if (timestamp > 600000) {
                callback.onFinish(info);
                cutColumnListEvent.type = 1003;
                this.cacheKey = DigestUtil.digest(cutColumnListEvent.toString());
                request2.sendRequest(cutColumnListEvent);
                shouldCallback[0] = true;
                cache.putLong(this.cacheKey, System.currentTimeMillis());
                return;
            }
            if (shouldCallback[0]) {
                callback.onResult(info);
                shouldCallback[0] = false;
                return;
            } else {
                callback.onFinish(info);
                return;
            }
        }
        Logger2.warn("onComplete topColumn is empty");
        // The counter is read before it is incremented and is never reset, so at most two resends
        // happen for empty results; the third empty result delivers empty groups through onFinish.
        int infoEventRetryCount = this.infoEventRetryCount[1]++;
        if (infoEventRetryCount < 2) {
            cutColumnListEvent.type = 1003;
            this.cacheKey = DigestUtil.digest(cutColumnListEvent.toString());
            request2.sendRequest(cutColumnListEvent);
            cache.putLong(cacheKey, System.currentTimeMillis());
            return;
        }

        callback.onFinish(info);
    }

    @Override
    public final void onError(BaseEvent t, long v1, String message) {
        final CutColumnListEvent cutColumnListEvent = (CutColumnListEvent) t;
        Logger2.log("column lists return error: " + v1);
        // Post-increment lets the errors counted 0 and 1 retry; the third error fails with code 2
        // and reports the original code v1.
        if (this.infoEventRetryCount[0]++ >= 2) {
            callback.onError(new MaterialsException(message, 2L));
            ErrorCodeEvent.reportErrorCode(String.valueOf(v1));
            if (cutColumnListEvent != null){
                List<String> idlist = cutColumnListEvent.idList;
                if (idlist != null) {
                    for (String childId : idlist) {
                        ColumnEventReporter.report(createdAt, v1, childId, false);
                    }
                }
            }
            return;
        }
        cutColumnListEvent.type = 1003;
        // The key is recomputed after the type change, so the stored time belongs to the event as
        // it is now sent.
        this.cacheKey = DigestUtil.digest(cutColumnListEvent.toString());
        Reference<CutColumnListRequest> requestRef = this.listenerRef;
        if (requestRef == null) return;
        CutColumnListRequest request2 = requestRef.get();
        if (request2 == null) return;
        request2.sendRequest(cutColumnListEvent);
        cache.putLong(this.cacheKey, System.currentTimeMillis());
        Logger2.info("queryColumnListEvent value is : " +cutColumnListEvent);
    }
}
