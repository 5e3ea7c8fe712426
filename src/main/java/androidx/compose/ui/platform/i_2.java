package androidx.compose.ui.platform;

import com.huawei.hms.videoeditor.sdk.asset.d;

/**
 * A runnable R8 merged (not the library's class): type picks what it does with target. Only the cases whose
 * callers are in the build are here: 3, the video lane's removed asset, which frees what the asset holds.
 */
public final class i_2 implements Runnable {
    public final Object target;
    public final int type;

    public i_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 3:
                if (target instanceof d) {
                    ((d) target).S();
                }
                return;
            default:
                return;
        }
    }
}
