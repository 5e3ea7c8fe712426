/*
 * Runs one of several posted tasks against a single stored target, with the integer type fixed at
 * construction choosing the task in run. Types 0 and 1 always throw UnsupportedOperationException.
 * Type 2 closes the AI loading dialog and shows an error toast, and type 3 refreshes a sampling
 * progress line. Any other type closes the hair dyeing loading dialog if one exists. The target
 * has to be of the class the chosen type casts it to, or run throws ClassCastException.
 */
package androidx.media3.exoplayer.audio;

import com.huawei.hms.videoeditor.HomeActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.aihair.fragment.HairDyeingFragment;
import com.huawei.hms.videoeditorkit.sdkdemo.R;

import app.ui.callbacks.HomeActivityHost;

import peltarel.HairDyeingHost;

import tools.SamplingTask;
import toast.ToastUtils;

import dialog.LoadingDialog;

public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    public TaskRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
            case 1:
                // DefaultAudioSink's (R8's b) and PreloadMediaSource's (R8's e) posted lambdas: the
                // served media3 1.4.1 sink has none that takes only the sink, and the preload source
                // has two (release, clear), so which one each stands for can't be told.
                throw new UnsupportedOperationException(i == 0 ? "DefaultAudioSink.b" : "PreloadMediaSource.e");
            case 2:
                HomeActivity homeActivity = ((HomeActivityHost) obj).activity;
                LoadingDialog loadingDialog = homeActivity.aiLoadingDialog;
                // The dialog may never have been created, so the progress reset and dismissal are
                // skipped when it is null, while the error toast below is still shown.
                if (loadingDialog != null) {
                    loadingDialog.setProgress(0);
                    homeActivity.aiLoadingDialog.dismiss();
                }
                ToastUtils.makeText(homeActivity, homeActivity.getString(R.string.ai_exception));
                ToastUtils.show();
                return;
            case 3:
                SamplingTask samplingTask = (SamplingTask) obj;
                // The count shown is finished items out of all items, taken as all minus pending.
                // For example, 10 items with 3 pending give " (7/10)" after the tips text.
                samplingTask.tipsView.setText(samplingTask.context.getString(R.string.sampling_tips) + " (" + (samplingTask.allItems.size() - samplingTask.pendingItems.size()) + "/" + samplingTask.allItems.size() + ")");
                return;
            default:
                HairDyeingFragment hairDyeingFragment = ((HairDyeingHost) obj).fragment;
                LoadingDialog loadingDialog2 = hairDyeingFragment.loadingDialog;
                // With no hair dyeing dialog there is nothing to close, and the task ends without
                // further effect.
                if (loadingDialog2 != null) {
                    loadingDialog2.setProgress(0);
                    hairDyeingFragment.loadingDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
