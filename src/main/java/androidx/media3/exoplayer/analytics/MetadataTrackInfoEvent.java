/*
 * Works both as an analytics metadata event and as a track info factory, and each role reads the
 * two fields as different types. As a factory it passes parameters and a String to
 * DefaultTrackSelector.c; as an event it passes an event time and Metadata to r.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.Metadata;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.util.List;

public final class MetadataTrackInfoEvent implements ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory {
    public final Object eventParameters;
    public final Object rendererNameSubstring;

    @Override
    public List create(int i2, TrackGroup trackGroup, int[] iArr) {
        // The list returned by DefaultTrackSelector.c is returned as is, with the renderer index,
        // group and int array passed through.
        return DefaultTrackSelector.c((DefaultTrackSelector.Parameters) this.eventParameters, (String) this.rendererNameSubstring, i2, trackGroup, iArr);
    }

    @Override
    public void invoke(Object obj) {
        DefaultAnalyticsCollector.r((AnalyticsListener.EventTime) this.eventParameters, (Metadata) this.rendererNameSubstring, (AnalyticsListener) obj);
    }

    /**
     * Use decides the field types: factory use needs Parameters and a String, event use needs
     * EventTime and Metadata.
     */
    public MetadataTrackInfoEvent(Object obj, Object obj2) {
        this.eventParameters = obj;
        this.rendererNameSubstring = obj2;
    }
}
