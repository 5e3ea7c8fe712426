/*
 * Runs the renderer's GL work on one looper thread, keyed by message code: 1 attaches an output
 * surface or builds EGL on a SurfaceTexture, 2 records a new view size, 3 tears the surface down,
 * 4 draws one frame and 5 prepares the beauty analyzer. A frame flows from the camera texture
 * through filter 0 into an offscreen texture, optionally through remote face analysis, then
 * through filter 1 onto the screen before the buffers swap. RenderState holds the filters,
 * buffers, sizes and prepared flag these steps share, and queued tasks run before every message.
 */
package render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.view.Surface;
import android.view.SurfaceHolder;

import beauty.BeautyAnalyzer;
import beauty.ImageSize;

import beauty.ipc.BeautyExtras;
import beauty.ipc.BeautyFrame;
import beauty.ipc.BeautyParams;
import beauty.ipc.BeautyStatus;
import beauty.ipc.RemoteBeautyDelegate;

import beauty2.BeautyCreatorBridge;
import beauty2.BeautyManager;

import ai.detect.SegmentationConfig;
import ai.detect.Tracer;

import ai.features.FloatBounds;
import ai.features.SegmentationParams;

import app.util3.Logger2;
import app.ai.callbacks.DelegateHolder;

import app.detect.DetectionResult;

import app.render.EglCore;
import app.render.EglSurface;

import filter.BoundsOptions;
import filter.GlFilter;
import filter.SurfaceTextureFilter;

import layout.LayoutConfig;


import androidx.collection.b_2;

import java.lang.ref.WeakReference;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public final class RenderHandler extends Handler {
    /**
     * Held weakly so a pending message does not keep the renderer alive; once the renderer is
     * collected, every message is ignored.
     */
    public final WeakReference<GlRenderer> rendererRef;
    /**
     * Guarded by this handler's monitor; each task runs once, in insertion order, at the start of
     * the next handled message.
     */
    public final ArrayList<Runnable> pendingTasks = new ArrayList<>();

    public RenderHandler(Looper looper, GlRenderer renderer) {
        super(looper);
        this.rendererRef = new WeakReference<>(renderer);
    }

    @Override
    public final void handleMessage(Message message) {
        // When the renderer is gone, pending tasks are also left queued.
        if (this.rendererRef.get() == null) {
            return;
        }
        // Queued work runs before the message itself, so its effects are visible to this step.
        runPendingTasks();
        GlRenderer renderer = this.rendererRef.get();
        int what = message.what;
        if (what == 1) {
            // Attach the output surface, or set up EGL on a SurfaceTexture
            Object obj = message.obj;
            Surface surface;
            // SurfaceHolder and Surface both end in createSurface. A SurfaceTexture instead gets
            // its own EGL core and window, and any other object is ignored.
            if (obj instanceof SurfaceHolder) {
                surface = ((SurfaceHolder) obj).getSurface();
            } else if (obj instanceof Surface) {
                surface = (Surface) obj;
            } else {
                if (obj instanceof SurfaceTexture) {
                    // The new core and surface are stored on the renderer so that later draw
                    // messages can make the surface current and swap it.
                    EglCore eglCore = new EglCore();
                    renderer.eglCore = eglCore;
                    renderer.eglSurface = new EglSurface(eglCore, (SurfaceTexture) obj);
                    renderer.eglSurface.makeCurrent();
                    // Fixes the GL state and sets a transparent black clear color for this fresh
                    // context.
                    GLES20.glDisable(3024);
                    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
                    GLES20.glEnable(2884);
                    GLES20.glEnable(2929);
                    // Requires the renderer's view to still be referenced, since its context is
                    // read here without a null check.
                    Context context = renderer.viewRef.get().getContext();
                    // init creates the coordinate buffers and both filters; until it has run, a
                    // draw finds no filters and goes straight to the swap.
                    renderer.renderState.init(context);
                }
                return;
            }
            renderer.createSurface(surface);
        } else if (what == 2) {
            // View size changed
            int viewWidth = message.arg1;
            int viewHeight = message.arg2;
            RenderState state = renderer.renderState;
            state.viewWidth = viewWidth;
            state.viewHeight = viewHeight;
            // Coordinates and framebuffers depend on the texture size, and updateCoordinates
            // divides by it, so they wait until both texture dimensions are nonzero.
            if (state.textureWidth != 0 && state.textureHeight != 0) {
                state.updateCoordinates();
                state.updateFramebuffers();
            }
        } else if (what == 3) {
            renderer.destroySurface();
        } else if (what == 4) {
            // Draw a frame
            if (renderer.eglSurface == null || renderer.surfaceTextureRef == null || renderer.surfaceTextureRef.get() == null) {
                // Without a surface or a live SurfaceTexture there is nothing to draw into or
                // sample, so the frame is dropped without a swap.
                return;
            }
            renderer.eglSurface.makeCurrent();
            // The texture update happens under the renderer's monitor, so it cannot interleave
            // with other code that locks the same object.
            synchronized (renderer) {
                SurfaceTexture surfaceTexture = renderer.surfaceTextureRef.get();
                renderer.updateTexture(surfaceTexture);
                surfaceTexture.getTimestamp();
            }
            int textureId = renderer.textureId;
            // A texture id of -1 means no texture exists yet, so the frame returns before any
            // drawing or swap.
            if (textureId == -1) {
                return;
            }
            RenderState state = renderer.renderState;
            float[] transformMatrix = renderer.transformMatrix;
            SparseArray<GlFilter> filters = state.filters;
            // Both filter slots must be filled; otherwise nothing is drawn, but the buffers are
            // still swapped.
            if (filters.get(0) != null && filters.get(1) != null) {
                // The input filter receives the transform matrix the renderer kept from the
                // texture update before it draws.
                if (filters.get(0) instanceof SurfaceTextureFilter) {
                    ((SurfaceTextureFilter) filters.get(0)).transformMatrix = transformMatrix;
                }
                GlFilter inputFilter = filters.get(0);
                FloatBuffer inputVertices = state.defaultVertices;
                FloatBuffer inputTexCoords = state.defaultFlipCoords;
                if (textureId != -1) {
                    // The offscreen pass needs a framebuffer from updateFramebuffers, an
                    // initialized program and the enabled flag. If any of these is missing, the
                    // raw texture goes straight on.
                    if (inputFilter.framebuffers != null && inputFilter.initialized && inputFilter.enabled) {
                        GLES20.glViewport(0, 0, inputFilter.frameWidth, inputFilter.frameHeight);
                        GLES20.glBindFramebuffer(36160, inputFilter.framebuffers[0]);
                        GLES20.glUseProgram(inputFilter.program);
                        // Queued draw tasks run after the program is in use, so any uniforms they
                        // set apply to this pass, and each task runs only once.
                        while (!inputFilter.drawTasks.isEmpty()) {
                            inputFilter.drawTasks.removeFirst().run();
                        }
                        inputFilter.drawTexture(textureId, inputVertices, inputTexCoords);
                        GLES20.glUseProgram(0);
                        GLES20.glBindFramebuffer(36160, 0);
                        // From here on, the offscreen result replaces the camera texture as input
                        // to analysis and to the output pass.
                        textureId = inputFilter.frameTextures[0];
                    }
                }
                LayoutConfig layoutConfig = state.layoutConfig;
                // Face analysis runs only when the layout does not disable it, and its remote
                // steps also need the prepared flag set by message 5.
                if (!layoutConfig.analysisDisabled) {
                    boolean prepared = state.prepared;
                    BeautyCreatorBridge bridge = BeautyCreatorBridge.Holder.INSTANCE;
                    BeautyManager manager = BeautyManager.Holder.INSTANCE;
                    if (prepared) {
                        int width = state.textureWidth;
                        // lastWidth and lastHeight start at 0, so the first prepared frame with a
                        // real size always sends a resize. After that, a resize goes out only when
                        // the texture size changes, for example from 720x1280 to 1080x1920.
                        if (width != state.lastWidth || state.textureHeight != state.lastHeight) {
                            state.lastWidth = width;
                            int height = state.textureHeight;
                            state.lastHeight = height;
                            // The holder's delegate is expected to be SegmentationParams; the new
                            // frame size is stored there for the per-frame request below.
                            SegmentationParams resizeParams = (SegmentationParams) state.detectorHolder.delegate;
                            Logger2.info("enter resize textureWidth " + width + " imgHeight " + height);
                            resizeParams.frameWidth = width;
                            resizeParams.frameHeight = height;
                            SegmentationConfig resizeConfig = resizeParams.config;
                            // Without a configured analyzer, only the stored size changes and no
                            // remote call is made.
                            if (resizeConfig != null && resizeConfig.model != null) {
                                Logger2.info("resize  imgWidth: " + width + " imgHeight " + height);
                                ImageSize imageSize = new ImageSize();
                                imageSize.width = width;
                                imageSize.height = height;
                                BeautyAnalyzer analyzer = resizeConfig.model;
                                Logger2.info("resize Enter!");
                                Bundle bundle = analyzer.config.toBundle();
                                bundle.putString("com.huawei.hms.client.service.name:video-editor-ai",
                                        "video-editor-ai-Beauty:1.8.0.300");
                                BeautyExtras extras = new BeautyExtras(bundle, BeautyAnalyzer.modelPath);
                                BeautyParams resizeRequest = BeautyAnalyzer.buildParams(imageSize);
                                // The manager is initialized lazily and only once: a non-negative
                                // result from initialize marks it ready, while a failure is
                                // retried on the next call.
                                if (!manager.initialized && manager.initialize(extras) >= 0) {
                                    manager.initialized = true;
                                }
                                String errorMessage = null;
                                // Failures are collected into one message and logged instead of
                                // thrown, so an unavailable service never stops the render loop.
                                if (!manager.initialized) {
                                    errorMessage = "detectFromRemote|is not initialed, return!";
                                } else {
                                    IInterface delegate = bridge.getDelegate();
                                    if (delegate == null) {
                                        errorMessage = "detectFromRemote|delegate is null, return!";
                                    } else {
                                        try {
                                            // Only a RemoteBeautyDelegate can take the request;
                                            // any other delegate is skipped without an error.
                                            if (delegate instanceof RemoteBeautyDelegate) {
                                                ((RemoteBeautyDelegate) delegate).submitParams(resizeRequest);
                                            }
                                        } catch (Exception e) {
                                            errorMessage = "detectFromRemote|has exception: " + e;
                                        }
                                    }
                                }
                                if (errorMessage != null) {
                                    Logger2.error(errorMessage);
                                }
                            }
                        }
                    }
                    if (state.prepared) {
                        BoundsOptions options = layoutConfig.options;
                        // The layout's bounds and scale are copied into the params on every
                        // analysed frame, so option changes take effect on the next frame.
                        FloatBounds floatBounds = new FloatBounds(options.left, options.top, options.right, options.bottom, options.scale);
                        SegmentationParams optionParams = (SegmentationParams) state.detectorHolder.delegate;
                        Logger2.info("enter updateOptions");
                        optionParams.bounds = floatBounds;
                        // Turns off a capability that the SurfaceTexture setup enabled, and it
                        // stays off for later frames.
                        GLES20.glDisable(2884);
                        SegmentationParams frameParams = (SegmentationParams) state.detectorHolder.delegate;
                        long currentTimeMillis = System.currentTimeMillis();
                        SegmentationConfig frameConfig = frameParams.config;
                        // Without a segmentation config, no request is built; only the API call is
                        // reported, with the current time.
                        if (frameConfig != null) {
                            int frameWidth = frameParams.frameWidth;
                            int frameHeight = frameParams.frameHeight;
                            FloatBounds frameBounds = frameParams.bounds;
                            float left = frameBounds.left;
                            // The mask buffer's length comes from config.version, which the
                            // prepare step sets from the remote status.
                            byte[] buffer = new byte[frameConfig.version];
                            int shape = -1;
                            BeautyAnalyzer frameAnalyzer = frameConfig.model;
                            if (frameAnalyzer != null) {
                                Logger2.info("analyseFrame Enter!");
                                Bundle bundle = frameAnalyzer.config.toBundle();
                                bundle.putString("com.huawei.hms.client.service.name:video-editor-ai",
                                        "video-editor-ai-Beauty:1.8.0.300");
                                BeautyExtras extras = new BeautyExtras(bundle, BeautyAnalyzer.modelPath);
                                // The request carries the offscreen texture id, the frame size and
                                // the bounds; left and right are each written into two fields.
                                BeautyParams request = new BeautyParams();
                                request.mode = textureId;
                                request.level = frameWidth;
                                request.style = frameHeight;
                                request.smooth = left;
                                request.whiten = frameBounds.top;
                                float right = request.ruddy = frameBounds.right;
                                request.contrast = frameBounds.bottom;
                                request.saturation = frameBounds.scale;
                                request.sharpen = 1.0f;
                                request.shape = shape;
                                request.mask = buffer;
                                request.brightness = left;
                                request.warmth = right;
                                request.filterType = 0;
                                request.quality = 0;
                                // Uses the same lazy, one-time initialization as the resize step.
                                if (!manager.initialized && manager.initialize(extras) >= 0) {
                                    manager.initialized = true;
                                }
                                // results stays an empty list on every failure path, and only a
                                // RemoteBeautyDelegate is asked to detect faces.
                                List results;
                                if (!manager.initialized) {
                                    Logger2.error("detectFromRemote|is not initialed, return!");
                                    results = new ArrayList<>();
                                } else {
                                    IInterface delegate = bridge.getDelegate();
                                    if (delegate == null) {
                                        Logger2.error("detectFromRemote|delegate is null, return!");
                                        results = new ArrayList<>();
                                    } else {
                                        results = new ArrayList<>();
                                        try {
                                            if (delegate instanceof RemoteBeautyDelegate) {
                                                results = ((RemoteBeautyDelegate) delegate).detectFaces(request);
                                            }
                                        } catch (Exception e) {
                                            // Exceptions from the remote call are caught here, and
                                            // the list stays empty.
                                            b_2.g("detectFromRemote|has exception: ", e);
                                        }
                                    }
                                }
                                if (results == null) {
                                    Logger2.warn("convert|results is null!");
                                    new ArrayList<>();
                                } else {
                                    ArrayList<DetectionResult> converted = new ArrayList<>();
                                    for (int index = 0; index < results.size(); index++) {
                                        // Each result is cast to BeautyFrame, so the delegate must
                                        // return only such objects.
                                        BeautyFrame beautyFrame = (BeautyFrame) results.get(index);
                                        converted.add(new DetectionResult(beautyFrame.timestamp, beautyFrame.pixels));
                                    }
                                }
                            } else {
                                new ArrayList<>();
                            }
                        } else {
                            Tracer.reportApiCall(true, "AiColor_Color", currentTimeMillis);
                        }
                    }
                }
                // The output pass draws whatever texture survived the earlier steps. It uses the
                // cropped vertices and flipped coordinates, at the view size set by
                // updateFramebuffers.
                GlFilter outputFilter = filters.get(1);
                FloatBuffer outputVertices = state.vertices;
                FloatBuffer outputTexCoords = state.flipTexCoords;
                // The input pass bound the default framebuffer again, so this pass lands on the
                // window surface.
                if (outputFilter.initialized && textureId != -1 && outputFilter.enabled) {
                    GLES20.glViewport(0, 0, outputFilter.outputWidth, outputFilter.outputHeight);
                    // Clears to opaque black first, so areas outside the drawn quad do not keep
                    // earlier content.
                    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
                    GLES20.glClear(16384);
                    GLES20.glUseProgram(outputFilter.program);
                    while (!outputFilter.drawTasks.isEmpty()) {
                        outputFilter.drawTasks.removeFirst().run();
                    }
                    outputFilter.drawTexture(textureId, outputVertices, outputTexCoords);
                }
            }
            // Swapping presents the frame; it is reached on every draw message that passes the
            // early returns, even when the filters were missing.
            EglSurface eglSurface = renderer.eglSurface;
            EGL14.eglSwapBuffers(eglSurface.core.display, eglSurface.eglSurface);
        } else if (what == 5) {
            // Prepare the beauty analyzer
            RenderState state = renderer.renderState;
            // A holder is created on demand, since prepare may arrive before surface setup has
            // made one.
            if (state.detectorHolder == null) {
                state.detectorHolder = new DelegateHolder();
            }
            SegmentationParams segmentationParams = (SegmentationParams) state.detectorHolder.delegate;
            Logger2.info("enter prepare");
            SegmentationConfig segmentationConfig = segmentationParams.config;
            // Without a model, only the prepared flag is set, and per-frame analysis then makes no
            // remote request.
            if (segmentationConfig != null && segmentationConfig.model != null) {
                Logger2.info("init  imgWidth: 720 imgHeight 1280");
                long currentTimeMillis = System.currentTimeMillis();
                ImageSize imageSize = new ImageSize();
                // Initial analysis uses a fixed 720x1280 size; the first drawn frame then sends a
                // resize with the real texture size.
                imageSize.width = 720;
                imageSize.height = 1280;
                BeautyAnalyzer beautyAnalyzer = segmentationConfig.model;
                Logger2.info("init Enter!");
                Bundle bundle = beautyAnalyzer.config.toBundle();
                bundle.putString("com.huawei.hms.client.service.name:video-editor-ai",
                        "video-editor-ai-Beauty:1.8.0.300");
                BeautyExtras beautyExtras = new BeautyExtras(bundle, BeautyAnalyzer.modelPath);
                BeautyManager manager = BeautyManager.Holder.INSTANCE;
                BeautyParams request = BeautyAnalyzer.buildParams(imageSize);
                if (!manager.initialized && manager.initialize(beautyExtras) >= 0) {
                    manager.initialized = true;
                }
                // A fresh status is the fallback, so when any step fails, the config's version
                // takes that status's default.
                BeautyStatus status = new BeautyStatus();
                String errorMessage = null;
                if (!manager.initialized) {
                    errorMessage = "detectFromRemote|is not initialed, return!";
                } else {
                    IInterface delegate = BeautyCreatorBridge.Holder.INSTANCE.getDelegate();
                    if (delegate == null) {
                        errorMessage = "detectFromRemote|delegate is null, return!";
                    } else {
                        try {
                            if (delegate instanceof RemoteBeautyDelegate) {
                                status = ((RemoteBeautyDelegate) delegate).beautify(request);
                            }
                        } catch (Exception e) {
                            errorMessage = "detectFromRemote|has exception: " + e;
                        }
                    }
                }
                if (errorMessage != null) {
                    Logger2.error(errorMessage);
                }
                // This version sets the mask buffer length used by every later analysed frame.
                segmentationConfig.version = status.version;
                Logger2.info("init duration : " + (System.currentTimeMillis() - currentTimeMillis));
            }
            // prepared is set even when there was no model or the remote call failed, which lets
            // the draw step enter its analysis branches.
            state.prepared = true;
        }
    }

    /**
     * Holds this handler's monitor while running, so tasks added from other threads under the same
     * lock wait until the queue is drained.
     */
    public final void runPendingTasks() {
        synchronized (this) {
            while (!this.pendingTasks.isEmpty()) {
                // Removing from the front keeps first-in, first-out order; null entries are
                // dropped without running.
                Runnable runnable = this.pendingTasks.remove(0);
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
    }
}
