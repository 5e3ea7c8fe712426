/*
 * Packs several unrelated deferred jobs into one Runnable: the constructor stores a target and a
 * case number, and run() casts the target to the type that case expects and does that case's work
 * on whatever thread executes it. The cases reset a ripple background, call private library
 * members through invokePrivate, make two calls on a HomeActivity's y, perform the upload-info
 * step of an AI image job over HTTP, release a blend pass's GL resources, send a remote cancel for
 * a query task, stop an export pipeline's worker thread, and close out a filter-creation screen.
 * No case shares state with another; each reads only its own target.
 */
package androidx.compose.material.ripple;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.compose.animation.b_2;
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider;

import analytics.AppContextHolder;

import app.cloud.ResponseHolder;

import app.device.platform.ColorizeRequest;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.gson.Gson;
import com.huawei.hms.videoeditor.HomeActivity;

import com.huawei.hms.videoeditor.ui.mediaeditor.filter.aifilter.activity.CreateFilterActivity;
import com.huawei.hms.videoeditorkit.sdkdemo.R;

import app.editor.util.EditorUtils;

import ai.detect.AiEngine;
import app.util3.FileUtils;
import com.huawei.hms.videoeditor.sdk.util.k_2;
import ai.detect.ProgressCallback;
import app.cloud.UploadInfo;


import filter.ActivityHolderWrapper;

import render.GlUtils;

import app.grs.GrsUrlHelper;

import app.ui.callbacks.ActivityHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.regex.Pattern;

import app.util3.Logger2;

import app.detect.UploadBody;
import aimodel.ServiceVersionInfo;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.render3.ExportPipeline;
import app.render3.RequestBuilder;
import app.render3.TextureBlendPass;

import ai.imageedit.QueryTask;

import app.effect.ProgramOwner;

import app.gl.ShaderProgram;

import streams.StreamUtils;

import logutil.LogUtil;

import toast.ToastUtils;

public final class a_2 implements Runnable {
    /**
     * Case selector read by run(); values 0 to 7 pick a case, and any other value, negatives
     * included, falls to the default branch that closes out the filter-creation screen.
     */
    public final int n;
    /**
     * Target that the chosen case casts to its own type; a target that doesn't match the case
     * number fails with ClassCastException when run() executes.
     */
    public final Object o;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.n) {
            case 0:
                // RippleHostView's reset lambda (R8 named it a): the ripple, which the view holds as
                // its background, back to the resting (empty) state.
                android.graphics.drawable.Drawable ripple = ((RippleHostView) this.o).getBackground();
                // A view without a background skips the reset.
                if (ripple != null) ripple.setState(new int[0]);
                return;
            case 1:
                // CompositingVideoSinkProvider's posted flush (this::flushInternal, R8's a): a private
                // member of the served media3 1.4.1 that no public member does alone, called by its name.
                invokePrivate(CompositingVideoSinkProvider.class, "flushInternal", (CompositingVideoSinkProvider) this.o);
                return;
            case 2:
                PlayerControlView playerControlView = (PlayerControlView) this.o;
                // PlayerControlView's updateProgressAction (R8's class-init read v0 and k()): the private
                // updateProgress of the served ExoPlayer 2.14.2 UI, called by its name.
                invokePrivate(PlayerControlView.class, "updateProgress", playerControlView);
                return;
            case 3:
                // The holder's activity field is read only at run time, so it must be set by then;
                // the two calls on its y run in this order.
                HomeActivity homeActivity = ((ActivityHolder) this.o).activity;
                homeActivity.y.g();
                homeActivity.y.f();
                return;
            case 4:
                AiEngine aiEngine = (AiEngine) this.o;
                // The per-file cache directory is the model root path joined directly to the input
                // file's key with no separator added, so the root path needs its own trailing
                // separator for this to name a subdirectory.
                String cacheDir = aiEngine.modelRootPath + FileUtils.getFileKey(new File(aiEngine.filePath), false);
                UploadInfo serviceInfoResponse = null;
                // A cached UploadInfo is parsed only when b_2.f accepts that directory and the
                // file named from taskType, an underscore, the digest and .json inside it has
                // content; taskType ai-smile with digest abc gives ai-smile_abc.json.
                if (b_2.f(cacheDir)) {
                    String fileDigest = FileUtils.getFileKey(new File(aiEngine.filePath), false);
                    String infoFileName = androidx.compose.animation.a_2.h(new StringBuilder(), aiEngine.taskType, "_", fileDigest, ".json");
                    String infoJson = k_2.A(LogUtil.newBuilder(cacheDir).append(File.separator).append(infoFileName).toString());
                    if (!TextUtils.isEmpty(infoJson)) {
                        serviceInfoResponse = new Gson().fromJson(infoJson, UploadInfo.class);
                    }
                }
                boolean hasCachedInfo = false;
                if (!(serviceInfoResponse == null || TextUtils.isEmpty(null) || TextUtils.isEmpty(null))) {
                    hasCachedInfo = true;
                }
                if (hasCachedInfo) {
                    serviceInfoResponse.getClass();
                    try {
                        String businessUrl = GrsUrlHelper.getBusinessUrl(AppContextHolder.appContext);
                        String serviceName = aiEngine.taskType;
                        if (TextUtils.equals("ai-colorize-image", serviceName)) {
                            serviceName = "ai-colorize";
                        }
                        String infoUrl = EditorUtils.normalizeUrl(businessUrl + "/v1/videoeditor/graphics//service/info?serviceName=" + serviceName);
                        Response infoResponse = AiEngine.createHttpClient(20L).newCall(RequestBuilder.buildRequest(infoUrl, null, AiEngine.buildHeaders())).execute();
                        String versionMessage = "request fail or response is empty";
                        if (infoResponse.isSuccessful() && infoResponse.body() != null) {
                            ServiceVersionInfo serviceVersionResponse = new Gson().fromJson(infoResponse.body().string(), ServiceVersionInfo.class);
                            versionMessage = "response is empty";
                        }
                        Logger2.error(versionMessage);
                    } catch (IOException e) {
                        Logger2.error("queryServiceVersion exception ");
                        aiEngine.reportResult("26");
                    }
                    if (TextUtils.equals(null, "")) {
                        ProgressCallback progressCallback = aiEngine.callback;
                        if (progressCallback != null) {
                            progressCallback.onMessage(null);
                            return;
                        }
                        return;
                    }
                }
                // From here the fresh upload runs; every path inside the network branch returns,
                // so the result code 06 at the end is reported only after the no-network error
                // 20106.
                Logger2.info(aiEngine.taskType + " start");
                if (!com.huawei.hms.videoeditor.sdk.p.b_2.a()) {
                    Logger2.warn("getUploadFileInfo failed , no network");
                    aiEngine.reportError(20106, "no network");
                } else {
                    // State 1 is set before the first request; a non-zero server retCode later
                    // moves it to 7, while the other failures below don't set it here.
                    aiEngine.state = 1;
                    String uploadInfoUrl = EditorUtils.normalizeUrl(GrsUrlHelper.getBusinessUrl(AppContextHolder.appContext) + "/v1/videoeditor/graphics/wisecontent/uploadinfo");
                    // The path needs at least one character after its last dot: photo.jpg gives
                    // extension jpg and photo. is rejected as illegal, while a path with no dot
                    // passes (lastIndexOf -1 plus 1 is 0) and its whole text becomes the
                    // extension; /dir.v/img gives v/img.
                    if (aiEngine.filePath.lastIndexOf(".") + 1 < aiEngine.filePath.length()) {
                        String filePath = aiEngine.filePath;
                        String extension = filePath.substring(filePath.lastIndexOf(".") + 1);
                        if (!TextUtils.isEmpty(extension)) {
                            String uploadPath = aiEngine.filePath;
                            // Large images for these tasks are downscaled into the cache directory before upload.
                            if (TextUtils.equals("face-reenact", aiEngine.taskType) || (TextUtils.equals("ai-smile", aiEngine.taskType) && FileUtils.getFileSize(3, aiEngine.filePath) >= 10)) {
                                try {
                                    // The scaled copy keeps the original file name inside the same
                                    // per-file cache directory; if creating it or resolving its
                                    // canonical path throws, uploadPath stays the original.
                                    File scaledFile = new File(AiEngine.createDirectory(aiEngine.modelRootPath + FileUtils.getFileKey(new File(aiEngine.filePath), false)), new File(uploadPath).getName());
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    // The first decode only fills outWidth and outHeight without
                                    // allocating pixels, so the sample size can be chosen before
                                    // the real decode.
                                    options.inJustDecodeBounds = true;
                                    BitmapFactory.decodeFile(uploadPath, options);
                                    int outWidth = options.outWidth;
                                    // The sample size is the larger of the width and height ratios
                                    // to 1080 by 1920, each rounded: 4000x3000 gives
                                    // max(round(3.70), round(1.56)) = max(4, 2) = 4, while images
                                    // within both limits decode at 1; the decoder rounds a value
                                    // that isn't a power of two down to one.
                                    options.inSampleSize = (outWidth > 1080 || options.outHeight > 1920) ? Math.max(Math.round(((float) outWidth) / 1080), Math.round(((float) options.outHeight) / 1920)) : 1;
                                    options.inJustDecodeBounds = false;
                                    Bitmap bitmap;
                                    try {
                                        bitmap = BitmapFactory.decodeFile(uploadPath, options);
                                    } catch (Exception e) {
                                        Logger2.error(LogUtil.newBuilder("decodeFile failed :").append(e.getMessage()).toString());
                                        bitmap = null;
                                    }
                                    // If decoding threw, bitmap is null here and is still passed
                                    // on with 100 and the target file.
                                    k_2.j(bitmap, 100, scaledFile);
                                    uploadPath = scaledFile.getCanonicalPath();
                                } catch (IOException e) {
                                    Logger2.error(e.getMessage());
                                }
                            }
                            File uploadFile = new File(uploadPath);
                            // An upload needs an existing, non-empty file; otherwise error 20123
                            // with result 05 is reported.
                            if (uploadFile.exists() && uploadFile.length() != 0) {
                                long fileSize = 0L;
                                StringBuilder sizeBuilder = new StringBuilder();
                                if (uploadFile.exists()) {
                                    FileInputStream stream = null;
                                    try {
                                        stream = new FileInputStream(uploadFile);
                                        // The channel size is the full file length. On
                                        // IOException it stays 0.
                                        fileSize = stream.getChannel().size();
                                    } catch (IOException e) {
                                        Logger2.error("getFileSize error:");
                                    } finally {
                                        StreamUtils.closeQuietly(stream);
                                    }
                                }
                                // The size text, the key of the file actually uploaded and the
                                // extension form the JSON body of the upload-info request, so the
                                // key differs from the cache key whenever a scaled copy is sent.
                                String fileSizeText = android.support.v4.media.session.d.e(sizeBuilder, fileSize, "");
                                UploadBody uploadRequest = new UploadBody(fileSizeText, FileUtils.getFileKey(uploadFile, false), extension);
                                String requestJson = new Gson().toJson(uploadRequest);
                                ProgressCallback progressCallback = aiEngine.callback;
                                if (progressCallback != null) {
                                    progressCallback.onComplete();
                                }
                                try {
                                    // This request uses the engine's shared httpClient rather than
                                    // a new client; a reply outside 200 to 299 closes the response
                                    // and reports 20124 with the HTTP message and result 03.
                                    Response uploadInfoResponse = aiEngine.httpClient.newCall(RequestBuilder.buildRequest(uploadInfoUrl, requestJson, AiEngine.buildHeaders())).execute();
                                    if (!uploadInfoResponse.isSuccessful()) {
                                        uploadInfoResponse.close();
                                        aiEngine.reportError(20124, uploadInfoResponse.message());
                                        aiEngine.reportResult("03");
                                        return;
                                    }
                                    // Reading the whole body can itself throw IOException, which
                                    // lands in the network-error handler below.
                                    String responseBody = uploadInfoResponse.body().string();
                                    if (TextUtils.isEmpty(responseBody)) {
                                        aiEngine.reportError(20124, "upload response error");
                                        aiEngine.reportResult("26");
                                        return;
                                    }
                                    JSONObject responseJson = null;
                                    try {
                                        responseJson = new JSONObject(responseBody);
                                    } catch (JSONException e) {
                                        Logger2.error("parseJson failed.JSONException");
                                    }
                                    if (responseJson == null) {
                                        aiEngine.reportError(20124, "get upload data error");
                                        aiEngine.reportResult("26");
                                        return;
                                    }
                                    // A missing or empty retCode counts as success; any value
                                    // other than 0 is an error, where 2016 maps to 20125 with
                                    // result 29 and the rest to 20124 with 26, reported only if a
                                    // callback exists, and the state becomes 7 either way.
                                    String retCode = EditorUtils.getJsonString("retCode", responseJson);
                                    if (!TextUtils.isEmpty(retCode) && !TextUtils.equals(retCode, "0")) {
                                        if (aiEngine.callback != null) {
                                            String retMsg = EditorUtils.getJsonString("retMsg", responseJson);
                                            Logger2.info("onError " + retCode);
                                            if (TextUtils.equals(retCode, "2016")) {
                                                aiEngine.callback.onError(20125, retMsg);
                                                aiEngine.reportResult("29");
                                            } else {
                                                aiEngine.callback.onError(20124, retMsg);
                                                aiEngine.reportResult("26");
                                            }
                                        }
                                        aiEngine.state = 7;
                                        return;
                                    }
                                    JSONObject data = EditorUtils.getJsonObjectField(responseJson, "data");
                                    if (data == null) {
                                        aiEngine.reportError(20124, "jsonData is empty");
                                        aiEngine.reportResult("26");
                                        return;
                                    }
                                    // getString here and for url below throws JSONException when
                                    // the key is absent, unlike getJsonString, and that handler at
                                    // the end reports 20124 with no result code.
                                    String fileId = data.getString("fileId");
                                    JSONObject uploadInfo = EditorUtils.getJsonObjectField(data, "uploadInfo");
                                    if (uploadInfo == null) {
                                        aiEngine.reportError(20124, "uploadInfo is empty");
                                        aiEngine.reportResult("26");
                                        return;
                                    }
                                    JSONObject headersJson = EditorUtils.getJsonObjectField(uploadInfo, "headers");
                                    String uploadUrl = uploadInfo.getString("url");
                                    if (headersJson == null) {
                                        aiEngine.reportError(20124, " header is empty");
                                        aiEngine.reportResult("26");
                                        return;
                                    }
                                    String contentSha256 = EditorUtils.getJsonString("x-amz-content-sha256", headersJson);
                                    String authorization = EditorUtils.getJsonString("Authorization", headersJson);
                                    String amzDate = EditorUtils.getJsonString("x-amz-date", headersJson);
                                    String host = EditorUtils.getJsonString("Host", headersJson);
                                    String contentType = EditorUtils.getJsonString("Content-Type", headersJson);
                                    // The five signed headers from the server are copied into the
                                    // upload request unchanged; a key missing from headersJson is
                                    // stored as whatever getJsonString returns for it.
                                    HashMap headers = new HashMap();
                                    headers.put("x-amz-content-sha256", contentSha256);
                                    headers.put("Authorization", authorization);
                                    headers.put("x-amz-date", amzDate);
                                    headers.put("Host", host);
                                    headers.put("Content-Type", contentType);
                                    ProgressCallback uploadCallback = aiEngine.callback;
                                    if (uploadCallback != null) {
                                        // Progress 1 is reported just before the file is handed to
                                        // uploadFile, after which this runnable does nothing more.
                                        uploadCallback.onProgress(1);
                                    }
                                    Logger2.info("begin to upload file, fileId: " + fileId);
                                    aiEngine.uploadFile(uploadFile, uploadUrl, headers, contentType);
                                    return;
                                } catch (IOException e) {
                                    // An IOException whose message is exactly Canceled while the
                                    // engine's cancelled flag is set counts as a user cancel:
                                    // 20103, flag cleared, result 09; any other IOException is a
                                    // network error with result 03, and both paths call
                                    // resetCancel.
                                    if (TextUtils.equals("Canceled", e.getMessage()) && aiEngine.cancelled) {
                                        aiEngine.reportError(20103, LogUtil.newBuilder("get upload file info manual cancel, ").append(e.getMessage()).toString());
                                        aiEngine.cancelled = false;
                                        aiEngine.reportResult("09");
                                        aiEngine.resetCancel();
                                        return;
                                    }
                                    aiEngine.reportError(20103, LogUtil.newBuilder("get upload file info network error, ").append(e.getMessage()).toString());
                                    aiEngine.reportResult("03");
                                    aiEngine.resetCancel();
                                    return;
                                } catch (JSONException e) {
                                    aiEngine.reportError(20124, "json parse error");
                                    return;
                                }
                            }
                            aiEngine.reportError(20123, "target file does not exist");
                            aiEngine.reportResult("05");
                            return;
                        }
                    }
                    aiEngine.reportError(20123, "illegal file");
                    aiEngine.reportResult("05");
                    return;
                }
                aiEngine.reportResult("06");
                return;
            case 5:
                ProgramOwner programOwner = (ProgramOwner) this.o;
                String tag = ProgramOwner.TAG;
                // Locking the owner serializes this release with other code synchronized on the
                // same owner, so blendPass is checked and torn down as one step.
                synchronized (programOwner) {
                    TextureBlendPass textureBlendPass = programOwner.blendPass;
                    if (textureBlendPass != null) {
                        // Only an initialized pass deletes its GL program and texture; zeroing
                        // both ids and clearing initialized make a second release skip the
                        // deletes, and released is set whenever a pass exists. GLES20 calls act on
                        // the EGL context current on the running thread, so this case must run on
                        // the thread holding the pass's context.
                        if (textureBlendPass.initialized) {
                            // The pass holds its program and texture as eShaderProgram and eVideoTextureId.
                            ShaderProgram shaderProgram = textureBlendPass.eShaderProgram;
                            GLES20.glDeleteProgram(shaderProgram.programId);
                            shaderProgram.programId = 0;
                            GlUtils.deleteTexture(textureBlendPass.eVideoTextureId);
                            textureBlendPass.eVideoTextureId = 0;
                            textureBlendPass.initialized = false;
                        }
                        programOwner.released = true;
                    }
                }
                return;
            case 6:
                QueryTask queryTask = (QueryTask) this.o;
                queryTask.getClass();
                Pattern pattern = Logger2.PATTERN;
                // The cancel URL joins the base URL, QueryTask.getApiPath for the feature type
                // with 3, and the task id as a query parameter, ending for example in ?taskId=42.
                String cancelUrl = EditorUtils.normalizeUrl(ColorizeRequest.getBaseUrl(AppContextHolder.appContext) + QueryTask.getApiPath(queryTask.featureType, 3) + "?taskId=" + queryTask.taskId);
                OkHttpClient client = QueryTask.createHttpClient(20L);
                try {
                    Response cancelResponse = client.newCall(RequestBuilder.buildRequest(cancelUrl, null, QueryTask.buildHeaders())).execute();
                    // The task moves to state 7 as soon as the call returns, before any check of
                    // the reply.
                    queryTask.state = 7;
                    ResponseHolder taskCallback;
                    if (cancelResponse.isSuccessful()) {
                        String cancelBody = cancelResponse.body().string();
                        // An empty or unparsable success body calls listener.onCancel without a
                        // null check and reports 26.
                        if (TextUtils.isEmpty(cancelBody)) {
                            queryTask.listener.onCancel();
                            queryTask.reportResult("26");
                            return;
                        }
                        JSONObject cancelJson = null;
                        try {
                            cancelJson = new JSONObject(cancelBody);
                        } catch (JSONException e) {
                            Logger2.error("parseJson failed.JSONException");
                        }
                        if (cancelJson == null) {
                            queryTask.listener.onCancel();
                            queryTask.reportResult("26");
                            return;
                        }
                        String cancelRetCode = EditorUtils.getJsonString("retCode", cancelJson);
                        // Every path of this success branch, like the failed-reply path, ends in
                        // onCancel when a listener exists and returns without a call when it is
                        // null.
                        if (TextUtils.isEmpty(cancelRetCode) && !TextUtils.equals(cancelRetCode, "0")) {
                            if (queryTask.listener == null) {
                                return;
                            }
                            EditorUtils.getJsonString("retMsg", cancelJson);
                            taskCallback = queryTask.listener;
                        } else {
                            taskCallback = queryTask.listener;
                            if (taskCallback == null) {
                                return;
                            }
                        }
                    } else {
                        cancelResponse.close();
                        taskCallback = queryTask.listener;
                        if (taskCallback == null) {
                            return;
                        }
                        cancelResponse.message();
                    }
                    taskCallback.onCancel();
                } catch (IOException e) {
                    // A network failure reports onError 20103 with the exception message appended,
                    // then result 26.
                    queryTask.onError(20103, LogUtil.appendMessage(e, LogUtil.newBuilder("cancelTask network error:")));
                    queryTask.reportResult("26");
                }
                return;
            case 7:
                ExportPipeline exportPipeline = (ExportPipeline) this.o;
                String pipelineTag = exportPipeline.tag;
                Logger2.info("release");
                // Holding the lock keeps the pipeline's handlerThread (R8's workThread) from being
                // read or replaced concurrently by code using the same lock.
                synchronized (exportPipeline.lock) {
                    HandlerThread handlerThread = exportPipeline.handlerThread;
                    if (handlerThread != null) {
                        // quitSafely lets messages already due finish before the looper stops, and
                        // join then blocks this thread until the worker ends; clearing the field
                        // afterwards makes a repeated release do nothing.
                        handlerThread.quitSafely();
                        try {
                            exportPipeline.handlerThread.join();
                        } catch (InterruptedException e) {
                            Logger2.error("release  InterruptedException");
                        }
                        exportPipeline.handlerThread = null;
                    }
                }
                return;
            default:
                CreateFilterActivity createFilterActivity = ((ActivityHolderWrapper) this.o).activity;
                // When i0 is set, a showing dialog is closed at progress 100 and D() runs;
                // otherwise a showing dialog is just dismissed and a toast with
                // exclusive_filter_tip_text12 is shown.
                if (createFilterActivity.i0) {
                    Dialog dialog = createFilterActivity.l0;
                    if (dialog != null && dialog.isShowing()) {
                        // l0 is the screen's loading dialog (R8's b is its setProgress).
                        createFilterActivity.l0.setProgress(100);
                        createFilterActivity.l0.dismiss();
                    }
                    createFilterActivity.D();
                    return;
                }
                Dialog dialog2 = createFilterActivity.l0;
                if (dialog2 != null && dialog2.isShowing()) {
                    createFilterActivity.l0.dismiss();
                }
                ToastUtils.makeText(createFilterActivity.getApplication(), 1, createFilterActivity.getText(R.string.exclusive_filter_tip_text12));
                ToastUtils.show();
                return;
        }
    }

    /** Runs a served library's private no-argument member on target. */
    private static void invokePrivate(Class<?> owner, String name, Object target) {
        // getDeclaredMethod looks only at methods declared on owner itself, not inherited ones,
        // and setAccessible lifts the private check; any reflective failure, including an
        // exception thrown by the invoked method and wrapped as InvocationTargetException, is
        // rethrown as IllegalStateException.
        try {
            java.lang.reflect.Method method = owner.getDeclaredMethod(name);
            method.setAccessible(true);
            method.invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Arguments arrive as target then case number, the reverse of the field order.
     */
    public a_2(Object target, int caseId) {
        n = caseId;
        o = target;
    }
}
