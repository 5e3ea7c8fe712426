/*
 * Handles the request and response sides of a model download. g builds the JSON query from the
 * model name, a stored version and a device type. i turns a response into an AIException, and f
 * logs a failed body. variant chooses which stored version, request flag and device detector are
 * used. All response bodies are cast to String and parsed with Gson into ModelQueryResponse.
 */
package model;

import modelquery.ModelQueryResponse;
import app.detect.MessageConverter;
import app.device.PhoneTypeDetector;
import app.util3.Logger2;
import device.cpu.CpuTypeDetector;
import response.ModelInfoResponse;
import logutil.LogUtil;
import app.video.PreferenceStore;

import com.google.gson.Gson;
import com.huawei.hms.videoeditor.ai.common.AIException;

import model.query2.ModelQueryRequest;
import modelquery.ModelQueryResponse;

public final class ModelDownloadCallback extends com.google.common.primitives.b_2 {

    // 0 selects the first model configuration, any other value the second.
    public final int variant;

    public ModelDownloadCallback(int variant) {
        this.variant = variant;
    }

    @Override
    public final void h() {
    }

    @Override
    public final void i(ModelInfoResponse message) throws AIException {
        switch (this.variant) {
            case 0:
                ModelQueryResponse modelQueryResponseInfo = new Gson().fromJson((String) message.body, ModelQueryResponse.class);
                String status = modelQueryResponseInfo == null ? null : modelQueryResponseInfo.resultCode;
                // A body that parses to null leaves status null, and "8002".equals(null) is false,
                // so that case also ends in code 2.
                if (!"8002".equals(status)) {
                    throw new AIException("Download model failed", 2);
                }
                throw new AIException("Token is invalid or expired", 19);
            default:
                ModelQueryResponse modelQueryResponseInfo2 = new Gson().fromJson((String) message.body, ModelQueryResponse.class);
                String status2 = modelQueryResponseInfo2 == null ? null : modelQueryResponseInfo2.resultCode;
                if (!"8002".equals(status2)) {
                    throw new AIException("Download model failed", 2);
                }
                throw new AIException("Token is invalid or expired", 19);
        }
    }

    @Override
    public final void f(ModelInfoResponse message) {
        switch (this.variant) {
            case 0:
                ModelQueryResponse modelQueryResponseInfo = new Gson().fromJson((String) message.body, ModelQueryResponse.class);
                Logger2.error(LogUtil.newBuilder("download model failed:").append((String) message.body).toString());
                return;
            default:
                ModelQueryResponse modelQueryResponseInfo2 = new Gson().fromJson((String) message.body, ModelQueryResponse.class);
                Logger2.error(LogUtil.newBuilder("download model failed:").append((String) message.body).toString());
                return;
        }
    }

    @Override
    public final String g(MessageConverter modelName2) {
        switch (this.variant) {
            case 0:
                int modelVersion = PreferenceStore.getVersion0();
                ModelQueryRequest req = new ModelQueryRequest(modelName2.getModelName(), modelVersion, 0, PhoneTypeDetector.getPhoneType());
                String str = new Gson().toJson(req);
                Logger2.debug("requestJson==" + str);
                return str;
            default:
                // The other variant reads getVersion1, sends the flag 1 and takes the device type
                // from CpuTypeDetector.
                int modelVersion2 = PreferenceStore.getVersion1();
                ModelQueryRequest req2 = new ModelQueryRequest(modelName2.getModelName(), modelVersion2, 1, CpuTypeDetector.getPhoneType());
                String str2 = new Gson().toJson(req2);
                Logger2.debug("requestJson==" + str2);
                return str2;
        }
    }

    @Override
    public final void e(ModelInfoResponse message) {
        switch (this.variant) {
            case 0:
                ModelQueryResponse modelQueryResponseInfo = new Gson().fromJson((String) message.body, ModelQueryResponse.class);
                return;
            default:
                ModelQueryResponse modelQueryResponseInfo2 = new Gson().fromJson((String) message.body, ModelQueryResponse.class);
                return;
        }
    }
}
