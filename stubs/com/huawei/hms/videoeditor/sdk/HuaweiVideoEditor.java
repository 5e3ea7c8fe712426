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

    /** The editor's id. */
    public String t;

    /** The time last sought to (ms). */
    public long seekTime;

    /** Seeks to time (the engine is not rebuilt: the time is only kept). */
    public void A(long time) {
        seekTime = time;
    }

    public HVETimeLine r() {
        return k;
    }
}
