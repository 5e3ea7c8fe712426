/*
 * Runs a dedicated GL thread with its own Looper that owns one EGL context and draws frames to a
 * preview window surface and, during export, to an encoder input surface. Callers get the
 * RenderHandler through getHandler, which waits briefly for run to create it. They then post
 * messages for surface lifecycle, frame rendering, encoder start, reset, pause and stop, color
 * change and clear color. Frame messages go through processFrame, which calls drawFrame while
 * export is running and otherwise, or also in dual rendering, draws the preview and serves a
 * pending bitmap capture. The surfaces, texState and the flags below are shared between these
 * steps and change only as the messages arrive.
 */
package video.render;

import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceView;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.util.DynamicMetadataParser;

import editor.EditorCallback;
import app.render.EglCore;
import gl.EglWindowSurface;
import render.GlUtils;
import app.util3.Logger2;
import app.render3.CodecConfigurator;
import app.render3.ColorPipeline;
import app.render3.ExportRecorder;
import app.render3.FloatRect;
import app.render3.FrameInfo;
import app.render3.ToneParams;
import app.editor.util.EditorUtils;
import logutil.LogUtil;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class RenderThread extends Thread {

    /**
     * Weak, so the thread does not keep its owner alive; a cleared owner leaves isHdr and
     * hdrEncode unchanged wherever colorMode would be read.
     */
    public final WeakReference<RenderOwner> owner;
    /**
     * Every use casts this to EditorCallback, so whatever is stored here must be one; null simply
     * skips the draw notifications.
     */
    public volatile RenderOwner.Callback callback;
    /**
     * Set by FrameAvailableTask and cleared by processFrame once the preview path reaches the
     * capture step, even when no listener is installed.
     */
    public boolean captureRequested = false;
    /**
     * True from MSG_ENC_RESET_PTS until MSG_ENC_PAUSE or MSG_ENC_STOPPED; while true, frames are
     * routed to drawFrame for the encoder.
     */
    public boolean isRunning = false;
    /**
     * Gates preview drawing in processFrame; set by surface creation, surface change and encoder
     * start, cleared only by surface destruction.
     */
    public boolean surfaceReady = false;
    /**
     * Counted down exactly once in run, after the handler exists, so getHandler does not hand out
     * a null handler while the thread is starting.
     */
    public final CountDownLatch initLatch = new CountDownLatch(1);

    public FrameListener frameListener;
    /**
     * When true, the frame that serves a capture returns before rendering or swapping, so that
     * frame never reaches the preview.
     */
    public boolean stopPending = false;
    /**
     * True only when both the owner and the encoder request color mode 1; for example, owner 1
     * with encoder 0 gives an SDR encode surface.
     */
    public boolean hdrEncode = false;
    public boolean isHdr = false;

    public EglCore eglCore;
    public EglWindowSurface previewSurface;
    public EglWindowSurface encodeSurface;
    public WeakReference<ExportRecorder> sink;

    /**
     * Created lazily on the first preview or encoder surface and dropped when the preview surface
     * is destroyed; while it is null, processFrame draws nothing.
     */
    public TextureState texState;
    /**
     * Frame rate given by MSG_ENC_RESET_PTS, used by drawFrame to advance the encoder timestamp
     * counter.
     */
    public int timeScale;
    /**
     * Encoder timestamp counter in microseconds, reset to 0 by MSG_ENC_RESET_PTS, independent of
     * the timestamps callers pass in.
     */
    public long presentationTimeUs;

    /**
     * Null until MSG_SET_CLEAR_COLOR arrives; while null, processFrame clears with plain glClear
     * and whatever clear color GL already holds.
     */
    public float[] clearColor;
    /**
     * Reused for every HDR encoder frame instead of allocating per frame; drawFrame rewrites the
     * config values each time.
     */
    public final ToneParams metaConfig = new ToneParams();
    public final FloatRect metaResult = new FloatRect();

    public RenderThread(RenderOwner owner) {
        this.owner = new WeakReference<>(owner);
    }

    public RenderHandler handler;

    /**
     * Waits at most 200 ms for run to publish the handler; on timeout it only logs and returns the
     * field, which may still be null, and on interrupt it returns null.
     */
    public final RenderHandler getHandler() {
        try {
            if (!initLatch.await(200, TimeUnit.MILLISECONDS)) {
                Logger2.warn("Await Failed");
            }
        } catch (InterruptedException e) {
            Logger2.error("getHandler exception: " + e.getMessage());
            return null;
        }
        return handler;
    }

    @Override
    public final void run() {
        // The Looper must exist before the Handler is built, because the Handler binds to the
        // current thread's looper.
        Looper.prepare();
        handler = new RenderHandler(this);
        // If EglCore creation fails, eglCore stays null; later surface messages then log an error
        // and set up no surface, but the thread keeps running.
        if (eglCore == null) {
            try {
                eglCore = new EglCore();
            } catch (RuntimeException e) {
                eglCore = null;
                LogUtil.logException(e, "Oops! create EglCore failed!!!!!!!!!!");
            }
        }
        // Released even when EglCore failed, so waiting callers are not held up for the full
        // timeout.
        initLatch.countDown();
        // Blocks until MSG_SHUTDOWN quits the looper; the EGL context is then released on this
        // same thread, which created it.
        Looper.loop();
        if (eglCore != null) {
            eglCore.release();
        }
    }

    /**
     * Holds the thread weakly; messages that arrive after the thread has been collected are
     * dropped at the top of handleMessage.
     */
    public static final class RenderHandler extends Handler {
        public static final int MSG_SURFACE_CREATED = 0;
        private static final int MSG_SURFACE_CHANGED = 1;
        private static final int MSG_SURFACE_DESTROYED = 2;
        private static final int MSG_SHUTDOWN = 3;
        private static final int MSG_FRAME_RENDER = 4;
        private static final int MSG_ENC_STARTED = 9;
        private static final int MSG_ENC_RESET_PTS = 10;
        private static final int MSG_ENC_STOPPED = 11;
        private static final int MSG_ENC_SURFACE_CREATED = 12;
        private static final int MSG_ENC_SURFACE_CHANGED = 13;
        private static final int MSG_ONE_SHOT = 14;
        private static final int MSG_ENC_PAUSE = 15;
        private static final int MSG_COLOR_CHANGE = 16;
        private static final int MSG_SET_CLEAR_COLOR = 17;

        private final WeakReference<RenderThread> renderer;

        public RenderHandler(RenderThread renderer) {
            this.renderer = new WeakReference<>(renderer);
        }

        /**
         * Blocks the caller until the render thread has processed the destroy message, because
         * waitForDone's runnable queues behind it; it gives up after 1000 ms.
         */
        public final void sendSurfaceDestroyed() {
            sendMessage(obtainMessage(MSG_SURFACE_DESTROYED));
            boolean handled = waitForDone();
            if (!handled) {
                Logger2.error("sendSurfaceDestroyed wait handled failed");
            }
        }

        public final void sendFrame(long presentationTimeUs, FrameInfo frame) {
            // The 64-bit timestamp travels as its high and low 32 bits in arg1/arg2.
            int msb = (int) (presentationTimeUs >> 32);
            int lsb = (int) presentationTimeUs;
            sendMessage(obtainMessage(MSG_FRAME_RENDER, msb, lsb, frame));
        }

        /**
         * The posted runnable is handed the latch, so the wait ends once the looper reaches it
         * after all earlier messages. It returns false if the post fails, the 1000 ms elapse or
         * the wait is interrupted. Calling it on the render thread itself would always time out,
         * because the runnable cannot run while that thread is blocked.
         */
        public final boolean waitForDone() {
            CountDownLatch latch = new CountDownLatch(1);
            boolean posted = post(new androidx.compose.ui.platform.e(latch, 6));
            if (!posted) {
                Logger2.info("waitForDone post runnable failed");
                return false;
            }
            try {
                boolean done = latch.await(1000, TimeUnit.MILLISECONDS);
                if (!done) {
                    Logger2.warn("waitForDone failed: the waiting time elapsed");
                }
                return done;
            } catch (InterruptedException e) {
                Logger2.error("waitForDone interrupted:" + e.getMessage());
                return false;
            }
        }

        @Override
        public final void handleMessage(Message msg) {
            final int what = msg.what;
            final RenderThread renderThread = renderer.get();

            if (renderThread == null) {
                return;
            }
            switch (what) {
                // msg.obj must be a SurfaceView; an invalid or missing Surface returns early and
                // leaves all state untouched.
                case MSG_SURFACE_CREATED: {
                    SurfaceView surfaceView = (SurfaceView) msg.obj;
                    Pattern pattern = Logger2.LOG_PATTERN;
                    Surface surface = surfaceView.getHolder().getSurface();
                    if (surface == null || !surface.isValid()) {
                        return;
                    }

                    WeakReference<SurfaceView> weakReference = new WeakReference<>(surfaceView);

                    RenderOwner owner = renderThread.owner.get();
                    if (owner != null) {
                        // The preview's HDR mode follows the owner's colorMode at creation: mode 1
                        // gives an HDR surface, any other value gives SDR.
                        renderThread.isHdr = owner.colorMode == 1;
                    }
                    if (renderThread.eglCore == null) {
                        Logger2.error("can not create Surface");
                    } else {
                        // Making the new surface current binds the shared context to it, so the
                        // ColorPipeline and texture setup below happen against this surface.
                        renderThread.previewSurface = new EglWindowSurface(renderThread.eglCore, surface, false, renderThread.isHdr);
                        renderThread.previewSurface.makeCurrent();
                        RenderOwner.Callback callback = renderThread.callback;
                        if (callback != null) {
                            EditorCallback editorCallback = (EditorCallback) callback;
                            Logger2.info("onSurfaceCreated");
                            HuaweiVideoEditor editor = editorCallback.editorRef.get();
                            if (editor != null) {
                                CountDownLatch latch = editor.h;
                                if (latch.getCount() != 0L) {
                                    latch.countDown();
                                }
                            }
                        }
                        // An existing texState is kept, so a preview created after an encoder
                        // surface shares the same texture state.
                        ColorPipeline.initCache();
                        if (renderThread.texState == null) {
                            renderThread.texState = new TextureState();
                        }
                        renderThread.surfaceReady = true;
                    }
                    break;
                }
                // Only logs the size and marks the surface ready; the EGL surface itself is not
                // resized here.
                case MSG_SURFACE_CHANGED: {
                    int width = msg.arg1;
                    int height = msg.arg2;
                    Pattern pattern = Logger2.LOG_PATTERN;
                    RenderOwner.Callback callback = renderThread.callback;
                    if (callback != null) {
                        EditorCallback editorCallback = (EditorCallback) callback;
                        Logger2.info("onSurfaceChanged: width: " + width + " height: " + height);
                    }
                    renderThread.surfaceReady = true;
                    break;
                }
                // Tears down in order: the texture is deleted first, then the EGL surface.
                // textureId 0 and colorMode -1 mark the state as empty before it is dropped.
                case MSG_SURFACE_DESTROYED: {
                    Pattern pattern = Logger2.LOG_PATTERN;
                    renderThread.surfaceReady = false;
                    TextureState texState = renderThread.texState;
                    if (texState != null) {
                        GlUtils.deleteTexture(texState.textureId);
                        texState.textureId = 0;
                        texState.colorMode = -1;
                        renderThread.texState = null;
                    }
                    EglWindowSurface previewSurface = renderThread.previewSurface;
                    if (previewSurface != null) {
                        EGLSurface eglSurface = previewSurface.eglSurface;
                        EGL14.eglDestroySurface(previewSurface.eglCore.display, eglSurface);
                        previewSurface.eglSurface = EGL14.EGL_NO_SURFACE;
                        // Width and height of -1 are treated as unknown by later size checks,
                        // which then query EGL instead.
                        previewSurface.height = -1;
                        previewSurface.width = -1;
                        Surface surface = previewSurface.surface;
                        if (surface != null) {
                            // The underlying Surface is released only when the wrapper was marked
                            // to own it; the reference is cleared either way.
                            if (previewSurface.releaseSurface) {
                                surface.release();
                            }
                            previewSurface.surface = null;
                        }
                        renderThread.previewSurface = null;
                    }
                    // Releases the ColorPipeline cache, which the next surface creation or frame
                    // rebuilds through initCache.
                    ColorPipeline.release();
                    break;
                }
                case MSG_SHUTDOWN: {
                    Pattern pattern = Logger2.LOG_PATTERN;
                    // Quitting ends Looper.loop in run, which then releases the EGL context.
                    Looper.myLooper().quit();
                    break;
                }
                case MSG_FRAME_RENDER: {
                    // Rebuilds the timestamp split by sendFrame; the mask stops the low word's
                    // sign from filling the high bits. For example, 3000000000 travels as msb 0
                    // and lsb -1294967296, and masking restores 3000000000. Negative results are
                    // clamped to 0.
                    long presentationTime = (long) msg.arg1 << 32 | msg.arg2 & 0xFFFFFFFFL;
                    if (presentationTime < 0) {
                        presentationTime = 0;
                    }
                    Object obj = msg.obj;
                    // Any other object type is dropped without rendering.
                    if (obj instanceof FrameInfo) {
                        FrameInfo frame = (FrameInfo) obj;
                        processFrame(renderThread, presentationTime, frame, false);
                    }
                    break;
                }
                case MSG_ENC_SURFACE_CREATED:
                case MSG_ENC_SURFACE_CHANGED:
                    break;
                // msg.obj must be the ExportRecorder and arg1 the encoder's color mode. Without a
                // valid codec input surface nothing changes. If the owner is gone, hdrEncode keeps
                // its previous value and the log shows supportColorMode as -1.
                case MSG_ENC_STARTED: {
                    Object obj = msg.obj;
                    if (obj instanceof ExportRecorder) {
                        ExportRecorder rec = (ExportRecorder) obj;
                        int encColorMode = msg.arg1;
                        Surface surface = null;
                        CodecConfigurator enc = rec.videoCodec;
                        if (enc != null) {
                            surface = enc.surface;
                        }
                        if (surface != null && surface.isValid()) {
                            // sink is stored before the eglCore check, so it is updated even when
                            // no encoder surface can be created.
                            renderThread.sink = new WeakReference<>(rec);
                            RenderOwner owner = renderThread.owner.get();
                            int supportColorMode = -1;
                            if (owner != null) {
                                supportColorMode = owner.colorMode;
                                renderThread.hdrEncode = supportColorMode == 1 && encColorMode == 1;
                            }
                            Logger2.info("Init encode Surface, support colorMode: " + supportColorMode + " encode colorMode: " + encColorMode);
                            if (renderThread.eglCore == null) {
                                Logger2.error("can not create encoder Surface");
                            } else {
                                renderThread.encodeSurface = new EglWindowSurface(renderThread.eglCore, surface, true, renderThread.hdrEncode);
                                renderThread.encodeSurface.makeCurrent();
                                ColorPipeline.initCache();
                                if (renderThread.texState == null) {
                                    renderThread.texState = new TextureState();
                                }
                                renderThread.surfaceReady = true;
                            }
                        }
                    }
                    break;
                }
                // Sets isRunning, so from the next frame on processFrame routes frames to
                // drawFrame; restarting the counter at 0 makes the first encoded frame carry
                // timestamp 0.
                case MSG_ENC_RESET_PTS: {
                    int timeScale2 = msg.arg1;
                    Pattern pattern = Logger2.LOG_PATTERN;
                    renderThread.isRunning = true;
                    renderThread.timeScale = timeScale2;
                    renderThread.presentationTimeUs = 0;
                    break;
                }
                // Releases only the encoder surface; texState, ColorPipeline and sink stay in
                // place for the preview.
                case MSG_ENC_STOPPED: {
                    renderThread.isRunning = false;
                    EglWindowSurface encodeSurface = renderThread.encodeSurface;
                    if (encodeSurface != null) {
                        EGLSurface eglSurface = encodeSurface.eglSurface;
                        EGL14.eglDestroySurface(encodeSurface.eglCore.display, eglSurface);
                        encodeSurface.eglSurface = EGL14.EGL_NO_SURFACE;
                        encodeSurface.height = -1;
                        encodeSurface.width = -1;
                        Surface surface = encodeSurface.surface;
                        if (surface != null) {
                            if (encodeSurface.releaseSurface) {
                                surface.release();
                            }
                            encodeSurface.surface = null;
                        }
                        renderThread.encodeSurface = null;
                    }
                    Pattern pattern = Logger2.LOG_PATTERN;
                    break;
                }
                // Works like MSG_FRAME_RENDER but with dual rendering, so during export the frame
                // goes to both the encoder and the preview. A null obj renders an empty FrameInfo.
                case MSG_ONE_SHOT: {
                    long oneShotTimeUs = (long) msg.arg1 << 32 | msg.arg2 & 0xFFFFFFFFL;
                    if (oneShotTimeUs < 0) {
                        oneShotTimeUs = 0;
                    }
                    Object objOneShot = msg.obj;
                    FrameInfo frameOneShot = objOneShot == null ? new FrameInfo() : (FrameInfo) objOneShot;
                    processFrame(renderThread, oneShotTimeUs, frameOneShot, true);
                    break;
                }
                // Only stops routing frames to the encoder; the encoder surface and timestamp
                // counter stay, and a later MSG_ENC_RESET_PTS restarts the counter from 0.
                case MSG_ENC_PAUSE:
                    renderThread.isRunning = false;
                    break;
                // arg1 and arg2 carry the expected preview width and height. The HDR mode is
                // refreshed from the owner, and the buffers are swapped only when the surface size
                // differs from the given size. A negative cached dimension is queried from EGL
                // first.
                case MSG_COLOR_CHANGE: {
                    int width1 = msg.arg1;
                    int height1 = msg.arg2;
                    EglWindowSurface surface = renderThread.previewSurface;
                    if (surface != null) {
                        surface.makeCurrent();
                        RenderOwner owner = renderThread.owner.get();
                        if (owner != null) {
                            renderThread.isHdr = owner.colorMode == 1;
                        }
                        renderThread.previewSurface.setHdr(renderThread.isHdr);
                        EglWindowSurface currentSurface = renderThread.previewSurface;
                        int currentWidth = currentSurface.width;
                        if (currentWidth < 0) {
                            EGLSurface eglSurface = currentSurface.eglSurface;
                            EglCore core = currentSurface.eglCore;
                            int[] value = new int[1];
                            EGL14.eglQuerySurface(core.display, eglSurface, EGL14.EGL_WIDTH, value, 0);
                            currentWidth = value[0];
                        }
                        if (currentWidth == width1) {
                            EglWindowSurface currentSurface1 = renderThread.previewSurface;
                            int currentHeight = currentSurface1.height;
                            if (currentHeight < 0) {
                                EGLSurface eglSurface = currentSurface1.eglSurface;
                                EglCore core = currentSurface1.eglCore;
                                int[] value = new int[1];
                                EGL14.eglQuerySurface(core.display, eglSurface, EGL14.EGL_HEIGHT, value, 0);
                                currentHeight = value[0];
                            }
                            if (currentHeight == height1) {
                                break;
                            }
                        }
                        // A size mismatch swaps buffers once so the surface presents at its new
                        // size without waiting for the next frame.
                        Logger2.info("surfaceSizeChange swap buffers");
                        EglWindowSurface swapSurface = renderThread.previewSurface;
                        EGLSurface eglSurface = swapSurface.eglSurface;
                        EGL14.eglSwapBuffers(swapSurface.eglCore.display, eglSurface);
                    }
                    break;
                }
                case MSG_SET_CLEAR_COLOR: {
                    // arg1 holds the clear color as ARGB.
                    int colorId = msg.arg1;
                    if (renderThread.clearColor == null) {
                        renderThread.clearColor = new float[4];
                    }
                    float[] color = renderThread.clearColor;
                    // For example, 0x80FF0000 gives red 1.0, green 0, blue 0 and alpha 128/255 ≈
                    // 0.502; the unsigned shift keeps alpha from turning negative.
                    color[0] = (colorId >> 16 & 0xff) / 255.0f;
                    color[1] = (colorId >> 8 & 0xff) / 255.0f;
                    color[2] = (colorId & 0xff) / 255.0f;
                    color[3] = (colorId >>> 24) / 255.0f;
                    break;
                }
                default:
                    LogUtil.logMessage("unknown message ", what);
                    break;
            }
        }
    }

    /**
     * Returns at once when no surface has created texState. During export the frame first goes to
     * drawFrame with renderLevel forced to 100, and the caller's renderLevel is restored
     * afterwards for the preview. Non-dual frames stop after encoding. Preview drawing then
     * prepares the frame before checking the surface, so frame.prepared is set even when there is
     * no preview to draw on.
     */
    public static void processFrame(RenderThread renderThread, long presentationTimeUs, FrameInfo frame,
                                    boolean isDualRendering) {
        try {
            long stepWhen = System.currentTimeMillis();
            Pattern pattern = Logger2.LOG_PATTERN;
            if (renderThread.texState == null) {
                return;
            }
            ColorPipeline.initCache();

            RenderOwner.Callback callback;
            int finalColorMode = frame.renderLevel;
            if (renderThread.isRunning) {
                frame.renderLevel = 100;
                renderThread.drawFrame(presentationTimeUs, frame);
                callback = renderThread.callback;
                if (callback != null) {
                    ((EditorCallback) callback).onDrawFinished(presentationTimeUs);
                }

                if (!isDualRendering) {
                    return;
                }
            }

            frame.renderLevel = finalColorMode;
            frame.prepared = renderThread.texState.prepare(frame);
            if (renderThread.previewSurface == null || !renderThread.surfaceReady) {
                return;
            }
            stepWhen = System.currentTimeMillis();
            GlUtils.checkGlError("draw start");
            renderThread.previewSurface.makeCurrent();

            // The frame's own hdrMode decides the preview's HDR state here, overriding the value
            // taken from the owner at creation.
            renderThread.isHdr = frame.hdrMode == 1;
            renderThread.previewSurface.setHdr(renderThread.isHdr);

            if (renderThread.clearColor != null) {
                GlUtils.clearColor(
                        renderThread.clearColor[0],
                        renderThread.clearColor[1],
                        renderThread.clearColor[2],
                        renderThread.clearColor[3]
                );
            } else {
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            }

            stepWhen = System.currentTimeMillis();
            stepWhen = System.currentTimeMillis();
            // onDraw runs after the clear and before capture and texture rendering, so callback
            // drawing sits under the frame's texture render.
            callback = renderThread.callback;
            if (callback != null) {
                ((EditorCallback) callback).onDraw(presentationTimeUs, frame);
            }

            // A capture reads from a copy of the current texture. In color mode 1 the copy goes
            // through ColorPipeline first. The texture read is deleted once the bitmap is read.
            if (renderThread.captureRequested) {
                // The capture copies the texture so the original stays intact for rendering; a
                // zero texture id is not deleted.
                if (renderThread.frameListener != null) {
                    TextureState texState = renderThread.texState;
                    int textureId;
                    if (texState.colorMode == 1) {
                        textureId = ColorPipeline.runWithDefaults(GlUtils.copyTexture(texState.textureId));
                    } else {
                        textureId = GlUtils.copyTexture(texState.textureId);
                    }
                    Bitmap bitmap = GlUtils.readBitmap(textureId);
                    if (textureId != 0) {
                        GlUtils.deleteTexture(textureId);
                    }
                    ((HuaweiVideoEditor.a_2.a) renderThread.frameListener).a(bitmap);
                }
                // Cleared even without a listener, so each request serves at most one frame; an
                // exception before this point leaves it set, and the next frame retries.
                renderThread.captureRequested = false;
                // Returning here skips caching, rendering, the swap and onDrawFinished for this
                // frame.
                if (renderThread.stopPending) {
                    renderThread.stopPending = false;
                    return;
                }
            }
            // Frames of type 3 and frames marked skipCache render without updating the texture
            // cache.
            if (frame.type != 3 && !frame.skipCache) {
                renderThread.texState.cacheFrame(frame, renderThread.isHdr);
            }
            // false selects preview rendering; drawFrame passes true for the encoder.
            renderThread.texState.render(frame, false, renderThread.isHdr);
            stepWhen = System.currentTimeMillis();
            stepWhen = System.currentTimeMillis();
            EglWindowSurface previewSurface = renderThread.previewSurface;
            EGLSurface eglSurface = previewSurface.eglSurface;
            EGL14.eglSwapBuffers(previewSurface.eglCore.display, eglSurface);
            stepWhen = System.currentTimeMillis();
            GlUtils.checkGlError("draw done");
            // Notified only after a successful swap, using the callback read before onDraw.
            if (callback != null) {
                ((EditorCallback) callback).onDrawFinished(presentationTimeUs);
            }
            stepWhen = System.currentTimeMillis();

        } catch (RuntimeException e) {
            LogUtil.logException(e, "frameAvailable error ");
        }
    }

    /**
     * Draws one frame into the encoder surface. The timestamp handed to the encoder comes from
     * this thread's own counter, not from the presentationTimeUs argument. That counter restarts
     * at 0 on MSG_ENC_RESET_PTS and advances one frame at timeScale frames a second (the frame grid the recorder stamps its samples on) after every frame.
     */
    public final void drawFrame(long presentationTimeUs, FrameInfo frame) {
        RenderOwner.Callback callback;
        Pattern pattern;
        try {
            // Checked again here, because a pause can arrive between processFrame's check and this
            // call.
            if (!isRunning) {
                return;
            }
            // texState and encodeSurface must be set; if either is null, the resulting
            // NullPointerException is caught below and only this frame is lost.
            frame.prepared = texState.prepare(frame);
            encodeSurface.makeCurrent();
            long stepWhen = System.currentTimeMillis();
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            callback = this.callback;
            if (callback != null) {
                ((EditorCallback) callback).onDraw(presentationTimeUs, frame);
            }
            // Unlike the preview path, skipCache is not consulted, so only type 3 frames skip the
            // cache.
            if (frame.type != 3) {
                pattern = Logger2.LOG_PATTERN;
                texState.cacheFrame(frame, encodeSurface.hdr);
            }
            texState.render(frame, true, encodeSurface.hdr);
            stepWhen = System.currentTimeMillis();
            pattern = Logger2.LOG_PATTERN;
            stepWhen = System.currentTimeMillis();
            EglWindowSurface surface = encodeSurface;
            // The frame is stamped with the counter's value before it advances; for example, 33333
            // µs becomes 33333000 ns for EGL.
            long presentationTimeNs = this.presentationTimeUs * 1000L;
            EGLSurface eglSurface = surface.eglSurface;
            EGLExt.eglPresentationTimeANDROID(surface.eglCore.display, eglSurface, presentationTimeNs);
            this.presentationTimeUs = EditorUtils.quantizeTime(this.presentationTimeUs, timeScale);
            // The HDR metadata is computed from a copy of the current texture with fixed config
            // values, then attached to the codec before the swap that submits this frame.
            if (encodeSurface.hdr) {
                metaConfig.redGain = 6;
                metaConfig.greenGain = 6;
                metaConfig.maxLuminance = 1000.0f;
                metaConfig.minLuminance = 1000.0f;
                int textureId = GlUtils.copyTexture(texState.textureId);
                int[] size = GlUtils.getTextureSize(textureId);
                ColorPipeline.calculateMetadata(metaConfig, textureId, size[0], size[1], metaResult);
                GlUtils.deleteTexture(textureId);
                DynamicMetadataParser parser = new DynamicMetadataParser();
                parser.h = metaResult.top;
                parser.b = metaResult.left;
                parser.d_3 = metaResult.right;
                parser.f = metaResult.bottom;
                byte[] hdr10Meta = parser.a();
                // If the recorder has been collected, the metadata is skipped, but the frame is
                // still swapped.
                ExportRecorder recorder = sink.get();
                if (recorder != null) {
                    // stopLock guards videoCodec, which the recorder can change from another
                    // thread.
                    synchronized (recorder.stopLock) {
                        CodecConfigurator codec = recorder.videoCodec;
                        if (codec != null) {
                            codec.setHdr10PlusMetadata(hdr10Meta);
                        }
                    }
                }
            }
            EglWindowSurface swapSurface = encodeSurface;
            EGLSurface swapEglSurface = swapSurface.eglSurface;
            // Swapping the encoder surface hands the rendered frame, with the timestamp set above,
            // to the encoder.
            EGL14.eglSwapBuffers(swapSurface.eglCore.display, swapEglSurface);
            stepWhen = System.currentTimeMillis();
            stepWhen = System.currentTimeMillis();
        } catch (RuntimeException e) {
            LogUtil.logException(e, "draw error:");
        }
    }

    /**
     * Has no methods; processFrame casts the listener to HuaweiVideoEditor.a_2.a before delivering
     * the bitmap, so any listener installed must be of that type.
     */
    public interface FrameListener {
    }
}
