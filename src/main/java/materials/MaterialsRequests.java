/*
 * Static entry points for downloading a material by content id, listing child columns, listing top
 * columns, and parsing a material string into MaterialInfo. Each request method rejects empty
 * input through its callback with code 5. It then builds an event and a callback sharing
 * updateTimeTag, and a client holding that callback. After the client exists, the callback gets a
 * weak reference back to it, and the event is submitted. A nonzero submit result becomes a
 * MaterialsException with code 9 for missing permission or -1 otherwise, and that code is passed
 * to ErrorCodeEvent.
 */
package materials;

import android.text.TextUtils;

import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;

import app.render3.ColumnListCallback;
import app.render3.MaterialQueryCallback;
import app.render3.MaterialsCutCallback;
import columncontent.ColumnContentListRequest;
import cut.column.CutColumnListEvent;
import cut.column.CutColumnListRequest;
import logutil.LogUtil;
import app.materials.EventHolder;
import materialquery.MaterialsQueryEvent;
import materialquery.MaterialsQueryRequest;
import material.MaterialInfo;
import model.MaterialData;
import parser.MaterialParser;
import query.TopColumnQuery;
import ai.detect.ErrorCodeEvent;
import app.util3.Logger2;
import app.util3.PreferenceStore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class MaterialsRequests {
    /**
     * A shared PreferenceStore instance handed to every callback built in this class.
     */
    public static final PreferenceStore updateTimeTag = PreferenceStore.getInstance("MaterialsUpdateTime");

    /**
     * 通过 ID 下载素材
     */
    public static void downloadById(ContentId contentId, final DownloadCallback downloadCallback) {
        LogUtil.logObject(contentId, "downloadMaterialById: ");
        int errorCode;
        String contentIdStr = contentId.contentId;
        // TextUtils.isEmpty treats both null and an empty string as missing.
        if (TextUtils.isEmpty(contentIdStr)) {
            Logger2.error("material id is null");
            downloadCallback.onException(new MaterialsException("material id is null", 5L));
            errorCode = 5;
        } else if (com.huawei.hms.videoeditor.sdk.p.b_2.a()) {
            ArrayList ids = android.support.v4.media.b_2.e(contentIdStr);
            MaterialsQueryEvent request = new MaterialsQueryEvent();
            request.ids = ids;
            request.type = 1003;
            request.cacheable = true;
            EventHolder holder = new EventHolder(downloadCallback, 2);
            MaterialQueryCallback queryCallback = new MaterialQueryCallback(updateTimeTag, holder);
            MaterialsQueryRequest requestClient = new MaterialsQueryRequest(queryCallback);
            // The callback and client refer to each other. The client receives the callback at
            // construction, and the callback receives a weak reference to the client afterwards,
            // before submit.
            queryCallback.cacheRef = new WeakReference<>(requestClient);
            int result = requestClient.submit(request);
            // Any nonzero result becomes an exception here: 9 keeps its own code, and every other
            // value is reported as -1.
            if (result != 0) {
                String errCode;
                if (result == 9) {
                    downloadCallback.onException(new MaterialsException("app has no necessary permission", 9L));
                    errCode = String.valueOf(9);
                } else {
                    downloadCallback.onException(new MaterialsException("inner failed", -1L));
                    errCode = String.valueOf(-1);
                }
                ErrorCodeEvent.reportErrorCode(errCode);
            }
            // Returns here so the shared report below does not run again for this path.
            return;
        } else {
            downloadCallback.onException(new MaterialsException("no internet", 20L));
            errorCode = 20;
        }
        // Reached only from the empty-id and no-internet branches, which report 5 and 20.
        ErrorCodeEvent.reportErrorCode(String.valueOf(errorCode));
    }

    /**
     * 获取分栏子列表
     **/
    public static void getChildColumns(ColumnRequest columnRequest, ResultCallback<ColumnPage> resultCallback) {
        LogUtil.logObject(columnRequest, "getChildColumnById ");
        LogUtil.logObject(columnRequest, "getChildColumnById ");
        String columnId = columnRequest.columnId;
        if (TextUtils.isEmpty(columnId)) {
            Logger2.error("column id is null");
            // A null callback is tolerated on this path, but the error code is still reported.
            if (resultCallback != null) {
                resultCallback.onError(new MaterialsException("column id is null", 5L));
            }
            ErrorCodeEvent.reportErrorCode(String.valueOf(5));
            return;
        }
        ColumnContentListRequest cutContentEvent = new ColumnContentListRequest();
        cutContentEvent.columnId = columnId;
        // forceNetwork selects type 1003 and otherwise 1001. The page size is fixed at 20, and
        // groupId is an empty string.
        cutContentEvent.type = columnRequest.forceNetwork ? 1003 : 1001;
        cutContentEvent.offset = columnRequest.offset;
        cutContentEvent.count = 20;
        cutContentEvent.cacheable = true;
        cutContentEvent.groupId = "";
        MaterialsCutCallback materialsCutCallback = new MaterialsCutCallback(updateTimeTag, resultCallback, cutContentEvent);
        columncontent.CutColumnListRequest cutColumnListRequest = new columncontent.CutColumnListRequest(materialsCutCallback);
        materialsCutCallback.listener = new WeakReference<>(cutColumnListRequest);
        checkResult(cutColumnListRequest.submit(cutContentEvent), resultCallback);
    }

    /**
     * An empty id list only calls onError and reports no error code. A null list throws
     * NullPointerException at isEmpty.
     */
    public static void getTopColumns(TopColumnQuery query, ResultCallback<ColumnGroups> resultCallback) {
        LogUtil.logObject(query, "getTopColumnById: ");
        List idList = query.columnIds;
        if (idList.isEmpty()) {
            Logger2.warn("getTopColumnById invalid param");
            resultCallback.onError(new MaterialsException("column id is null", 5L));
            return;
        }
        CutColumnListEvent event = new CutColumnListEvent();
        event.idList = idList;
        // Always type 1001 with caching on; this request has no force-network choice.
        event.type = 1001;
        event.cacheable = true;
        ColumnListCallback materialsCutListCallback = new ColumnListCallback(updateTimeTag, resultCallback, event);
        CutColumnListRequest request = new CutColumnListRequest(materialsCutListCallback);
        materialsCutListCallback.listenerRef = new WeakReference<>(request);
        checkResult(request.sendRequest(event), resultCallback);
    }

    /**
     * Runs synchronously: parses source with a new MaterialParser and copies content id, name,
     * file path, type and extra into a MaterialInfo.
     */
    public static MaterialInfo parseMaterial(String source) {
        MaterialData materialData = new MaterialParser().parse(source);
        String contentId = materialData.contentId;
        String name = materialData.name;
        String filePath = materialData.filePath;
        return new MaterialInfo(contentId, name, filePath, materialData.getType(), materialData.extra);
    }

    /**
     * A result of 0 does nothing. 9 gives the permission error and any other value gives -1; each
     * is passed to onError and reported. resultCallback must not be null when result is nonzero.
     */
    public static void checkResult(int result, ResultCallback resultCallback) {
        String errCode;
        if (result != 0) {
            if (result == 9) {
                resultCallback.onError(new MaterialsException("app has no necessary permission", 9L));
                errCode = String.valueOf(9);
            } else {
                resultCallback.onError(new MaterialsException("inner failed", -1L));
                errCode = String.valueOf(-1);
            }
            ErrorCodeEvent.reportErrorCode(errCode);
        }
    }
}
