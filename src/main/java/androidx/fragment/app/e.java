package androidx.fragment.app;

import com.huawei.hms.videoeditor.ui.common.adapter.ProportionAdapter;

/**
 * R8-merged callback: n is the panel behind an adapter's callback (the canvas-ratio panel for its
 * ratio list). Only the role whose callers are in the build.
 */
public final class e implements ProportionAdapter.a_2 {
    public final Object n;

    public e(Object n) {
        this.n = n;
    }
}
