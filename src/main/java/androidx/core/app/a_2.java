package androidx.core.app;

import java.io.IOException;

import app.meltalix.MeltaLixCloudCallback;
import app.util3.Logger2;
import com.huawei.hms.videoeditor.ui.mediaeditor.aifun.fragment.AiFunFragment;
import com.huawei.hms.videoeditorkit.sdkdemo.R;
import dialog.LoadingDialog;
import video.reverse.ReverseVideoTask;

/**
 * A runnable R8 merged (not the library's class): type picks what it does with target. Only the cases whose
 * callers are in the build are here: 2, the video lane's reverse, which runs the reverse task (its finishing
 * runnable hands the outcome to the task's callback; a reverse that cannot start is told failed here);
 * 4, a face reenact succeeded: the AI-fun panel's loading dialog goes, the panel shows the result and says so.
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int type;

    public a_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 2:
                ReverseVideoTask task = (ReverseVideoTask) target;
                try {
                    task.reverseSync();
                } catch (IOException | RuntimeException e) {
                    // Thrown before the reverse's workers start (no encoder, no video track): its
                    // finishing runnable never runs, so the failure is told here.
                    Logger2.error("reverse failed: " + e.getMessage());
                    task.callback.onFinish(false);
                }
                return;
            case 4:
                AiFunFragment fragment = ((MeltaLixCloudCallback) target).fragment;
                LoadingDialog dialog = fragment.H;
                if (dialog != null) {
                    dialog.setProgress(0);
                    dialog.dismiss();
                }
                fragment.N();
                fragment.I();
                fragment.O(fragment.getString(R.string.face_reenact_success));
                return;
            default:
                return;
        }
    }
}
