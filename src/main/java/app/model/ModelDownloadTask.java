/*
 * Handles the model download exchange for one model family. g builds the JSON query request sent
 * for a model. The other overrides react to server responses by parsing the body as
 * ModelQueryResponse and then logging or throwing. The type chosen at construction picks which
 * model level and which third request argument the query carries.
 */
package app.model;

import app.util3.Logger2;
import com.google.gson.Gson;
import com.huawei.hms.videoeditor.ai.common.AIException;

import logutil.LogUtil;

import response.ModelInfoResponse;

import app.detect.MessageConverter;

import app.util2.AppUtils;

import model.query.ModelQueryRequest;
import modelquery.ModelQueryResponse;
import modelquery.ModelQueryResponse;

import device.cpu2.CpuType;

public final class ModelDownloadTask extends com.google.common.primitives.b_2 {
    // 0 selects the first model family, any other value the second one
    public final int type;

    public ModelDownloadTask(int type) {
        this.type = type;
    }

    @Override
    public void e(ModelInfoResponse auditModelInfo) {
        if (type == 0) {
            new Gson().fromJson((String) auditModelInfo.body, ModelQueryResponse.class);
        } else {
            new Gson().fromJson((String) auditModelInfo.body, ModelQueryResponse.class);
        }
    }

    @Override
    public void f(ModelInfoResponse configItem) {
        if (type == 0) {
            new Gson().fromJson((String) configItem.body, ModelQueryResponse.class);
            // The raw response body is logged as the failure detail.
            Logger2.error(LogUtil.newBuilder("download model failed:").append((String) configItem.body).toString());
        } else {
            new Gson().fromJson((String) configItem.body, ModelQueryResponse.class);
            Logger2.error(LogUtil.newBuilder("download model failed:").append((String) configItem.body).toString());
        }
    }

    @Override
    public void h() {
    }

    @Override
    public void i(ModelInfoResponse auditModelInfo) throws AIException {
        ModelQueryResponse answer;
        if (type == 0) {
            answer = new Gson().fromJson((String) auditModelInfo.body, ModelQueryResponse.class);
        } else {
            answer = new Gson().fromJson((String) auditModelInfo.body, ModelQueryResponse.class);
        }
        // A result code of "8002" becomes an expired-token AIException with code 19; any other
        // body, including an empty one that Gson parses to null, becomes code 2.
        if (answer != null && "8002".equals(answer.resultCode)) {
            throw new AIException("Token is invalid or expired", 19);
        }
        // i never returns normally; every path ends in an AIException.
        throw new AIException("Download model failed", 2);
    }

    @Override
    public String g(MessageConverter configParser) {
        if (type == 0) {
            // Type 0 sends the beauty model level with 0 as the third argument; other types send
            // the remote model level with 1.
            int modelVersion = AppUtils.getBeautyModelLevel();
            ModelQueryRequest modelQueryRequest = new ModelQueryRequest(configParser.getModelName(),
                    modelVersion,
                    0,
                    CpuType.getPhoneType());
            String requestJson = new Gson().toJson(modelQueryRequest);
            int logLevel = Logger2.level;
            return requestJson;
        }
        int modelVersion = AppUtils.getRemoteModelLevel();
        ModelQueryRequest modelQueryRequest = new ModelQueryRequest(configParser.getModelName(),
                modelVersion,
                1,
                CpuType.getPhoneType());
        String requestJson = new Gson().toJson(modelQueryRequest);
        // Only the non-zero type logs the request JSON.
        Logger2.debug("requestJson==" + requestJson);
        return requestJson;
    }
}
