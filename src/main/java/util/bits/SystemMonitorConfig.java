package util.bits;

import java.util.Collection;

/**
 * How long after a download starts its performance is first sampled, in milliseconds.
 */
public final class SystemMonitorConfig {
    public static volatile long performanceCollectDelay = 0L;

    public static long getPerformanceCollectDelay() {
        return performanceCollectDelay;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
