/*
 * Measures time between named events. register stores static definitions under the group name
 * PoolAccessor: when a trigger key is recorded, the time since a start key is stored under a
 * label. A tracker built with the int constructor copies those definitions into one entry per
 * trigger key, so register calls must come first. setLabel (and mark) record the current time for
 * a key and derive each defined delay; getDelay reads a value back, and enabled statistics are
 * summed into the shared statsRecorder. The no-argument constructor has no definitions and only
 * records timestamps.
 */
package app.render3;

import logutil.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Records timestamps per key and derives the delays between configured keys.
 */
public class DelayTracker {

    // Shared collector of the accumulated delay statistics
    public static final DefaultFilter statsRecorder = new DefaultFilter();
    /**
     * Maps a group name to its definitions; only the PoolAccessor group is read or written here.
     */
    public static final HashMap<String, DefinitionMap> definitions = new HashMap<>();

    public static final class DefinitionMap {
        // trigger key -> delay definitions computed when that key is recorded
        public final HashMap<String, List<DelayDefinition>> map = new HashMap<>();

        public DefinitionMap() {
        }

        public DefinitionMap(int unused) {
        }
    }

    public static final class DelayDefinition {
        public String key;
        public String label;
        public boolean statsEnabled;
    }

    /**
     * Appends a definition to the trigger's list, creating the group and the list on first use.
     * Duplicates are kept, so registering the same pair twice stores the delay twice and, with
     * stats on, counts it twice. Definitions start with statsEnabled false.
     */
    public static void register(String label, String key, String trigger) {
        DefinitionMap entriesMap = definitions.get("PoolAccessor");
        if (entriesMap == null) {
            entriesMap = new DefinitionMap(0);
            definitions.put("PoolAccessor", entriesMap);
        }
        List<DelayDefinition> entries = entriesMap.map.get(trigger);
        if (entries == null) {
            entries = new ArrayList<DelayDefinition>();
            entriesMap.map.put(trigger, entries);
        }
        DelayDefinition result = new DelayDefinition();
        result.key = key;
        result.label = label;
        result.statsEnabled = false;
        entries.add(result);
    }

    // A recorded timestamp or delay, with the definitions triggered by its key
    public final class DelayEntry {
        public long timestamp;
        public List<DelayDefinition> entryList;
    }

    // Map of actual entries
    public final HashMap<String, DelayEntry> entries = new HashMap<>();
    public final String name;
    public final int id;
    // A counter that generates the unique identifier of each DelayTracker object
    public static final AtomicInteger idCounter = new AtomicInteger(0);

    /**
     * Constructor.
     */
    public DelayTracker() {
        this.id = -1;
        this.name = "NotSet";
    }

    /**
     * The int argument is not used; the id comes from idCounter. Each trigger entry starts at
     * timestamp 0 and shares the registered list, so later register calls for an existing trigger
     * also reach this tracker, while new triggers do not.
     */
    public DelayTracker(int setId) {
        this.name = "PoolAccessor";
        this.id = idCounter.getAndIncrement();
        DefinitionMap delayMap = definitions.get("PoolAccessor");
        if (delayMap == null) {
            LogUtil.newBuilder("no delay definition for ").append("PoolAccessor");
            return;
        }
        for (Map.Entry<String, List<DelayDefinition>> entry : delayMap.map.entrySet()) {
            String key = entry.getKey();
            List<DelayDefinition> value = entry.getValue();
            DelayEntry newEntry = new DelayEntry();
            newEntry.timestamp = 0;
            newEntry.entryList = value;
            entries.put(key, newEntry);
        }
    }

    public int getId() {
        return id;
    }

    public void mark(String key) {
        setLabel(key);
    }

    /**
     * Store a key timestamp, and depending on the definition, secondary delay entries are generated.
     */
    public void setLabel(final String key) {
        // Example with register("load", "start", "end") and a tracker from the int constructor:
        // mark("start") at time 1000 creates a plain entry, then mark("end") at 1250 stores 250
        // under "load".
        long timestamp = System.currentTimeMillis();
        DelayEntry primaryEntry = entries.get(key);
        // Keys without a prepared entry become plain timestamps and trigger nothing, even on later
        // calls, because their list stays null.
        if (primaryEntry == null) {
            // Primary entries
            primaryEntry = new DelayEntry();
            primaryEntry.timestamp = timestamp;
            primaryEntry.entryList = null;
            entries.put(key, primaryEntry);
        } else {
            primaryEntry.timestamp = timestamp;
            List<DelayDefinition> entryList = primaryEntry.entryList;
            if (entryList != null) {
                for (DelayDefinition entryDef : entryList) {
                    DelayEntry startEntry = entries.get(entryDef.key);
                    // Secondary entries
                    long delay = primaryEntry.timestamp;
                    // If the start key was never recorded, the delay is the raw current time. With
                    // the epoch clock this falls outside 0..1,800,000, so it is neither counted
                    // nor returned by getDelay.
                    if (startEntry != null) {
                        delay -= startEntry.timestamp;
                    }
                    DelayEntry secondaryEntry = new DelayEntry();
                    secondaryEntry.timestamp = delay;
                    secondaryEntry.entryList = null;
                    entries.put(entryDef.label, secondaryEntry);
                    if (entryDef.statsEnabled) {
                        // Only delays from 0 up to 30 minutes (1,800,000 ms) enter the statistics.
                        // The group holds the running total under the label and the sample count
                        // under count:: plus the label, so the mean is total divided by count.
                        if (delay >= 0 && delay < 1800000) {
                            SyncCache collector = statsRecorder;
                            String groupName = name;
                            String label = entryDef.label;
                            String countKey = LogUtil.concat("count::", label);
                            SyncCache.Shared group;
                            synchronized (collector.lock) {
                                group = (SyncCache.Shared) collector.map.get(groupName);
                                if (group == null) {
                                    group = new SyncCache.Shared(0);
                                    collector.map.put(groupName, group);
                                }
                            }
                            synchronized (group.lock) {
                                if (label != null) {
                                    Long total = (Long) group.map.get(label);
                                    if (total != null) {
                                        delay += total;
                                    }
                                    group.map.put(label, delay);
                                }
                                if (countKey != null) {
                                    Long count = (Long) group.map.get(countKey);
                                    long newCount = 1L;
                                    if (count != null) {
                                        newCount = 1L + count;
                                    }
                                    group.map.put(countKey, newCount);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns -1 for unknown keys and for values outside 0..1,800,000. Plain key entries hold
     * epoch times far above that range, so only derived delays come back in practice.
     */
    public long getDelay(String key) {
        DelayEntry primaryEntry = entries.get(key);
        if (primaryEntry != null) {
            long value = primaryEntry.timestamp;
            if (value >= 0 && value < 1800000) {
                return value;
            }
        }
        return -1;
    }

}
