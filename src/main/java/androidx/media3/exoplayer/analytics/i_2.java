package androidx.media3.exoplayer.analytics;

import com.huawei.hms.videoeditor.ui.mediaeditor.pip.BlendAdapter;

/**
 * R8-merged callback: o is the panel behind an adapter's callback (the picture-in-picture blend
 * panel for its blend list). Only the role whose callers are in the build.
 */
public final class i_2 implements BlendAdapter.c {
    public final Object o;

    public i_2(Object o) {
        this.o = o;
    }
}
