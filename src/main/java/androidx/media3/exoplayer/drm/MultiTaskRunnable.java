/*
 * Runs one of several UI and playback tasks chosen by the integer type, using the two stored
 * objects as arguments. Type 0 always throws UnsupportedOperationException. Type 1 moves a video
 * surface holder onto a new SurfaceTexture and hands the matching Surface to the player. Type 2
 * opens the segmentation menu for an operation id and then calls the editor, and any other type
 * shows a string as a toast. The objects have to match the casts of the chosen type, or run throws
 * ClassCastException.
 */
package androidx.media3.exoplayer.drm;

import app.editor.listeners.ShowResultCallback;

import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.Surface;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.aifun.fragment.AiFunFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.aisegmantation.SegmentationFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.VideoClipsPlayFragment;
import com.huawei.hms.videoeditorkit.sdkdemo.R;

import com.google.android.exoplayer2.ExoPlayer;

import videosurface.VideoSurfaceHolder;

import toast.ToastUtils;

public final class MultiTaskRunnable implements Runnable {
    public final int type;

    public MultiTaskRunnable(int i, Object obj, Object obj2) {
        this.type = i;
        this.wrapped = obj;
        this.second = obj2;
    }

    public final Object second;
    public final Object wrapped;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        Object obj = this.second;
        Object obj2 = this.wrapped;
        switch (i) {
            case 0:
                // One of media3's four DRM dispatcher lambdas that take only the listener (keys
                // loaded, restored, removed, session released; R8's d): which one can't be told.
                throw new UnsupportedOperationException("DrmSessionEventListener.EventDispatcher.d");
            case 1:
                VideoSurfaceHolder videoSurfaceHolder = (VideoSurfaceHolder) obj2;
                SurfaceTexture surfaceTexture = (SurfaceTexture) obj;
                // The previous texture and surface are kept in locals before the fields are
                // overwritten, so they can still be released after the player has been switched.
                SurfaceTexture surfaceTexture2 = videoSurfaceHolder.surfaceTexture;
                Surface surface = videoSurfaceHolder.surface;
                videoSurfaceHolder.surfaceTexture = surfaceTexture;
                // A new Surface is built from the incoming texture each time, so the holder's
                // surface always matches its current texture.
                videoSurfaceHolder.surface = new Surface(surfaceTexture);
                ExoPlayer.VideoComponent videoComponent = videoSurfaceHolder.videoComponent;
                // With no video component attached the holder only records the new surface, and
                // the old ones are still released below.
                if (videoComponent != null) {
                    Surface surface2 = videoSurfaceHolder.surface;
                    // R8 had inlined the player's setVideoSurface (thread check, surface callbacks
                    // removed, decoder output cleared, surface set, size reported unknown): the
                    // served ExoPlayer 2's public member does those steps.
                    videoComponent.setVideoSurface(surface2);
                }
                // The previous texture and surface are replaced and no longer needed
                if (surfaceTexture2 != null) {
                    surfaceTexture2.release();
                }
                // Releasing comes after setVideoSurface, so the player is given the new surface
                // before the old one it may be drawing to is released.
                if (surface != null) {
                    surface.release();
                    return;
                }
                return;
            case 2:
                ShowResultCallback showResultCallback = (ShowResultCallback) obj2;
                Integer operateId = (Integer) obj;
                VideoClipsActivity videoClipsActivity = showResultCallback.activity;
                VideoClipsPlayFragment videoClipsPlayFragment = videoClipsActivity.T;
                // Without a play fragment the segmentation menu and its toast are skipped, but the
                // editor call below still runs when an editor exists.
                if (videoClipsPlayFragment != null) {
                    videoClipsPlayFragment.H();
                    // Unboxing the operation id here throws NullPointerException if a null Integer
                    // was stored.
                    int intValue = operateId;
                    MenuFragment menuFragment = videoClipsActivity.menuFragment;
                    Bundle bundle = new Bundle();
                    // The operation id reaches the new SegmentationFragment as its "operateId"
                    // argument.
                    bundle.putInt("operateId", intValue);
                    SegmentationFragment segmentationFragment = new SegmentationFragment();
                    segmentationFragment.setArguments(bundle);
                    // getClass on the menu fragment acts as a null check: a null menu fragment
                    // throws NullPointerException before the static MenuFragment.w call.
                    menuFragment.getClass();
                    MenuFragment.w(intValue, segmentationFragment);
                    ToastUtils.makeText(videoClipsActivity, R.string.segmentation_select);
                    ToastUtils.show();
                }
                HuaweiVideoEditor huaweiVideoEditor = videoClipsActivity.editor;
                if (huaweiVideoEditor != null) {
                    huaweiVideoEditor.v();
                    return;
                }
                return;
            default:
                AiFunFragment meltaLixFragment = (AiFunFragment) obj2;
                String str = (String) obj;
                ToastUtils.makeText(meltaLixFragment.r, 0, str);
                ToastUtils.show();
                return;
        }
    }
}
