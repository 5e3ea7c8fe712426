package androidx.media3.common;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

/**
 * R8-merged callback: kind picks what it does with target. Only the role whose caller is in the
 * build: 7, the template edit panel's seek to a chosen segment (template.ModuleEditClickListener);
 * what the panel does once that seek has finished no caller tells, so nothing is done.
 */
public final class v_2 implements HuaweiVideoEditor.e {
    public final Object target;
    public final int kind;

    public v_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onSeekFinished() {
    }
}
