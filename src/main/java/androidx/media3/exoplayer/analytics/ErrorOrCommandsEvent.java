/*
 * Delivers an error or a set of player commands to an AnalyticsListener: type 0 sends arg2 as an
 * Exception to e0, and any other type sends it as Player.Commands to K.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class ErrorOrCommandsEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime arg1;
    public final Object arg2;
    public final int type;

    @Override
    public void invoke(Object obj) {
        switch (this.type) {
            case 0:
                DefaultAnalyticsCollector.e0(this.arg1, (Exception) this.arg2, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.K(this.arg1, (Player.Commands) this.arg2, (AnalyticsListener) obj);
                return;
        }
    }

    /**
     * The selector comes last in the argument list; a nonzero value needs arg2 to be a
     * Player.Commands.
     */
    public ErrorOrCommandsEvent(AnalyticsListener.EventTime obj, Object obj2, int i2) {
        this.type = i2;
        this.arg1 = obj;
        this.arg2 = obj2;
    }
}
