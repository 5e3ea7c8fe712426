package androidx.media3.exoplayer.audio;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.MaterialEditData;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment;

/**
 * Dispatches on type like TaskRunnable. The constructor takes the type first, then the primary
 * object, then the argument passed with it.
 */
public final class DelegatingRunnable implements Runnable {
    public final int type;
    public final Object wrapped;

    public DelegatingRunnable(int i, Object obj, Object obj2) {
        this.type = i;
        this.wrapped = obj;
        this.second = obj2;
    }

    public final Object second;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        Object obj = this.second;
        Object obj2 = this.wrapped;
        switch (i) {
            case 0:
                // DefaultAudioSink's posted release report (R8's c): the sink listener told the track is released.
                ((AudioSink.Listener) obj2).onAudioTrackReleased((AudioSink.AudioTrackConfig) obj);
                return;
            case 1:
                // One of media3's four DRM dispatcher lambdas that take only the listener (keys
                // loaded, restored, removed, session released; R8's a): which one can't be told.
                throw new UnsupportedOperationException("DrmSessionEventListener.EventDispatcher.a");
            default:
                MenuFragment menuFragment = (MenuFragment) obj2;
                HVEAsset hveAsset = (HVEAsset) obj;
                // Only word assets open the material editor; any other asset is ignored.
                if (hveAsset instanceof HVEWordAsset) {
                    menuFragment.materialViewModel.setEditData(new MaterialEditData((com.huawei.hms.videoeditor.sdk.asset.d) hveAsset, MaterialEditData.MaterialType.WORD));
                    return;
                }
                return;
        }
    }
}
