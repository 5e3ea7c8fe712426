/*
 * Handles the request and reply of a model download query for one of three model types, chosen by
 * the constructor. g serialises a ModelQueryRequest to JSON, i turns a failed reply into an
 * AIException, f logs a failed reply's body, and e parses a reply body with Gson. The three switch
 * cases differ only in which stored version they send and which type number goes into the request.
 */
package model.download;

import com.google.common.primitives.b_2;
import com.google.gson.Gson;
import com.huawei.hms.videoeditor.ai.common.AIException;

import device.cpu.CpuTypeDetector;

import app.detect.MessageConverter;


import app.util3.Logger2;
import modelquery.ModelQueryResponse;
import modelquery.ModelQueryResponse;
import app.modelquery.ModelQueryRequest;
import modelquery.ModelQueryResponse;


import app.video.PreferenceStore;

import response.ModelInfoResponse;

import logutil.LogUtil;


/**
 * Download step per type; every type names the phone by its CPU type and reads the answer as
 * ModelQueryResponse.
 */
public final class ModelDownloadTask extends b_2 {

    public final int type;

    @Override
    public final void h() {
    }

    /**
     * The type is fixed at construction and only selects a switch case in each method.
     */
    public ModelDownloadTask(int i) {
        this.type = i;
    }

    @Override
    public final void e(ModelInfoResponse modelInfoResponse) {
        switch (this.type) {
            case 0:
                // The body is cast to String before parsing, so a non-String body throws
                // ClassCastException, and Gson throws on malformed JSON.
                new Gson().fromJson((String) modelInfoResponse.body, ModelQueryResponse.class);
                return;
            case 1:
                new Gson().fromJson((String) modelInfoResponse.body, ModelQueryResponse.class);
                return;
            default:
                new Gson().fromJson((String) modelInfoResponse.body, ModelQueryResponse.class);
                return;
        }
    }

    @Override
    public final void f(ModelInfoResponse modelInfoResponse) {
        switch (this.type) {
            case 0:
                new Gson().fromJson((String) modelInfoResponse.body, ModelQueryResponse.class);
                // The raw body is logged in full after parsing, so malformed JSON throws before
                // anything is logged.
                Logger2.error(LogUtil.newBuilder("download model failed:").append((String) modelInfoResponse.body).toString());
                return;
            case 1:
                new Gson().fromJson((String) modelInfoResponse.body, ModelQueryResponse.class);
                Logger2.error(LogUtil.newBuilder("download model failed:").append((String) modelInfoResponse.body).toString());
                return;
            default:
                new Gson().fromJson((String) modelInfoResponse.body, ModelQueryResponse.class);
                Logger2.error(LogUtil.newBuilder("download model failed:").append((String) modelInfoResponse.body).toString());
                return;
        }
    }

    @Override
    public final String g(MessageConverter messageConverter) {
        // The type picks the stored version getter and the type number that is sent. 0 uses
        // getVersion0 and 1 uses getVersion1. Any other value, say 5, falls to default with
        // getVersion2 and type number 2.
        switch (this.type) {
            case 0:
                int version0 = PreferenceStore.getVersion0();
                // Arguments go in the order model name, stored version, type number, phone type.
                ModelQueryRequest modelQueryRequest = new ModelQueryRequest(messageConverter.getModelName(), version0, 0, CpuTypeDetector.getPhoneType());
                String json = new Gson().toJson(modelQueryRequest);
                // The whole request JSON, including the model name and phone type, is written to
                // the debug log.
                Logger2.debug("requestJson==" + json);
                return json;
            case 1:
                int version1 = PreferenceStore.getVersion1();
                ModelQueryRequest modelQueryRequest2 = new ModelQueryRequest(messageConverter.getModelName(), version1, 1, CpuTypeDetector.getPhoneType());
                String json2 = new Gson().toJson(modelQueryRequest2);
                Logger2.debug("requestJson==" + json2);
                return json2;
            default:
                int version2 = PreferenceStore.getVersion2();
                ModelQueryRequest modelQueryRequest3 = new ModelQueryRequest(messageConverter.getModelName(), version2, 2, CpuTypeDetector.getPhoneType());
                String json3 = new Gson().toJson(modelQueryRequest3);
                Logger2.debug("requestJson==" + json3);
                return json3;
        }
    }

    /**
     * This method never returns normally, since every case throws. A reply whose resultCode is the
     * string 8002 gives code 19 with the token message. A null parse result or any other code
     * gives code 2.
     */
    @Override
    public final void i(ModelInfoResponse modelInfoResponse) throws AIException {
        switch (this.type) {
            case 0:
                ModelQueryResponse answer = new Gson().fromJson((String) modelInfoResponse.body, ModelQueryResponse.class);
                if (answer != null && "8002".equals(answer.resultCode)) {
                    throw new AIException("Token is invalid or expired", 19);
                }
                throw new AIException("Download model failed", 2);
            case 1:
                ModelQueryResponse answer2 = new Gson().fromJson((String) modelInfoResponse.body, ModelQueryResponse.class);
                if (answer2 != null && "8002".equals(answer2.resultCode)) {
                    throw new AIException("Token is invalid or expired", 19);
                }
                throw new AIException("Download model failed", 2);
            default:
                ModelQueryResponse answer3 = new Gson().fromJson((String) modelInfoResponse.body, ModelQueryResponse.class);
                if (answer3 != null && "8002".equals(answer3.resultCode)) {
                    throw new AIException("Token is invalid or expired", 19);
                }
                throw new AIException("Download model failed", 2);
        }
    }
}
