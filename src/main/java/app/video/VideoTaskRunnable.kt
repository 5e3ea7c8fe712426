/*
 * Runs one of several queued actions chosen by kind against a single untyped target, which each
 * branch casts to the type it needs. Most kinds are short UI steps: toasts, focus and keyboard
 * handling, seek-bar resets, or resuming a Buffer2 callback. Kind 1 is the long path. It checks
 * the QueryTask's input file, may write a resized copy into the task's cache directory, posts the
 * file's size, key and suffix to the uploadinfo endpoint, and passes the returned fileId, URL and
 * headers to QueryTask.uploadFile. Any kind outside 0 to 9 treats target as a no-argument function
 * and calls it.
 */
package app.video

import aimodel.ServiceVersionInfo
import app.cloud.UploadInfo
import ai.imageedit.QueryTask
import android.content.Context
import android.os.Message
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import analytics.AppContextHolder
import com.google.gson.Gson
import com.huawei.hms.videoeditor.sdk.util.k_2
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.j_2
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditPanelFragment
import com.huawei.hms.videoeditor.ui.mediaexport.view.ItemVideoRegulatorView
import com.huawei.hms.videoeditor.ui.template.module.VideoModuleEditFragment
import com.huawei.hms.videoeditorkit.sdkdemo.R
import app.device.platform.ColorizeRequest
import app.editor.util.EditorUtils
import streams.StreamUtils
import app.render3.ExportPipeline
import app.render3.RequestBuilder
import input.InputFocusHolder
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import app.editor.listeners.ActivityHolder
import app.editor.listeners.AiTaskHolder
import okhttp3.Call
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import app.detect.UploadBody
import logutil.LogUtil
import toast.ToastUtils
import app.util3.FileUtils
import app.util3.Logger2

class VideoTaskRunnable(val target: Any?, val kind: Int):Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val o = target as Buffer2
                // A stopped buffer is skipped, so onContinue never fires after stopped has been
                // set.
                if (!o.stopped) {
                    val callback = o.callback
                    callback.onContinue(o)
                }
            }
            //初始化上传通道
            1 -> {
                val o = target as QueryTask
                var uploadInfo: UploadInfo? = null
                // The per-task cache path is aiCloudDir followed by taskId; the resize step below
                // writes its copy into the same directory.
                var string = QueryTask.aiCloudDir + o.taskId
                if (androidx.compose.animation.b_2.f(string)) {
                    // The cached JSON name is built from featureType, an underscore, the input
                    // file's key and ".json", and a non-empty result is parsed into UploadInfo
                    // with Gson.
                    val fileHash = FileUtils.getFileKey(File(o.sessionId), false)
                    val jsonName = androidx.compose.animation.a_2.h(StringBuilder(), o.featureType, "_", fileHash, ".json")
                    val json = k_2.A(
                        LogUtil.newBuilder(string).append(File.separator).append(jsonName).toString()
                    )
                    if (!TextUtils.isEmpty(json)) {
                        uploadInfo = Gson().fromJson(json, UploadInfo::class.java)
                    }
                }
                if (uploadInfo != null && !TextUtils.isEmpty(null) && !TextUtils.isEmpty(null)) {
                    try {
                        string = EditorUtils.normalizeUrl(
                            ColorizeRequest.getBaseUrl(AppContextHolder.appContext) +
                                    "/v1/videoeditor/graphics//service/info?serviceName=" +
                                    if (TextUtils.equals("ai-colorize-image", o.featureType)) "ai-colorize" else o.featureType
                        )
                        val call: Call =
                            QueryTask.createHttpClient(20L).newCall(
                                RequestBuilder.build(string, null, QueryTask.buildHeaders())
                            )
                        val response: Response = call.execute()
                        val message = if (response.isSuccessful && response.body != null) {
                            string = response.body!!.string()
                            val serviceVersionInfo = Gson().fromJson(
                                string,
                                ServiceVersionInfo::class.java
                            )
                            "response is empty"
                        } else {
                            "request fail or response is empty"
                        }
                        Logger2.debug(message)
                    } catch (e: IOException) {
                        Logger2.debug("queryServiceVersion exception ")
                        o.reportResult("26")
                    }
                    if (TextUtils.equals(null, "")) {
                        if (o.listener != null) {
                            o.listener.onResult(null)
                        }
                        return
                    }
                }
                Logger2.info(o.featureType + " start")
                // Without a network the task fails with 20106 and report 06 before state changes
                // or any request is sent.
                if (!com.huawei.hms.videoeditor.sdk.p.b_2.a()) {
                    Logger2.warn("getUploadFileInfo failed , no network")
                    o.onError(20106, "no network")
                    o.reportResult("06")
                    return
                }
                var returnCode: String? = ""
                // state becomes 1 once the network check passes; a non-zero retCode below moves it
                // to 7.
                o.state = 1
                string = EditorUtils.normalizeUrl(
                    ColorizeRequest.getBaseUrl(AppContextHolder.appContext)
                            + "/v1/videoeditor/graphics/wisecontent/uploadinfo"
                )
                var suffix: String? = null

                // The suffix is whatever follows the last dot. Example: "clip." has its last dot
                // at index 4, 4 + 1 = 5 >= 5, so it is rejected; "clip" has no dot, -1 + 1 = 0 <
                // 4, so the whole name becomes the suffix.
                if (o.sessionId.lastIndexOf(".") + 1 >= o.sessionId.length) {
                    o.onError(20123, "illegal file")
                    o.reportResult("05")
                    return
                }
                val filePath = o.sessionId
                suffix = filePath.substring(
                    filePath.lastIndexOf(".") + 1
                )
                if (TextUtils.isEmpty(suffix)) {
                    o.onError(20123, "illegal file")
                    o.reportResult("05")
                    return
                }
                // desResizeFileName starts as the input path and is replaced only when a resized
                // copy has been written without an IOException.
                var desResizeFileName = o.sessionId
                // Because && binds tighter than ||, face-reenact is always resized, while ai-smile
                // is resized only when FileUtils.getFileSize(3, sessionId) is at least 10.
                if (TextUtils.equals("face-reenact", o.featureType) ||
                    TextUtils.equals("ai-smile", o.featureType) && FileUtils.getFileSize(
                        3,
                        o.sessionId
                    ) >= 10L
                ) {
                    try {
                        // The copy keeps the input's file name inside the per-task cache
                        // directory.
                        val dirPath: String =
                            QueryTask.ensureDirectory(
                                QueryTask.aiCloudDir
                                        + o.taskId
                            )
                        val fileName = File(desResizeFileName).name
                        val desResizeFile = File(
                            dirPath,
                            fileName
                        )
                        k_2.j(
                            FileUtils.decodeScaled(desResizeFileName, 1080),
                            100,
                            desResizeFile
                        )
                        // Uses the canonical path of the copy; if any step above throws
                        // IOException, the upload falls back to the original file.
                        desResizeFileName = desResizeFile.getCanonicalPath()
                    } catch (e: IOException) {
                        Logger2.debug(e.message)
                    }
                }
                val file = File(desResizeFileName)
                // A missing or zero-length file, whether the original or the resized copy, fails
                // with 20123 and report 05.
                if (!file.exists() || file.length() == 0L) {
                    o.onError(20123, "target file does not exist")
                    o.reportResult("05")
                    return
                }
                var size: Long = 0
                if (file.exists()) {
                    var fis: FileInputStream? = null
                    try {
                        fis = FileInputStream(file)
                        // The channel size is the full file length as a Long.
                        // If opening fails, size stays 0 and 0 is still sent.
                        size = fis.channel.size()
                    } catch (e: IOException) {
                        Logger2.debug("getFileSize error:")
                    } finally {
                        StreamUtils.closeQuietly(fis)
                    }
                }
                val fileSize = android.support.v4.media.session.d.e(StringBuilder(), size, "")
                val hashCode: String? = FileUtils.getFileKey(file, false)
                // The request body carries the size string, the key from FileUtils.getFileKey and
                // the suffix, serialized by Gson.
                val body = UploadBody(
                    fileSize,
                    hashCode,
                    suffix
                )
                var requestBody: String? = null
                requestBody = Gson().toJson(body)
                // onStart fires only after every local check has passed, so the earlier failures
                // reach the caller through onError with no onStart before them.
                if (o.listener != null) {
                    o.listener.onStart()
                }
                try {
                    // This call uses o.httpClient; the IOException handler below treats a
                    // "Canceled" message together with o.canceled as a manual cancel.
                    val call: Call = o.httpClient.newCall(
                        RequestBuilder.build(
                            string,
                            requestBody,
                            QueryTask.buildHeaders()
                        )
                    )
                    val response: Response = call.execute()
                    if (response.isSuccessful) {
                        val resStr: String? = response.body!!.string()
                        // An empty body on an HTTP success is still a failure, with 20124 and
                        // report 26.
                        if (TextUtils.isEmpty(resStr)) {
                            o.onError(20124, "upload response error")
                            o.reportResult("26")
                            return
                        }
                        var jsonResult: JSONObject? = null
                        try {
                            jsonResult = JSONObject(resStr)
                        } catch (e: JSONException) {
                            Logger2.debug("parseJson failed.JSONException")
                            jsonResult = null
                        }
                        if (jsonResult == null) {
                            o.onError(20124, "get upload data error")
                            o.reportResult("26")
                            return
                        }
                        // A missing or empty retCode counts as success, and only a non-empty value
                        // other than "0" stops here. Example: "2016" maps to 20125 and report 29,
                        // while "500" maps to 20124 and report 26.
                        returnCode = EditorUtils.getJsonString("retCode", jsonResult)
                        if (!TextUtils.isEmpty(returnCode) && !TextUtils.equals(
                                returnCode,
                                "0"
                            )
                        ) {
                            if (o.listener != null) {
                                val retMsg = EditorUtils.getJsonString("retMsg", jsonResult)
                                Logger2.info("onError $returnCode")
                                if (TextUtils.equals(returnCode, "2016")) {
                                    o.listener.onError(20125, retMsg)
                                    o.reportResult("29")
                                } else {
                                    o.listener.onError(20124, retMsg)
                                    o.reportResult("26")
                                }
                            }
                            // state 7 is set even when no listener is attached, in which case the
                            // error is neither delivered nor reported.
                            o.state = 7
                            return
                        }
                        val jsonData = EditorUtils.getJsonObjectField(jsonResult, "data")
                        if (jsonData == null) {
                            o.onError(20124, "jsonData is empty")
                            o.reportResult("26")
                            return
                        }
                        // getString throws JSONException when fileId, or url further on, is
                        // absent; that lands in the last catch, which calls onError with 20124 and
                        // makes no reportResult call.
                        val fileId = jsonData.getString("fileId")
                        val uploadInfo = EditorUtils.getJsonObjectField(jsonData, "uploadInfo")
                        if (uploadInfo == null) {
                            o.onError(20124, "uploadInfo is empty")
                            o.reportResult("26")
                            return
                        }
                        val headers = EditorUtils.getJsonObjectField(uploadInfo, "headers")
                        val uploadUrl = uploadInfo.getString("url")
                        if (headers == null) {
                            o.onError(20124, " header is empty")
                            o.reportResult("26")
                            return
                        }
                        val xAmzContent = EditorUtils.getJsonString(
                            "x-amz-content-sha256",
                            headers
                        )
                        val auth = EditorUtils.getJsonString("Authorization", headers)
                        val xAmzDate = EditorUtils.getJsonString("x-amz-date", headers)
                        val host = EditorUtils.getJsonString("Host", headers)
                        val contentType = EditorUtils.getJsonString("Content-Type", headers)
                        // Five named values from the returned headers object are copied under the
                        // same names into headers_upload, which goes to uploadFile with the URL
                        // and content type.
                        val headers_upload = HashMap<String, String>()
                        headers_upload["x-amz-content-sha256"] = xAmzContent
                        headers_upload["Authorization"] = auth
                        headers_upload["x-amz-date"] = xAmzDate
                        headers_upload["Host"] = host
                        headers_upload["Content-Type"] = contentType
                        // Progress 1 is reported just before control passes to uploadFile, and
                        // this runnable then returns.
                        if (o.listener != null) {
                            o.listener.onProgress(1)
                        }
                        Logger2.info("begin to upload file, fileId: $fileId")
                        o.uploadFile(fileId, file, uploadUrl, headers_upload, contentType)
                        return
                    }
                    // For a non-success HTTP status the response is closed, and its status message
                    // goes to onError with report 03.
                    response.close()
                    o.onError(20124, response.message)
                    o.reportResult("03")
                    return
                } catch (e: IOException) {
                    // An IOException whose message is "Canceled" while o.canceled is set counts as
                    // a manual cancel with report 09; any other IOException is a network error
                    // with report 03.
                    if (TextUtils.equals(
                            "Canceled",
                            e.message
                        ) && o.canceled
                    ) {
                        o.onError(
                            20103,
                            LogUtil.appendMessage(e, LogUtil.newBuilder("get upload file info manual cancel, "))
                        )
                        o.canceled = false
                        o.reportResult("09")
                    } else {
                        o.onError(
                            20103,
                            LogUtil.appendMessage(e, LogUtil.newBuilder("get upload file info network error, "))
                        )
                        o.reportResult("03")
                    }
                    // canceled is cleared on the network-error branch too, so a leftover flag
                    // cannot turn a later failure into a cancel.
                    if (o.canceled) {
                        o.canceled = false
                    }
                    return
                } catch (e: JSONException) {
                    o.onError(20124, "json parse error")
                }
            }
            2 -> {   (target as ExportPipeline).decodeAndRender()
            }
            3 ->    {
                    val holder = target as AiTaskHolder
                    val context = holder.context
                    // Shows the ai_exception string, resolved and displayed through the holder's
                    // context.
                    ToastUtils.makeText(context, context.getString(R.string.ai_exception))
                    ToastUtils.show()
                }
            4 -> {
                val hold = target as ActivityHolder
            val context_parasite =  hold.activity
            // T may be null, so H() is called only when it exists, while the result_illegal toast
            // is always shown.
            val parasiteFragment  = context_parasite.T
                parasiteFragment?.H()
                ToastUtils.makeText( context_parasite, R.string.result_illegal)
                ToastUtils.show()

            }
            5 -> {
                val o = target as j_2.a
                com.huawei.hms.videoeditor.ui.common.view.loading.b_2.c().b()
                // this$0.a serves both as the context for the toast and as the source of the
                // result_illegal string.
                ToastUtils.makeText(o.`this$0`.a, 0, o.`this$0`.a.getString(R.string.result_illegal))
                ToastUtils.show()
               }
            6 -> {
                val o = target as EditPanelFragment
                if (o.r != null) {
                    // Focus, selection and the K handling run only when r is non-null and F is
                    // false; otherwise this kind does nothing.
                    if (o.F == false) {
                        o.w.setFocusable(true)
                        o.w.setFocusableInTouchMode(true)
                        o.w.requestFocus()
                        try {
                            // Moves the cursor to the end of the existing text; a RuntimeException
                            // from setSelection is only logged, and the remaining steps still run.
                            val o = o.w
                            o.setSelection(o.text.length)
                        } catch (e: RuntimeException) {
                            Logger2.warn("initObject setSelection " + e.message)
                        }
                        // K is overwritten from B.C only when that value is non-null, and K(r)
                        // runs only if K ends up false.
                        val value = o.B.C.getValue()
                        if (value != null) {
                            o.K = value
                        }
                        if (!o.K) {
                            o.K(o.r)
                        }
                    }
                }
            }
            7->{
                val o = target as ItemVideoRegulatorView
                o.H.setMax(o.maxProgress)
                // Example: maxProgress 1 gives progress 1 and maxProgress 10 gives 2; maxProgress
                // 0 also gives 1.
                o.H.setProgress(if (o.maxProgress < 2) 1 else 2)
            }
            8 -> {
                val o = target as VideoModuleEditFragment
                o.N = false
                o.K = 0
                if (o.I != null) {
                    o.I.A(o.K)
                }
                o.D.setProgress(o.K.toInt())
                o.S = 0
                val message = Message()
                message.arg1 = o.S
                message.what = 65552
                o.X.sendMessage(message)
                // Because N was just cleared, M receives K = 0 and true.
                o.M(o.K, !o.N)
            }
            9 -> {
                val o = target as InputFocusHolder
                // Does nothing without an activity; otherwise it focuses inputView and toggles the
                // soft keyboard for that view's window with SHOW_IMPLICIT.
                if (o.activity != null) {
                    o.inputView.setFocusable(true)
                    o.inputView.setFocusableInTouchMode(true)
                    o.inputView.requestFocus()
                    val imm = o.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm?.toggleSoftInputFromWindow(o.inputView.windowToken, InputMethodManager.SHOW_IMPLICIT, 0)
                }
            }
            else -> { val action =  target as () -> Unit
                // Any kind outside 0 to 9, negatives included, expects target to be a () -> Unit
                // and invokes it.
                action()
            }

        }


    }
}
