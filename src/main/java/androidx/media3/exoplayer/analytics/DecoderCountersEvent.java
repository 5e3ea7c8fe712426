/*
 * Serves as an analytics event for decoder counters and as a prompt confirm callback, with the two
 * fields holding different types in each role. On confirm it clears a time-lapse preference for
 * the activity and then calls J with the stored Integer.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import prompt.PromptDialog;
import storage.PreferenceStore;

public final class DecoderCountersEvent implements ListenerSet.Event, PromptDialog.ConfirmListener,
        com.huawei.hms.videoeditor.ui.mediaeditor.preview.view.c.d {
    public final Object decoderCounters;
    public final Object eventTime;

    @Override
    public void invoke(Object obj) {
        // decoderCounters must be a DecoderCounters here, while a() needs an Integer in the same
        // field.
        DefaultAnalyticsCollector.t((AnalyticsListener.EventTime) this.eventTime, (DecoderCounters) this.decoderCounters, (AnalyticsListener) obj);
    }

    @Override
    public void a() {
        VideoClipsActivity videoClipsActivity = (VideoClipsActivity) this.eventTime;
        Integer num = (Integer) this.decoderCounters;
        int i2 = VideoClipsActivity.u0;
        // The preference is written false before J runs, so code reached from J already sees the
        // flag cleared.
        PreferenceStore.getInstance(videoClipsActivity.getApplicationContext(), "TIME_LAPSE").putBoolean("TIME_LAPSE_KEY", false);
        videoClipsActivity.J(num);
    }

    public DecoderCountersEvent(Object obj, Object obj2) {
        this.eventTime = obj;
        this.decoderCounters = obj2;
    }
}
