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
import com.huawei.hms.videoeditorkit.sdkdemo.R$string;

import player.PlayerHolder;
import player.VideoPlayer;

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
                DrmSessionEventListener.EventDispatcher.d((DrmSessionEventListener.EventDispatcher) obj2, (DrmSessionEventListener) obj);
                return;
            case 1:
                VideoSurfaceHolder videoSurfaceHolder = (VideoSurfaceHolder) obj2;
                SurfaceTexture surfaceTexture = (SurfaceTexture) obj;
                // The old texture and surface are read before the fields are overwritten. They are
                // released only after the player is pointed at the new surface, so it never holds
                // a released one.
                SurfaceTexture surfaceTexture2 = videoSurfaceHolder.surfaceTexture;
                Surface surface = videoSurfaceHolder.surface;
                videoSurfaceHolder.surfaceTexture = surfaceTexture;
                videoSurfaceHolder.surface = new Surface(surfaceTexture);
                PlayerHolder.VideoComponent videoComponent = videoSurfaceHolder.videoComponent;
                // With no video component the new surface is only stored, and the old pair is
                // still released.
                if (videoComponent != null) {
                    Surface surface2 = videoSurfaceHolder.surface;
                    VideoPlayer videoPlayer = (VideoPlayer) videoComponent;
                    videoPlayer.verifyState();
                    videoPlayer.removeSurfaceCallbacks();
                    videoPlayer.verifyState();
                    videoPlayer.sendRendererMessage(2, 8, null);
                    videoPlayer.setVideoSurface(surface2, false);
                    videoPlayer.notifySurfaceSizeChanged(-1, -1);
                }
                // The previous texture and surface are replaced and no longer needed
                if (surfaceTexture2 != null) {
                    surfaceTexture2.release();
                }
                if (surface != null) {
                    surface.release();
                    return;
                }
                return;
            case 2:
                ShowResultCallback showResultCallback = (ShowResultCallback) obj2;
                Integer operateId = (Integer) obj;
                VideoClipsActivity videoClipsActivity = showResultCallback.activity;
                VideoClipsPlayFragment videoClipsPlayFragment = videoClipsActivity.playFragment;
                if (videoClipsPlayFragment != null) {
                    videoClipsPlayFragment.pausePlayback();
                    // Unboxing throws NullPointerException when the operate id is null.
                    int intValue = operateId;
                    MenuFragment menuFragment = videoClipsActivity.menuFragment;
                    Bundle bundle = new Bundle();
                    bundle.putInt("operateId", intValue);
                    SegmentationFragment segmentationFragment = new SegmentationFragment();
                    segmentationFragment.setArguments(bundle);
                    // This only acts as a null check. showFragment is static, so without it a
                    // missing menu fragment would go unnoticed.
                    menuFragment.getClass();
                    MenuFragment.showFragment(intValue, segmentationFragment);
                    ToastUtils.makeText(videoClipsActivity, R$string.segmentation_select);
                    ToastUtils.show();
                }
                // This runs even when the play fragment is absent and nothing else was done.
                HuaweiVideoEditor huaweiVideoEditor = videoClipsActivity.editor;
                if (huaweiVideoEditor != null) {
                    huaweiVideoEditor.v();
                    return;
                }
                return;
            default:
                AiFunFragment meltaLixFragment = (AiFunFragment) obj2;
                String str = (String) obj;
                ToastUtils.makeText(meltaLixFragment.context, 0, str);
                ToastUtils.show();
                return;
        }
    }
}
