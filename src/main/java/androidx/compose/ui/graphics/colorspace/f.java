package androidx.compose.ui.graphics.colorspace;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

/**
 * R8 runnable holder: n is what the case works on, o the case. Only the case whose caller is in the
 * build is here: 4, the person-tracking dialog cancelled (n the editor screen), its progress back to 0
 * for the next run.
 */
public final class f implements Runnable {
    public final Object n;
    public final int o;

    public f(Object n, int o) {
        this.n = n;
        this.o = o;
    }

    @Override
    public void run() {
        switch (o) {
            case 4:
                VideoClipsActivity activity = (VideoClipsActivity) n;
                if (activity.k0 != null) {
                    activity.k0.setProgress(0);
                }
                return;
            default:
                return;
        }
    }
}
