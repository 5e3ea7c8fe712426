/*
 * Keeps detect results grouped by integer type, each list in arrival order so its last element
 * counts as the latest. getLatestDetect and getEarliest read only those last elements, and getList
 * returns the list stored under type 1.
 */
package app.detect;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class AllDetect extends DetectBase {
    public final HashMap detectMap = new HashMap();

    @Override
    public final List getList() {
        return (List) this.detectMap.get(1);
    }

    @Override
    public final long getEarliest() {
        long j2;
        // An empty map yields 0 rather than the current time.
        if (this.detectMap.isEmpty()) {
            return 0L;
        }
        long currentTimeMillis = System.currentTimeMillis();
        Iterator it = this.detectMap.keySet().iterator();
        while (true) {
            j2 = currentTimeMillis;
            if (!it.hasNext()) {
                return j2;
            }
            DetectResult latestDetect = getLatestDetect(((Integer) it.next()).intValue());
            currentTimeMillis = j2;
            if (latestDetect != null) {
                currentTimeMillis = j2;
                // The result starts at the current time and drops to each type's latest positive
                // timestamp, e.g. stamps 500 and 300 give 300.
                if (latestDetect.getTimestamp() > 0) {
                    currentTimeMillis = Math.min(j2, latestDetect.getTimestamp());
                }
            }
        }
    }

    @Override
    public final DetectResult getLatestDetect(int i) {
        List list = (List) this.detectMap.get(Integer.valueOf(i));
        return list != null && !list.isEmpty() ? (DetectResult) list.get(list.size() - 1) : new EmptyDetectResult();
    }

    @Override
    public final String toString() {
        return "AllDetectImpl{allDetectMap=" + this.detectMap + '}';
    }
}
