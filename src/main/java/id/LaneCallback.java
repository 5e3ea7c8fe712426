package id;

/**
 * Told when a lane's span changes.
 */
public interface LaneCallback {
    void onUpdate();
}
