/*
 * A Runnable that picks one of six UI actions by kind and casts target to the type that branch
 * expects; a target of the wrong type throws ClassCastException. Kind 0 advances a splash screen's
 * progress bar and label; kinds 1 and 3 reset and dismiss a progress dialog and then report
 * success; kind 2 shows an illegal-result toast. Every kind other than 0 to 4 shows a loading
 * dialog with a processing message.
 */
package ui.callback

import android.text.TextUtils
import android.view.View
import app.meltalix.MeltaLixCallback
import app.editor.listeners.TrackingTask
import com.ixneren.freenovelreader.module.reader.splash.ReaderSplashActivity
import com.huawei.hms.videoeditor.ui.common.view.loading.b_2
import com.huawei.hms.videoeditor.ui.mediaeditor.`VideoClipsActivity$c`
import com.huawei.hms.videoeditor.ui.mediaeditor.aihair.fragment.AiHairFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.j_2
import com.huawei.hms.videoeditorkit.sdkdemo.R
import toast.ToastUtils

class UiRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as ReaderSplashActivity
                if (activity.skipAd) {
                    // Example with maxProgress 80: progress 79 becomes 80, skipAd is first true
                    // because 80 is not over 100, then false because 80 is not below 80, so later
                    // runs stop advancing. Above maxProgress, skipAd stays true until progress
                    // passes 100.
                    activity.currentProgress++
                    val t = activity.currentProgress > 100
                    activity.skipAd = t.not()
                    val maxProgress = activity.maxProgress
                    if (activity.currentProgress <= maxProgress) activity.skipAd = activity.currentProgress < maxProgress
                    activity.progressBar?.setProgress(activity.currentProgress)
                    // The label shows the same number as the bar, such as "42%".
                    activity.titleText?.setText(activity.currentProgress.toString() + "%")
                }
            }
            1 -> {
                val mTrackingTask = target as TrackingTask
                val loadingDialog = mTrackingTask.mActivity.k0
                // A null dialog is skipped; otherwise its progress is set to 0 before it is
                // dismissed.
                if (null != loadingDialog) {
                    loadingDialog.setProgress(0)
                    loadingDialog.dismiss()
                }
                val viewModel = mTrackingTask.mActivity.A
                if (null != viewModel) {
                    viewModel.I("")
                    viewModel.D(mTrackingTask.mActivity.K)
                }
                // The toast is built first and appears only when the separate show call runs.
                ToastUtils.makeText(mTrackingTask.mActivity, 0, mTrackingTask.mActivity.getString(R.string.tracking_success))
                ToastUtils.show()
            }
            2 -> {
                val mActivity = (target as `VideoClipsActivity$c`).activity
                val playFragment = mActivity.T
                // The toast below is shown even when the fragment is null.
                if (playFragment != null) {
                    playFragment.H()
                }
                ToastUtils.makeText(mActivity, R.string.result_illegal)
                ToastUtils.show()
            }
            3 -> {
                val mFragment = (target as MeltaLixCallback).fragment
                val loadingDialog = mFragment.H
                // As in kind 1, the dialog is reset and dismissed only when present.
                if (null != loadingDialog) {
                    loadingDialog.setProgress(0)
                    loadingDialog.dismiss()
                }
                mFragment.N()
                mFragment.I()
                mFragment.O(mFragment.getString(R.string.ai_color_success))
            }
            4 -> {
                val fragment = target as AiHairFragment
                fragment.M.N()
                val videoEditor = fragment.L
                videoEditor.A(videoEditor.r().s)
            }
            else -> {
                // Reached for every kind other than 0 to 4, negatives included.
                val menu = target as j_2
                val loadingManager = b_2.c()
                val activity = menu.a
                // This call runs before the dialog field is read, and that field is still
                // null-checked below.
                loadingManager.a(activity, activity.lifecycle)
                val message = menu.a.getString(R.string.intelligent_processing)
                // show the loading dialog with the message only if it is not already showing
                val dialog = loadingManager.a
                // With a null dialog nothing is shown.
                if (dialog != null && !dialog.isShowing) {
                    loadingManager.a.show()
                    val loadingDialog = loadingManager.a
                    // An empty message leaves the earlier text, but the text view is still made
                    // visible.
                    if (!TextUtils.isEmpty(message)) {
                        loadingDialog.n.setText(message)
                    }
                    loadingManager.a.n.visibility = View.VISIBLE
                }
            }
        }
    }
}
