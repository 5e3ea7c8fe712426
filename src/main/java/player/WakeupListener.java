/*
 * Bridges a WakeupSource to a PlayerLoop: ticks of 2000 ms or more request a long sleep, and
 * wakeups send message 2.
 */
package player;

public final class WakeupListener implements WakeupSource.Listener {

    public final PlayerLoop owner;

    public WakeupListener(PlayerLoop owner) {
        this.owner = owner;
    }

    @Override
    public void onTimeTick(long timeMs) {
        if (timeMs >= 2000) {
            owner.longSleepRequested = true;
        }
    }

    @Override
    public void onWakeup() {
        owner.handler.sendEmpty(2);
    }

}
