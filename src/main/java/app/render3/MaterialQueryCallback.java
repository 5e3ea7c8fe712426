/*
 * Handles the result of a materials query. On success it fetches details for the first returned
 * item. On an empty list or an error it resubmits the query a limited number of times, then
 * reports a MaterialsException to the holder. Each resubmission goes through the request held by
 * cacheRef, and the submit time is recorded in the preference store under a digest of the retried
 * event. retryCounts keeps separate tallies for empty results and errors across calls on the same
 * instance.
 */
package app.render3;

import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;

import app.materials.EventHolder;
import detail.MaterialDetailEvent;
import dispatch.BaseEvent;
import dispatch.BaseResult;
import dispatch.ResponseListener;
import fetch.MaterialDetailFetcher;
import crypto.DigestUtil;
import materialquery.MaterialsQueryEvent;
import materialquery.MaterialsQueryRequest;
import materialquery.MaterialsQueryResponse;
import materials.MaterialsCloudData;
import material.MaterialsCutContent;
import ai.detect.ErrorCodeEvent;
import app.util3.Logger2;
import app.util3.PreferenceStore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Pattern;

public final class MaterialQueryCallback implements ResponseListener {

    public final EventHolder callback;

    public final PreferenceStore cache;

    /**
     * Index 0 counts errors from 0 and index 1 counts empty results from 1. Both are compared with
     * 2 before being incremented, so errors get two retries and empty lists get one.
     */
    public final int[] retryCounts = new int[]{0, 1};

    /**
     * Held weakly so this listener does not keep the request alive; once it is cleared, results
     * are dropped without a callback.
     */
    public WeakReference<MaterialsQueryRequest> cacheRef;

    public MaterialQueryCallback(PreferenceStore cache, EventHolder callback) {
        this.callback = callback;
        this.cache = cache;
    }


    @Override
    public final void onResult(BaseEvent event, BaseResult result) {
        MaterialsQueryEvent queryEvent = (MaterialsQueryEvent) event;
        MaterialsQueryResponse response = (MaterialsQueryResponse) result;
        Objects.toString(queryEvent);
        Pattern pattern = Logger2.pattern;
        Objects.toString(response);
        if (response == null) {
            Logger2.debug("response is null");
            MaterialsException error = new MaterialsException("cutContent is null", 14L);
            callback.onError(error);
            ErrorCodeEvent.reportErrorCode(String.valueOf(14));
            return;
        }
        MaterialsQueryRequest ec = cacheRef == null ? null : cacheRef.get();
        if (ec == null) {
            return;
        }
        MaterialsCloudData materialsCloudData = new MaterialsCloudData();
        ArrayList<MaterialsCutContent> materialsCutContentList = response.contentList;

        materialsCloudData.contentList = materialsCutContentList;
        materialsCloudData.total = 0;

        if (materialsCutContentList.isEmpty()) {
            int count = retryCounts[1];
            retryCounts[1] = count + 1;
            // The first empty list reads 1 and retries; the second reads 2 and reports that no
            // material was found.
            if (count >= 2) {
                MaterialsException error = new MaterialsException("No material found", -1L);
                callback.onError(error);
                return;
            }
            queryEvent.type = 1003;
            // The digest is taken after the type is set to 1003, so the stored timestamp is keyed
            // by the retried event.
            String eventKey = DigestUtil.digest(queryEvent.toString());
            ec.submit(queryEvent);
            cache.putLong(eventKey, System.currentTimeMillis());
            return;
        }

        // Only the first content item is used: its id drives the detail query, whose callback
        // receives this listener and the item.
        MaterialsCutContent materialsCutContent = materialsCutContentList.get(0);
        final MaterialsCutContent content = materialsCutContent;
        MaterialDetailEvent detailQueryEvent = new MaterialDetailEvent();
        String id = content.contentId;
        detailQueryEvent.contentId = id;
        MaterialDownloadCallback materialDownloadCallback = new MaterialDownloadCallback(this,content);
        MaterialDetailFetcher.query(detailQueryEvent, materialDownloadCallback);
    }

    @Override
    public final void onError(BaseEvent event, long code, String message) {
        MaterialsQueryEvent queryEvent = (MaterialsQueryEvent) event;
        Logger2.debug("response is null");
        Logger2.debug("get materials failed: " + code);
        int[] counts = retryCounts;
        int count = counts[0];
        counts[0] = count + 1;
        // Counts 0 and 1 lead to a retry. The third failure reports the message with code 2 and
        // reports the original code.
        if (count >= 2) {
            MaterialsException error = new MaterialsException(message, 2L);
            callback.onError(error);
            ErrorCodeEvent.reportErrorCode(String.valueOf(code));
            return;
        }
        queryEvent.type = 1003;
        // Without a live request, the counter has still advanced but nothing is resubmitted or
        // reported.
        if (cacheRef == null) {
            return;
        }
        MaterialsQueryRequest ec = cacheRef.get();
        if (ec == null) {
            return;
        }
        String eventKey = DigestUtil.digest(queryEvent.toString());
        ec.submit(queryEvent);
        cache.putLong(eventKey, System.currentTimeMillis());
        Logger2.info("queryColumnListEvent value is : " + queryEvent);
    }
}
