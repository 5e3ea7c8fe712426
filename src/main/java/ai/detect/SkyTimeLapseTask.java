/*
 * Renders a time-lapse video from one bitmap. It prepares an encoder input Surface of the bitmap's
 * size, wraps it in EglCore, and runs the session analyzer on the same frame up to 90 times. Each
 * returned mask is drawn with BitmapDrawer, stamped with a presentation time at 30 frames per
 * second and swapped into the encoder, with progress sent to the callback's listener. Clearing
 * TimeLapseSession.running stops the loop between frames. Afterwards the task signals end of
 * input, deletes the shader program and releases EGL.
 */
package ai.detect;

import logutil.LogUtil;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.SparseArray;
import android.view.Surface;

import analyzer.FrameData;
import app.render3.MirrorFadeProgram;
import render.GlUtils;
import app.util3.Logger2;
import timelapse.analyzer.SegmentResult;
import ai.features.ResultCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Pattern;

public final class SkyTimeLapseTask implements Runnable {
    public final TimeLapseSession engine;

    public final Bitmap bitmap;

    public final long startTime;

    public final TimeLapseResultListener callback;

    public final String tag;

    @Override
    public final void run() {
        Bitmap bitmap = this.bitmap;
        TimeLapseResultListener callback = this.callback;
        TimeLapseSession timeLapseSession = this.engine;
        try {
            TimeLapseEncoder timeLapseEncoder = timeLapseSession.encoder;
            // The frame rate is set before prepareSurface and matches the divisor of 30 used in
            // the presentation times below.
            timeLapseEncoder.frameRate = 30;
            Surface prepareSurface = timeLapseEncoder.prepareSurface(bitmap.getWidth(), bitmap.getHeight());
            timeLapseSession.encoder.finishTask = new Object() {
            };
            EglCore eglCore = new EglCore(prepareSurface);
            eglCore.initEgl();
            EGLDisplay eGLDisplay = eglCore.display;
            EGLSurface eGLSurface = eglCore.surface;
            // The context must be current on this thread before any of the GL calls that follow.
            if (!EGL14.eglMakeCurrent(eGLDisplay, eGLSurface, eGLSurface, eglCore.context)) {
                throw new RuntimeException("eglMakeCurrent failed");
            }
            BitmapDrawer bitmapDrawer = new BitmapDrawer();
            bitmapDrawer.program = new MirrorFadeProgram();
            // Identity matrices leave vertex positions and texture coordinates untransformed.
            Matrix.setIdentityM(bitmapDrawer.mvpMatrix, 0);
            Matrix.setIdentityM(bitmapDrawer.texMatrix, 0);
            // Swaps the V coordinate so the bottom corners sample v=1 and the top corners v=0,
            // flipping the image vertically relative to BitmapDrawer's default. texBuffer is
            // rebuilt because drawBitmap reads only that buffer.
            bitmapDrawer.texCoords = new float[]{0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
            bitmapDrawer.texBuffer = GlUtils.toFloatBuffer(bitmapDrawer.texCoords);
            FrameData frameData = new FrameData(bitmap);
            // Without an analyzer, the task reports 20101 (when a callback is set) and returns
            // straight away, skipping the loop and everything after it.
            if (timeLapseSession.analyzer == null) {
                Logger2.error("alveLorAnalyzer is null!");
                if (callback != null) {
                    ((AlveLorCallback) callback).reportError(20101, "alveLorAnalyzer is null!");
                    return;
                }
                return;
            }
            int i = 0;
            // Up to 90 frames, which is 3 seconds at 30 fps, each a fresh analysis of the same
            // FrameData.
            while (i < 90 && timeLapseSession.running) {
                long currentTimeMillis = System.currentTimeMillis();
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                SparseArray<SegmentResult> analyseFrame;
                // Only the first frame of the session's first run passes TRUE; firstFrame is then
                // cleared, so later frames and later runs on the same session pass FALSE.
                if (i == 0 && timeLapseSession.firstFrame) {
                    analyseFrame = timeLapseSession.analyzer.analyseFrame(frameData, arrayList2, arrayList, Boolean.TRUE);
                    timeLapseSession.firstFrame = false;
                } else {
                    analyseFrame = timeLapseSession.analyzer.analyseFrame(frameData, arrayList2, arrayList, Boolean.FALSE);
                }
                // Analysis time and frame count accumulate on the session across runs.
                timeLapseSession.totalTime = (System.currentTimeMillis() - currentTimeMillis) + timeLapseSession.totalTime;
                timeLapseSession.frameCount++;
                if (analyseFrame.size() > 0) {
                    int i2 = analyseFrame.get(0).left;
                    // The first result's left value must be 1, 2 or 3; any other value ends the
                    // loop, with error 20101 reported when a callback is set.
                    if (i2 != 1 && i2 != 2 && i2 != 3) {
                        if (callback != null) {
                            ((AlveLorCallback) callback).reportError(20101, "no sky or water");
                        }
                        break;
                    }
                    Bitmap bitmap2 = analyseFrame.get(0).mask;
                    // Frames with no mask, or arriving after running was cleared, draw nothing but
                    // still advance i, so later presentation times keep their spacing.
                    if (bitmap2 != null && timeLapseSession.running) {
                        try {
                            bitmapDrawer.drawBitmap(bitmap2, bitmap2.getWidth(), bitmap2.getHeight());
                            // presentation time in nanoseconds at 30 frames per second
                            EGLExt.eglPresentationTimeANDROID(eglCore.display, eglCore.surface, i * 1000000L / 30L * 1000L);
                            EGL14.eglSwapBuffers(eglCore.display, eglCore.surface);
                            AlveLorCallback alveLorCallback = (AlveLorCallback) callback;
                            Pattern pattern = Logger2.PATTERN;
                            ResultCallback resultCallback = alveLorCallback != null ? alveLorCallback.listener : null;
                            if (resultCallback != null) {
                                // Progress runs from 0 at the first frame to 98 at the last (i=89
                                // gives 98.9, truncated); i=45 gives 50.
                                resultCallback.onProgress((int) ((i * 100.0d) / 90.0d));
                            }
                            // The mask is recycled only after it has been drawn, swapped and the
                            // progress callback has returned.
                            bitmap2.recycle();
                        } catch (IllegalStateException e) {
                            if (callback != null) {
                                ((AlveLorCallback) callback).reportError(20112, "mediaCodec running failed " + e.getMessage());
                                break;
                            }
                        }
                    }
                }
                i++;
            }
            // End of stream is signalled on the codec itself, because its input comes from the
            // Surface; a missing codec or a codec in the wrong state only logs a warning.
            MediaCodec mediaCodec = timeLapseSession.encoder.codec;
            if (mediaCodec == null) {
                Logger2.warn("stop codec but codec null return!");
            } else {
                try {
                    mediaCodec.signalEndOfInputStream();
                } catch (IllegalStateException e) {
                    Logger2.warn("stop codec but codec error :" + e.getLocalizedMessage());
                }
            }
            MirrorFadeProgram shaderProgram = bitmapDrawer.program;
            // Deletes the program while the context is still current, then marks it deleted with
            // -1 before EGL is released.
            GLES20.glDeleteProgram(shaderProgram.programId);
            shaderProgram.programId = -1;
            eglCore.release();
        } catch (IOException e2) {
            LogUtil.logException(e2, LogUtil.newBuilder("video encoder prepare error : "));
            if (callback != null) {
                ((AlveLorCallback) callback).reportError(20112, LogUtil.newBuilder("video encoder prepare error : ").append(e2.getMessage()).toString());
            }
        }
    }

    public SkyTimeLapseTask(TimeLapseSession timeLapseSession, Bitmap bitmap, long j, AlveLorCallback alveLorCallback, String str) {
        this.engine = timeLapseSession;
        this.bitmap = bitmap;
        this.startTime = j;
        this.callback = alveLorCallback;
        this.tag = str;
    }
}
