/*
 * Runnable that holds one deferred action, picked by the int n given at construction and applied
 * to the two captured objects o and p. Cases 0 and 4 hand a font or a window layout to a callback.
 * Cases 1 to 3 call a private library method by reflection through invokePrivate. Case 5 passes
 * two fields of o to p's t, and case 6 finishes a successful file request. Any other n prepares a
 * video asset's GL render objects and then releases a latch. Each case casts o and p to the types
 * it expects, so a mismatch with n throws ClassCastException only when run executes.
 */
package androidx.compose.ui.graphics2;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.MediaFormat;
import android.view.Surface;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.ui.PlayerView;
import androidx.window.layout.SidecarWindowBackend;
import androidx.window.layout.WindowLayoutInfo;

import app.download2.FileStatusListener;
import render.GlUtils;
import app.imageload.RequestUtils;
import logutil.LogUtil;
import app.render3.BlendRenderer;
import app.render3.FadeRenderPass;
import app.render3.SurfaceTextureRenderer;
import app.render3.TextureInput;
import app.render3.ToneParams;
import app.render3.Transform2D;
import app.util3.FileUtils;
import app.util3.Logger2;
import app.download4.GetRequest;
import transfer.DataRequest;

import com.google.android.exoplayer2.drm.b_2;
import com.huawei.hms.network.file.core.f.c;
import com.huawei.hms.network.file.core.f.e;

import java.util.concurrent.CountDownLatch;
import java.util.regex.Pattern;

public final class a_2 implements Runnable {

    /**
     * Selects the case that run executes; it is fixed at construction and never changes.
     */
    public final int n;

    /**
     * First captured object: the callback, instance or asset that the chosen case works on.
     */
    public final Object o;

    /**
     * Second captured object: the value handed to the action, such as the Typeface for case 0 or
     * the CountDownLatch for the default case.
     */
    public final Object p;

    public a_2(int i, Object o1, Object o2) {
        n = i;
        o = o1;
        p = o2;
    }

    @Override
    public final void run() {
        switch (this.n) {
            // o must be a FontCallback and p a Typeface; the callback runs on whatever thread runs
            // this Runnable.
            case 0:
                // The font callback's success lambda (R8's `b`) hands the font on, as this does.
                ((ResourcesCompat.FontCallback) this.o).onFontRetrieved((Typeface) this.p);
                break;
            // The target is null because the invoked member is static, so o and p both become its
            // arguments.
            case 1:
                // FragmentStrictMode's one (Policy, Violation) lambda, R8's `a`: tells the policy's
                // listener; the served library's private member by its name.
                invokePrivate(FragmentStrictMode.class, "handlePolicyViolation$lambda$0", null,
                        new Class[] {FragmentStrictMode.Policy.class, Violation.class}, this.o, this.p);
                break;
            // Here o is the BasePreloadManager instance the method runs on and p is its
            // MediaSource argument; a missing method surfaces as IllegalStateException.
            case 2:
                // BasePreloadManager's one MediaSource lambda (R8's `a`): the completed source's
                // follow-up preload, by its name.
                invokePrivate(BasePreloadManager.class, "lambda$onPreloadCompleted$0", this.o,
                        new Class[] {MediaSource.class}, this.p);
                break;
            // Here o is the PlayerView instance and p is the Bitmap argument.
            case 3:
                // PlayerView's one Bitmap lambda (R8's `a`): shows the image, by its name.
                invokePrivate(PlayerView.class, "lambda$onImageAvailable$1", this.o, new Class[] {Bitmap.class}, this.p);
                break;
            // getCallback is read when this runs, so p goes to whichever callback the wrapper
            // holds at that moment.
            case 4:
                // The wrapper's accept lambda (R8's `a`) hands the layout to the wrapped callback.
                ((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) this.o).getCallback().accept((WindowLayoutInfo) this.p);
                break;
            case 5:
                // The a and b fields of o are passed, in that order, to t on p.
                b_2.a_2 drmSessionKey = (b_2.a_2) this.o;
                ((b_2) this.p).t(drmSessionKey.a, drmSessionKey.b);
                break;
            case 6:
                com.huawei.hms.network.file.core.f.b_2 fileRequestTask = (com.huawei.hms.network.file.core.f.b_2) this.o;
                final DataRequest dataRequest = (DataRequest) this.p;
                // The success callback is optional; when it is set, any Throwable it throws is
                // logged and swallowed, so the status update and r below still run.
                com.google.common.hash.b_2 successCallback = fileRequestTask.b;
                if (successCallback != null) {
                    try {
                        successCallback.m(dataRequest);
                    } catch (Throwable th) {
                        RequestUtils.logErrorWithThrowable("RequestProcessor", "customRequestCallback.onSuccess exception", th);
                    }
                }
                RequestUtils.logInfo("RequestProcessor", "5.remove data after onSuccess");
                c fileRequestStatus = fileRequestTask.o;
                final com.huawei.hms.network.file.api.a_2 fileRequestInfo = fileRequestTask.a;
                // Calling getClass throws NullPointerException here if the status object is null,
                // before any of its fields are used.
                fileRequestStatus.getClass();
                RequestUtils.logInfo("RequestStatus", "onSuccess:" + fileRequestInfo);
                // The state is set before the listener is called, so the listener receives INVALID
                // as the new state.
                fileRequestStatus.a = e.a_2.INVALID;
                ((FileStatusListener) fileRequestStatus.d_3).onStateChanged((GetRequest) fileRequestInfo, fileRequestStatus.a);
                // Runs only after both the callback and the status listener have been notified.
                fileRequestTask.r();
                break;
            default:
                com.huawei.hms.videoeditor.sdk.asset.c videoAsset = (com.huawei.hms.videoeditor.sdk.asset.c) this.o;
                CountDownLatch countDownLatch = (CountDownLatch) this.p;
                // Setup runs only when the renderer v0 or the surface N0 is missing; when both
                // already exist, only the latch countdown below happens.
                if (videoAsset.v0 == null || videoAsset.N0 == null) {
                    ToneParams toneParams = new ToneParams();
                    // When the format comes back null, the else branch below picks the BT.709
                    // standard and the SDR video transfer.
                    MediaFormat mediaFormat = FileUtils.getVideoFormat(videoAsset.u);
                    // These defaults stay in place whenever the format reports 0 for a value.
                    int colorTransfer = MediaFormat.COLOR_TRANSFER_SDR_VIDEO;
                    int colorStandard = MediaFormat.COLOR_STANDARD_BT709;
                    int formatStandard;
                    int formatTransfer;
                    if (mediaFormat != null) {
                        // A missing key counts as BT.709, the same as a null format.
                        if (mediaFormat.containsKey(MediaFormat.KEY_COLOR_STANDARD)) {
                            formatStandard = mediaFormat.getInteger(MediaFormat.KEY_COLOR_STANDARD);
                        } else {
                            formatStandard = MediaFormat.COLOR_STANDARD_BT709;
                        }
                        LogUtil.newBuilder("format contain color standard: ").append(mediaFormat.containsKey(MediaFormat.KEY_COLOR_STANDARD))
                                .append(" color:").append(formatStandard);
                        Pattern pattern = Logger2.pattern;
                        if (mediaFormat.containsKey(MediaFormat.KEY_COLOR_TRANSFER)) {
                            formatTransfer = mediaFormat.getInteger(MediaFormat.KEY_COLOR_TRANSFER);
                        } else {
                            formatTransfer = MediaFormat.COLOR_TRANSFER_SDR_VIDEO;
                        }
                        LogUtil.newBuilder("format contain color transfer: ").append(mediaFormat.containsKey(MediaFormat.KEY_COLOR_TRANSFER))
                                .append(" transfer:").append(formatTransfer);
                    } else {
                        formatTransfer = MediaFormat.COLOR_TRANSFER_SDR_VIDEO;
                        formatStandard = MediaFormat.COLOR_STANDARD_BT709;
                    }
                    // A zero standard is treated as unset: the BT.709 default stays and a warning
                    // is logged. For example, a stored COLOR_STANDARD_BT2020 is kept.
                    if (formatStandard == 0) {
                        Logger2.warn("Reset color standard to COLOR_STANDARD_BT709");
                    } else {
                        colorStandard = formatStandard;
                    }
                    // The transfer follows the same rule: a stored COLOR_TRANSFER_HLG is kept,
                    // while 0 leaves SDR video and logs a warning.
                    if (formatTransfer == 0) {
                        Logger2.warn("Reset color transfer to COLOR_TRANSFER_SDR_VIDEO");
                    } else {
                        colorTransfer = formatTransfer;
                    }
                    // These params are attached to the TextureInput below, so the input carries
                    // the resolved standard and transfer.
                    toneParams.colorStandard = colorStandard;
                    toneParams.colorTransfer = colorTransfer;
                    // The transform is built from G and H, and C0 shares it with the fade pass,
                    // the surface renderer and the blend renderer created below.
                    Transform2D transform = new Transform2D(videoAsset.G, videoAsset.H);
                    videoAsset.C0 = transform;
                    // The fade pass must exist first, because its framebuffer id, copied into w0,
                    // is passed to the surface renderer.
                    FadeRenderPass fadeRenderPass = new FadeRenderPass(transform);
                    videoAsset.D0 = fadeRenderPass;
                    videoAsset.w0 = fadeRenderPass.framebufferId;
                    // The new texture id in x0 feeds the TextureInput, which the surface renderer
                    // needs, which fixes the order texture, input, renderer.
                    videoAsset.x0 = GlUtils.createTexture();
                    LogUtil.newBuilder("onTextureCreated id: ").append(videoAsset.x0);
                    Pattern pattern = Logger2.pattern;
                    TextureInput textureInput = new TextureInput(videoAsset.x0);
                    videoAsset.t0 = textureInput;
                    textureInput.toneParams = toneParams;
                    Transform2D renderTransform = videoAsset.C0;
                    // The renderer takes its size from C0, the same transform the fade pass uses.
                    SurfaceTextureRenderer surfaceRenderer = new SurfaceTextureRenderer(videoAsset.w0, renderTransform.width,
                            renderTransform.height, textureInput);
                    // v0 is set before the surface texture is checked, so if y0 is null, N0 stays
                    // null and a later run repeats all of this setup.
                    videoAsset.v0 = surfaceRenderer;
                    videoAsset.y0 = surfaceRenderer.surfaceTexture;
                    // Without a surface texture no surface or blend renderer is created, but the
                    // latch is still released below.
                    if (videoAsset.y0 == null) {
                        Logger2.error("prepareVisible mSurfaceTexture is null");
                    } else {
                        // The Surface wraps the renderer's SurfaceTexture, so frames drawn into it
                        // reach that texture.
                        videoAsset.N0 = new Surface(videoAsset.y0);
                        Transform2D transform2D = videoAsset.C0;
                        // blendModeIndex is reset to 0 on the shared transform before the
                        // BlendRenderer is built from it.
                        transform2D.blendModeIndex = 0;
                        videoAsset.F0 = new BlendRenderer(transform2D);
                    }
                }
                // Signals the waiting thread that preparation is done.
                countDownLatch.countDown();
                break;
        }
    }

    /** Runs a served library's private member of that name on target (null for a static one). */
    private static void invokePrivate(Class<?> owner, String name, Object target, Class<?>[] types, Object... args) {
        // The lookup matches the exact name and parameter types on owner itself, not on its
        // superclasses; setAccessible lifts the private access check.
        try {
            java.lang.reflect.Method method = owner.getDeclaredMethod(name, types);
            method.setAccessible(true);
            // An exception thrown inside the invoked method arrives as InvocationTargetException,
            // a ReflectiveOperationException, so it too becomes IllegalStateException.
            method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
