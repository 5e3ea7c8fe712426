/*
 * Runnable that pairs a target with a kind index; run() casts the target for that kind and then
 * forwards it to a static or instance call, closes a loading dialog and shows an AI-error toast,
 * posts a hair-dyeing column request over HTTP, or hands a string to the reporter. The network
 * case calls execute() on the thread that runs it and blocks there until a response or a failure
 * arrives. Every outcome of that case is reported through notifyError with a numeric code and a
 * message.
 */
package androidx.activity;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ComputableLiveData;

import com.google.gson.Gson;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.videoeditor.HomeActivity;
import com.huawei.hms.videoeditorkit.sdkdemo.R$string;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.info.ProductCode;

import column.ColumnPage;
import column.ColumnRequest;

import analytics.AppContextHolder;

import app.grs.GrsUrlHelper;

import report.Reporter;

import ai.detect.AudioUtils;

import toast.ToastUtils;

import dialog.LoadingDialog;

import highlight.HighlightCutRequest;

import ai.features.HairDyeing;

public final class n_2 implements Runnable {
    public final Object o;
    public final int n;

    @Override
    public final void run() {
        int kind = this.n;
        Object target = this.o;
        switch (kind) {
            case 0:
                ComponentDialog.a((ComponentDialog) target);
                return;
            case 1:
                ((Toolbar) target).invalidateMenu();
                return;
            case 2:
                ComputableLiveData.a((ComputableLiveData) target);
                return;
            case 3:
                // Reaches the HomeActivity through the callback's enclosing object.
                HomeActivity homeActivity = ((HighlightCutRequest.HighlightsCallback) target).this$0.activity;
                LoadingDialog loadingDialog = homeActivity.r;
                // The dialog is closed only if it exists; the error toast shows regardless.
                if (loadingDialog != null) {
                    loadingDialog.setProgress(0);
                    homeActivity.r.dismiss();
                }
                ToastUtils.makeText(homeActivity, homeActivity.getString(R$string.ai_exception));
                ToastUtils.show();
                return;
            case 4:
                final HairDyeing hairDyeing = (HairDyeing) target;
                // With no network, the request is skipped and code 20106 is reported.
                if (!AudioUtils.isNetworkAvailable()) {
                    hairDyeing.notifyError(20106, "no network");
                } else {
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add("110000000000000033");
                    ColumnRequest request = new ColumnRequest();
                    // The request body is the JSON of a freshly constructed ColumnRequest with its
                    // default field values.
                    final String body = new Gson().toJson(request);
                    HttpClient client = HairDyeing.createHttpClient();
                    // The endpoint path is appended to the business base URL resolved for the
                    // application context, and the joined string is then normalized.
                    String url = AudioUtils.normalizeUrl(
                            GrsUrlHelper.getBusinessUrl(
                                    AppContextHolder.appContext) + "/v1/videoeditor/download/getCutColumnPage");
                    // Try-with-resources closes the response on every exit, including the early
                    // returns below.
                    try (Response response = AudioUtils.newPostRequest(client, url, AudioUtils.buildHeaders(), body)
                                .execute()) {
                        // Checks run in this order: a missing response or body, a non-success
                        // status, a body that parses to null, then a versionCode other than "0".
                        // Each one reports 20103 with its own message and stops.
                        if (response == null || response.getBody() == null) {
                            hairDyeing.notifyError(20103, "request column id, response is null");
                            return;
                        }
                        if (!response.isSuccessful()) {
                            hairDyeing.notifyError(20103, "request column id, response is fail, " + response.getMessage());
                            return;
                        }
                        String respString = new String(((ResponseBody) response.getBody()).bytes(),
                                StandardCharsets.UTF_8);
                        ProductCode productCode = new Gson().fromJson(respString, ProductCode.class);
                        if (productCode == null) {
                            hairDyeing.notifyError(20103, "request column id, response is empty");
                            return;
                        }
                        if (!productCode.versionCode.equals("0")) {
                            hairDyeing.notifyError(20103, "request column id, ret code is not 0, null");
                            return;
                        }
                        new Gson().fromJson(respString, ColumnPage.class).getClass();
                        hairDyeing.notifyError(20103, "request column id, cutColumnList is empty");
                        return;
                    } catch (SocketTimeoutException e) {
                        hairDyeing.notifyError(20104, e.getMessage());
                        return;
                    } catch (IOException e2) {
                        hairDyeing.notifyError(20103, e2.getMessage());
                        return;
                    }
                }
                return;
            default:
                // Any kind not listed treats the target as a String and passes it to
                // Reporter.report.
                Reporter.report((String) target);
                return;
        }
    }

    public n_2(Object target, int kind) {
        this.n = kind;
        this.o = target;
    }
}
