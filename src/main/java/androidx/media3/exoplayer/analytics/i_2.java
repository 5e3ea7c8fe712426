package androidx.media3.exoplayer.analytics;

import com.huawei.hms.videoeditor.ui.mediaeditor.pip.BlendAdapter;
import com.huawei.hms.videoeditor.ui.template.adapter.ModuleEditSelectAdapter;

/**
 * R8-merged callback: o is the panel behind an adapter's callback (the picture-in-picture blend
 * panel for its blend list, the template edit panel for its segment list). Only the roles whose callers
 * are in the build.
 */
public final class i_2 implements BlendAdapter.c, ModuleEditSelectAdapter.a_2 {
    public final Object o;

    public i_2(Object o) {
        this.o = o;
    }
}
