/*
 * Dispatches one of several deferred notifications, chosen by taskType, each handing the object in
 * arg2 to a helper or dispatcher carried in arg1. The constructor only stores the three values,
 * and run casts them to the types the chosen branch expects, so a mismatched pair fails with
 * ClassCastException when the task runs.
 */
package androidx.media3.exoplayer.offline;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.google.android.exoplayer2.audio.a_2;

import decoder.VideoCounters;

import platform.BuildVersion;

import player.AudioCounters;

import stats.StatsRecorder;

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
        // Only 0, 1 and 2 have their own branches; every other taskType value, negative ones
        // included, falls into the default branch and is treated as a stats bucket with video
        // counters.
        switch (taskType) {
            case 0:
                DownloadHelper.c((DownloadHelper)arg1, (DownloadHelper.Callback)arg2);
                break;
            case 1:
                VideoRendererEventListener.EventDispatcher.j((VideoRendererEventListener.EventDispatcher)arg1, (DecoderCounters)arg2);
                break;
            case 2:
                a_2.a_3 audioDispatcher = (a_2.a_3) arg1;
                AudioCounters audioCounters = (AudioCounters) arg2;
                // getClass here only forces a NullPointerException when the dispatcher is null,
                // before the counters are passed to its field b.
                audioDispatcher.getClass();
                int sdkInt = BuildVersion.sdkInt;
                audioDispatcher.b.w(audioCounters);
                break;
            default:
                StatsRecorder.StatsBucket statsBucket = (StatsRecorder.StatsBucket) arg1;
                VideoCounters videoCounters = (VideoCounters) arg2;
                statsBucket.getClass();
                // Acquires the counters' monitor before they are reported.
                synchronized (videoCounters) {
                }
                StatsRecorder statsRecorder = statsBucket.recorder;
                int sdkVersion = BuildVersion.sdkInt;
                statsRecorder.reportCounters(videoCounters);
                break;
        }
    }
}
