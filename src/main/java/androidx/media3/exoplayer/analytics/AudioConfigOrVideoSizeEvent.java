/*
 * Delivers one of two analytics events to an AnalyticsListener: type 0 passes an audio track
 * config to p0, and any other type passes a video size to n. The audioTrackConfig field holds
 * whichever payload goes with the type.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.audio.AudioSink;

import callbacks.CallbackRegistry;

public final class AudioConfigOrVideoSizeEvent implements ListenerSet.Event, CallbackRegistry.Callback {
    public final int type;
    public final Object audioTrackConfig;
    public final Object eventTime;

    @Override
    public void invoke(Object obj) {
        int i2 = this.type;
        Object obj2 = this.audioTrackConfig;
        Object obj3 = this.eventTime;
        switch (i2) {
            case 0:
                DefaultAnalyticsCollector.p0((AnalyticsListener.EventTime) obj3, (AudioSink.AudioTrackConfig) obj2, (AnalyticsListener) obj);
                return;
            default:
                // Every nonzero type lands here, so audioTrackConfig must then hold a VideoSize.
                DefaultAnalyticsCollector.n((AnalyticsListener.EventTime) obj3, (VideoSize) obj2, (AnalyticsListener) obj);
                return;
        }
    }

    /**
     * Argument order is (type, eventTime, payload), unlike the field declaration order.
     */
    public AudioConfigOrVideoSizeEvent(int i2, Object obj, Object obj2) {
        this.type = i2;
        this.eventTime = obj;
        this.audioTrackConfig = obj2;
    }
}
