/*
 * Turns a model into a JSON query body and reads the JSON bodies that come back, using Gson in
 * both directions. The request carries the stored version number, the model name and the phone
 * type. A failed reply becomes an AIException whose code separates an invalid token from any other
 * failure. The other handlers only parse the body, and one of them also logs it.
 */
package app.model.update2;

import com.google.common.primitives.b_2;
import com.google.gson.Gson;
import com.huawei.hms.videoeditor.ai.common.AIException;

import app.detect.MessageConverter;
import app.device2.CpuTypeDetector;
import app.util3.Logger2;
import response.ModelInfoResponse;
import app.video.PreferenceStore;
import app.query.ModelQueryRequest;
import modelquery.ModelQueryResponse;

public final class ModelDownloadCallback extends b_2 {
    @Override
    public final void e(ModelInfoResponse modelInfo) {
        new Gson().fromJson((String) modelInfo.body, ModelQueryResponse.class);
    }

    @Override
    public final void f(ModelInfoResponse modelInfo) {
        new Gson().fromJson((String) modelInfo.body, ModelQueryResponse.class);

        Logger2.error("download model failed:" + ((String) modelInfo.body));
    }

    @Override
    public final void i(ModelInfoResponse modelInfo) throws AIException {
        AIException exception;
        ModelQueryResponse answer = new Gson().fromJson((String) modelInfo.body, ModelQueryResponse.class);

        // A null parse result or any result code other than "8002" gives code 2. Only "8002" gives
        // code 19.
        if (answer == null || !"8002".equals(answer.resultCode)) {
            exception = new AIException("Download model failed", 2);
        } else {
            exception = new AIException("Token is invalid or expired", 19);
        }
        // Every path ends in this throw, so the method never returns normally.
        throw exception;
    }

    @Override
    public final void h() {

    }

    @Override
    public final String g(MessageConverter model) {
        int version = PreferenceStore.getVersion2();
        String modelName = model.getName();
        ModelQueryRequest request = new ModelQueryRequest(version, modelName, CpuTypeDetector.getPhoneType());
        String requestJson = new Gson().toJson(request);
        Logger2.debug("requestJson==" + requestJson);

        return requestJson;
    }
}
