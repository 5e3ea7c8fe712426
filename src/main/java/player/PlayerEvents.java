package player;

/**
 * The player's listener events: an Invocation applies one state change to a listener.
 */
public interface PlayerEvents {
    interface Invocation {
        void applyState(PlayerHolder.Listener listener);
    }
}
