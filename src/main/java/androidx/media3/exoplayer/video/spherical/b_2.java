/*
 * Dispatches one of six deferred actions, chosen by taskType, each reading a target from arg1 and
 * a value from arg2. The actions are handing a SurfaceTexture to a spherical view, telling a video
 * listener its first frame was drawn, failing a file request, leaving a loading dialog for a file
 * viewer, or building the GL objects an image asset needs for video, while branch 1 always throws.
 * Branches 0 and 2 reach private members by reflection and turn reflective failures into
 * IllegalStateException. The last branch always counts down the latch in arg2, so a thread waiting
 * on it is released after setup.
 */
package androidx.media3.exoplayer.video.spherical;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import app.ui.callbacks.ActivityHolder;

import com.huawei.hms.network.file.api.a_2;
import com.huawei.hms.network.file.core.Constants;
import com.huawei.hms.network.file.core.FileManagerException;
import com.huawei.hms.videoeditor.HomeActivity;
import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.ai.ViewFileActivity;

import dialog.LoadingDialog;

import errors.ErrorResponses;

import render.GlUtils;

import app.util3.Logger2;

import logutil.LogUtil;

import util.BuildVersion;

import app.render3.BlendRenderer;
import app.render3.FadeRenderPass;
import app.render3.SurfaceTextureRenderer;
import app.render3.TextureInput;
import app.render3.Transform2D;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Pattern;

/**
 * Runs one of several deferred callbacks, selected by {@code taskType}.
 */
public final class b_2 implements Runnable {

    public final int taskType;
    public final Object arg1;
    public final Object arg2;

    public b_2(int taskType, Object arg1, Object arg2) {
        this.taskType = taskType;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                // SphericalGLSurfaceView's posted texture handover (R8's b, its one lambda on a
                // SurfaceTexture): the served media3 view's private onSurfaceTextureAvailable, by name.
                try {
                    // The method is looked up by name and parameter type on every run;
                    // InvocationTargetException is unwrapped so the IllegalStateException carries
                    // the exception the method itself threw.
                    Method method = SphericalGLSurfaceView.class.getDeclaredMethod("onSurfaceTextureAvailable", SurfaceTexture.class);
                    method.setAccessible(true);
                    method.invoke(arg1, (SurfaceTexture) arg2);
                } catch (NoSuchMethodException | IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException(e.getCause());
                }
                break;
            case 1:
                // ExoPlayer 2's DRM dispatcher telling a listener (R8's m) with its window and period:
                // five listener methods take those two (session acquired, keys loaded, restored,
                // removed, session released), so which one can't be told.
                throw new UnsupportedOperationException("exoplayer2.drm.b_2.m");
            case 2:
                // ExoPlayer 2's video dispatcher (StatsRecorder.StatsBucket) telling its private
                // listener (recorder) the first frame was drawn to the surface (reportSurface); the
                // served 2.14.2 listener also takes the time it was drawn.
                VideoRendererEventListener.EventDispatcher statsBucket = (VideoRendererEventListener.EventDispatcher) arg1;
                Surface surface = (Surface) arg2;
                statsBucket.getClass();
                int sdkInt = BuildVersion.SDK_INT;
                try {
                    Field listenerField = VideoRendererEventListener.EventDispatcher.class.getDeclaredField("listener");
                    listenerField.setAccessible(true);
                    ((VideoRendererEventListener) listenerField.get(statsBucket)).onRenderedFirstFrame(surface, android.os.SystemClock.elapsedRealtime());
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                break;
            case 3:
                com.huawei.hms.network.file.core.f.b_2 fileTask = (com.huawei.hms.network.file.core.f.b_2) arg1;
                a_2 fileRequest = (a_2) arg2;
                // The request is reported to fileTask.b as failed, with an error response built
                // from a FileManagerException carrying the request-update error code; the third
                // argument is null.
                fileTask.b.j(fileRequest, ErrorResponses.fromException(new FileManagerException(Constants.ErrorCode.REQUEST_UPDATE_REQUEST_ERROR)), null);
                break;
            case 4:
                ActivityHolder activityHolder = (ActivityHolder) arg1;
                String str = (String) arg2;
                HomeActivity homeActivity = activityHolder.activity;
                // The loading dialog in field s is optional; when present, its progress is reset
                // to 0 and it is dismissed before the file viewer opens.
                LoadingDialog loadingDialog = homeActivity.s;
                if (loadingDialog != null) {
                    loadingDialog.setProgress(0);
                    homeActivity.s.dismiss();
                }
                // Opens the file viewer for the path string in arg2 with the flag true, then
                // schedules a follow-up on the main looper 100 ms later, built from the same
                // holder.
                ViewFileActivity.startActivity(homeActivity, str, true);
                new Handler(homeActivity.getMainLooper()).postDelayed(new androidx.compose.material.ripple.a_2(activityHolder, 3), 100L);
                break;
            default:
                HVEImageAsset hVEImageAsset = (HVEImageAsset) arg1;
                CountDownLatch countDownLatch = (CountDownLatch) arg2;
                try {
                    // Setup runs if either the renderer H0 or the surface D0 is missing, and then
                    // every object is rebuilt, including any that already existed; once both
                    // exist, a later run only counts down the latch.
                    if (hVEImageAsset.H0 == null || hVEImageAsset.D0 == null) {
                        Transform2D transform2D = new Transform2D(hVEImageAsset.G, hVEImageAsset.H);
                        hVEImageAsset.v0 = transform2D;
                        FadeRenderPass fadeRenderPass = new FadeRenderPass(transform2D);
                        hVEImageAsset.w0 = fadeRenderPass;
                        // The framebuffer id r0 and the new texture s0 (wrapped as G0) are both
                        // passed to the surface-texture renderer below, which is sized by the
                        // transform's width and height.
                        hVEImageAsset.r0 = fadeRenderPass.framebufferId;
                        hVEImageAsset.s0 = GlUtils.createTexture();
                        StringBuilder message = LogUtil.newBuilder("prepareForVideo onTextureCreated id: ");
                        message.append(hVEImageAsset.s0);
                        Pattern pattern = Logger2.pattern;
                        hVEImageAsset.G0 = new TextureInput(hVEImageAsset.s0);
                        Transform2D transform = hVEImageAsset.v0;
                        SurfaceTextureRenderer surfaceTextureRenderer = new SurfaceTextureRenderer(hVEImageAsset.r0, transform.width, transform.height, hVEImageAsset.G0);
                        hVEImageAsset.H0 = surfaceTextureRenderer;
                        hVEImageAsset.I0 = surfaceTextureRenderer.surfaceTexture;
                        // When the surface texture is null, only an error is logged and D0 and y0 are
                        // not set here.
                        if (hVEImageAsset.I0 == null) {
                            Logger2.error("prepareForVideo mSurfaceTexture is null");
                        } else {
                            hVEImageAsset.D0 = new Surface(hVEImageAsset.I0);
                            // Rotation is reset to 0 on the transform before the blend renderer is
                            // built from it; the same Transform2D object was given to the fade
                            // pass earlier.
                            hVEImageAsset.v0.rotation = 0;
                            hVEImageAsset.y0 = new BlendRenderer(hVEImageAsset.v0);
                        }
                    }
                } finally {
                    // Releases the waiting thread whether or not setup ran, even if a step above
                    // throws.
                    countDownLatch.countDown();
                }
                break;
        }
    }
}
