// Stand-in for the video-editing SDK's editor (com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor, not served
// by any registry): the engine is not rebuilt; this holds only the members the project calls.
package com.huawei.hms.videoeditor.sdk;

import android.os.Handler;

import java.lang.ref.WeakReference;

public class HuaweiVideoEditor {
    /** Told when a seek has finished. */
    public interface e {
        void onSeekFinished();
    }

    /** The timeline. */
    public final HVETimeLine k = new HVETimeLine(new WeakReference<>(this));

    /** The render thread's handler (the engine is not rebuilt: no render thread, null). */
    public Handler renderHandler;

    /** The span last asked to play. */
    public long playStart;
    public long playEnd;

    /** Plays the timeline from start to end (the engine is not rebuilt: the span is only kept). */
    public void w(long start, long end) {
        playStart = start;
        playEnd = end;
    }

    /** Times the preview was asked to refresh. */
    public int refreshCount;

    /** Refreshes the preview (the engine is not rebuilt: the request is only counted). */
    public void v() {
        refreshCount++;
    }

    /** The editor's id. */
    public String t;

    /** The time last sought to (ms). */
    public long seekTime;

    /** Seeks to time (the engine is not rebuilt: the time is only kept). */
    public void A(long time) {
        seekTime = time;
    }

    /** Seeks to time, then tells callback (the engine is not rebuilt: the time is only kept). */
    public void B(long time, e callback) {
        seekTime = time;
        callback.onSeekFinished();
    }

    public HVETimeLine r() {
        return k;
    }

    /** The editor's states. */
    public enum j_2 {
        IDLE, PLAY, COMPILE
    }

    /** Holds the state (a). */
    public static class h_2 {
        public volatile j_2 a = j_2.IDLE;
    }

    /** Runs the timeline's lanes up to a time. */
    public static class l_2 {
        public long time;

        public void a(HVETimeLine timeLine, long time, boolean export) {
            this.time = time;
        }

        /** The same for the audio lanes. */
        public void d(HVETimeLine timeLine, long time, boolean export) {
            this.time = time;
        }
    }

    public final h_2 g = new h_2();
    public final l_2 l = new l_2();
    /** The editor's id. */
    public String C = java.util.UUID.randomUUID().toString();
    /** Last frame time rendered and the last export part ended. */
    public long renderedTime;
    public long partStart;
    public long partEnd;
    public int partFrameRate;

    /** Renders the frame at time (the engine is not rebuilt: the time is only kept). */
    public void y(long time) {
        renderedTime = time;
    }

    /** Ends the export part start..end at frameRate (the engine is not rebuilt: the part is only kept). */
    public void d(long start, long end, int frameRate) {
        partStart = start;
        partEnd = end;
        partFrameRate = frameRate;
    }

    /** The running export's recorder (null when no export runs). */
    public app.render3.ExportRecorder A;

    /** Counted down once the render thread's preview surface exists. */
    public final java.util.concurrent.CountDownLatch h = new java.util.concurrent.CountDownLatch(1);

    /** Frame capture: the render thread hands the captured frame (a) to the bitmap listener. */
    public static class a_2 {
        public static class a implements video.render.RenderThread.FrameListener {
            public android.graphics.Bitmap bitmap;

            public void a(android.graphics.Bitmap bitmap) {
                this.bitmap = bitmap;
            }
        }
    }

    /** The time last drawn into a frame and the time last shown (the engine is not rebuilt: times are only kept). */
    public long drawnTime;
    public long shownTime;

    public void drawFrame(long time, app.render3.FrameInfo frame) {
        drawnTime = time;
    }

    public void frameDrawn(long time) {
        shownTime = time;
    }

    /** The picture that stands for a draft's missing file, once the editor has put it in place (null before). */
    public static String N;
    /** Whether the canvas still takes its shape from the first asset; the lanes clear it once a canvas is set or the main lane grows. */
    public boolean b = true;

    /** The canvas aspect ratio last set (null: from the first asset). */
    public values.Fraction canvasRatio;

    /** Sets the canvas aspect ratio (the engine is not rebuilt: the ratio is only kept). */
    public void h(values.Fraction ratio) {
        canvasRatio = ratio;
    }

    /** Told of the frame bitmap at a time (ms). */
    public interface b_2 {
        void a(long time, android.graphics.Bitmap bitmap);
    }
}
