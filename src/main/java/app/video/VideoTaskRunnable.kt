package app.video

import ai.imageedit.QueryTask
import android.os.Message
import android.view.inputmethod.InputMethodManager
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.j_2
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditPanelFragment
import com.huawei.hms.videoeditor.ui.mediaexport.view.ItemVideoRegulatorView
import com.huawei.hms.videoeditor.ui.template.module.VideoModuleEditFragment
import com.huawei.hms.videoeditorkit.sdkdemo.R
import app.render3.ExportPipeline
import input.InputFocusHolder
import app.editor.listeners.ActivityHolder
import app.editor.listeners.AiTaskHolder
import toast.ToastUtils
import app.util3.Logger2

/**
 * Dispatches on kind, and target is cast to the type each branch expects. Any kind not listed runs
 * target as a no-argument lambda.
 */
class VideoTaskRunnable(val target: Any?, val kind: Int):Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val o = target as Buffer2
                // A stopped buffer gets no further onContinue call.
                if (!o.stopped) {
                    val callback = o.callback
                    callback.onContinue(o)
                }
            }
            //初始化上传通道
            1 -> {
                // The upload-channel request and the upload are QueryTask.getUploadFileInfo.
                (target as QueryTask).getUploadFileInfo()
            }
            2 -> {   (target as ExportPipeline).decodeAndRender()
            }
            3 ->    {
                    val holder = target as AiTaskHolder
                    val context = holder.context
                    ToastUtils.makeText(context, context.getString(R.string.ai_exception))
                    ToastUtils.show()
                }
            4 -> {
                val hold = target as ActivityHolder
            val context_parasite =  hold.activity
            val parasiteFragment  = context_parasite.T
                // Null-safe call: the toast still shows when T is null.
                parasiteFragment?.H()
                ToastUtils.makeText( context_parasite, R.string.result_illegal)
                ToastUtils.show()

            }
            5 -> {
                val o = target as j_2.a
                com.huawei.hms.videoeditor.ui.common.view.loading.b_2.c().b()
                ToastUtils.makeText(o.`this$0`.a, 0, o.`this$0`.a.getString(R.string.result_illegal))
                ToastUtils.show()
               }
            6 -> {
                val o = target as EditPanelFragment
                // Focus and cursor changes happen only when r is set and F is false.
                if (o.r != null) {
                    if (o.F == false) {
                        o.w.setFocusable(true)
                        o.w.setFocusableInTouchMode(true)
                        o.w.requestFocus()
                        // A setSelection failure is logged, not rethrown, so the K handling below
                        // still runs.
                        try {
                            val o = o.w
                            // Puts the cursor after the last character of the existing text.
                            o.setSelection(o.text.length)
                        } catch (e: RuntimeException) {
                            Logger2.warn("initObject setSelection " + e.message)
                        }
                        val value = o.B.C.getValue()
                        // K keeps its previous value when C holds null.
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
                // Progress is 2, or 1 when maxProgress is below 2. Max 1 gives 1 and max 5 gives
                // 2, so progress never exceeds a max of 1 or more.
                o.H.setProgress(if (o.maxProgress < 2) 1 else 2)
            }
            8 -> {
                val o = target as VideoModuleEditFragment
                o.N = false
                // K is reset before it is pushed to I, D and M, so all three see 0.
                o.K = 0
                if (o.I != null) {
                    o.I.A(o.K)
                }
                o.D.setProgress(o.K.toInt())
                o.S = 0
                val message = Message()
                // arg1 carries S, which was just reset to 0.
                message.arg1 = o.S
                message.what = 65552
                o.X.sendMessage(message)
                o.M(o.K, !o.N)
            }
            9 -> {
                val o = target as InputFocusHolder
                // Nothing happens when the activity is gone.
                if (o.activity != null) {
                    o.inputView.setFocusable(true)
                    o.inputView.setFocusableInTouchMode(true)
                    o.inputView.requestFocus()
                    // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
                    val imm = o.activity.getSystemService("input_method") as InputMethodManager
                    // This toggles the keyboard: it is shown when hidden and hidden when already
                    // showing.
                    imm?.toggleSoftInputFromWindow(o.inputView.windowToken, InputMethodManager.SHOW_IMPLICIT, 0)
                }
            }
            else -> { val action =  target as () -> Unit
                action()
            }

        }


    }
}
