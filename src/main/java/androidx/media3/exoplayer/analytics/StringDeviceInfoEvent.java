/*
 * Delivers either a String or a DeviceInfo to an AnalyticsListener based on type, and also acts as
 * a seek-finished callback. In that role eventTime holds a play fragment helper and deviceInfo
 * holds the editor, which then receives the fragment's H and G.s.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.util.ListenerSet;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.VideoClipsPlayFragment;

public final class StringDeviceInfoEvent implements ListenerSet.Event, HuaweiVideoEditor.e {
    public final int type;
    public final Object deviceInfo;
    public final Object eventTime;

    @Override
    public void invoke(Object obj) {
        int i2 = this.type;
        Object obj2 = this.deviceInfo;
        Object obj3 = this.eventTime;
        switch (i2) {
            case 0:
                // Type 0 needs deviceInfo to be a String, while every other type needs a
                // DeviceInfo.
                DefaultAnalyticsCollector.d0((AnalyticsListener.EventTime) obj3, (String) obj2, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.k0((AnalyticsListener.EventTime) obj3, (DeviceInfo) obj2, (AnalyticsListener) obj);
                return;
        }
    }

    @Override
    public void onSeekFinished() {
        VideoClipsPlayFragment.h hVar = (VideoClipsPlayFragment.h) this.eventTime;
        HuaweiVideoEditor huaweiVideoEditor = (HuaweiVideoEditor) this.deviceInfo;
        VideoClipsPlayFragment videoClipsPlayFragment = hVar.this$0;
        // Both values are read from the fragment at seek completion, not when this object is
        // built.
        huaweiVideoEditor.w(videoClipsPlayFragment.H, videoClipsPlayFragment.G.s);
    }

    /**
     * Argument order is (type, eventTime, payload); for seek use the second argument is the helper
     * and the third the editor.
     */
    public StringDeviceInfoEvent(int i2, Object obj, Object obj2) {
        this.type = i2;
        this.eventTime = obj;
        this.deviceInfo = obj2;
    }
}
