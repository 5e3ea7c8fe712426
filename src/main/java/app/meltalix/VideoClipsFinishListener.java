/*
 * Adapts VideoClipsActivity.e to an AiFunFragment: when the activity calls a(), the fragment's w()
 * runs on whatever thread made that call.
 */
package app.meltalix;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.aifun.fragment.AiFunFragment;

public final class VideoClipsFinishListener implements VideoClipsActivity.e {
    public final AiFunFragment fragment;

    public VideoClipsFinishListener(AiFunFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        int v = AiFunFragment.M;
        this.fragment.w();
    }
}
