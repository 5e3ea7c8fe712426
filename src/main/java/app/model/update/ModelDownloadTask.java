/*
 * Builds the model query request and handles its responses. g produces the request JSON from the
 * local algorithm version, the model name and the device identity. e, f and i each parse the
 * response body with Gson as a ModelQueryResponse. f logs the raw body as a download failure, and
 * i turns a failed response into an AIException, telling an invalid or expired token apart from
 * other failures.
 */
package app.model.update;

import app.util3.Logger2;
import app.modelrequest.ModelQueryRequest;
import modelquery.ModelQueryResponse;

import com.google.common.primitives.b_2;
import com.google.gson.Gson;
import com.google.gson.internal.i_2;
import com.huawei.hms.videoeditor.ai.common.AIException;

import response.ModelInfoResponse;

import app.detect.MessageConverter;

import app.identity.DeviceIdentity;

public final class ModelDownloadTask extends b_2 {

    public ModelDownloadTask() {
    }

    @Override
    public final void h() {
    }

    @Override
    public final void e(ModelInfoResponse result) {
        ModelQueryResponse transResult = new Gson().fromJson((String) result.body, ModelQueryResponse.class);
    }

    @Override
    public final void f(ModelInfoResponse result) {
        // The body is cast to String, so it is expected to hold the raw JSON text.
        ModelQueryResponse transResult = new Gson().fromJson((String) result.body, ModelQueryResponse.class);
        Logger2.error("download model failed:" + (String) result.body);
    }

    /**
     * This method never returns normally; the caller gets an AIException with code 19 when the
     * answer says the token is invalid or expired, and code 2 otherwise.
     */
    @Override
    public final void i(ModelInfoResponse result) throws AIException {
        ModelQueryResponse transResult = new Gson().fromJson((String) result.body, ModelQueryResponse.class);
        // The result code is compared as text; a null parse result or any code other than "8002"
        // falls through to the general failure with code 2.
        if (transResult != null && "8002".equals(transResult.resultCode)) {
            throw new AIException("Token is invalid or expired", 19);
        }
        throw new AIException("Download model failed", 2);
    }

    @Override
    public final String g(MessageConverter une) {
        // The same local algorithm version is used by ModelUpdateTask when it decides whether a
        // stored model is current.
        int algorithmVersion = i_2.h();
        String modelName = une.getName();
        String udid = DeviceIdentity.get();
        ModelQueryRequest modelQueryRequest = new ModelQueryRequest(
            algorithmVersion, modelName, udid);
        String requestJson = new Gson().toJson(modelQueryRequest);
        Logger2.debug("requestJson==" + requestJson);
        return requestJson;
    }
}
