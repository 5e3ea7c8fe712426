package androidx.core.view;

import app.util3.Logger2;

import app.meltalix.MeltaLixCloudListener;
import com.huawei.hms.videoeditor.ui.mediaeditor.aifun.fragment.AiFunFragment;
import com.huawei.hms.videoeditorkit.sdkdemo.R;
import dialog.LoadingDialog;
import video.reverse.ReverseVideoTask;
import video.reverse.VideoEncoder;

/**
 * Merged runnable; kind selects the task. Kind 4 finishes a reverse: once both its video and its
 * audio half are done it closes the output file, reports completion and hands the outcome to the task's callback.
 * Kind 5: an AI smile succeeded: the AI-fun panel's loading dialog goes, the panel shows the result and says so.
 */
public final class u_2 implements Runnable {
    public final Object target;
    public final int kind;

    public u_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                ReverseVideoTask task = (ReverseVideoTask) target;
                try {
                    task.doneLatch.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    task.failed = true;
                }
                VideoEncoder encoder = task.encoder;
                if (encoder != null) {
                    encoder.finish();
                }
                Logger2.info("reverse finish, failed=" + task.failed);
                if (!task.failed) {
                    task.reportProgress(true);
                }
                if (task.callback != null) {
                    task.callback.onFinish(!task.failed);
                }
                return;
            case 5:
                AiFunFragment fragment = ((MeltaLixCloudListener) target).fragment;
                LoadingDialog dialog = fragment.H;
                if (dialog != null) {
                    dialog.setProgress(0);
                    dialog.dismiss();
                }
                fragment.N();
                fragment.I();
                fragment.O(fragment.getString(R.string.face_smile_success));
                return;
            default:
                return;
        }
    }
}
