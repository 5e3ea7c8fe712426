/*
 * Process-wide switch; while haClosed is true, reportEvent sends no events.
 */
package analytics;

public final class FeatureFlags {
    public boolean haClosed = false;

    public static final class SingletonHolder {
        public static final FeatureFlags instance = new FeatureFlags();
    }
}
