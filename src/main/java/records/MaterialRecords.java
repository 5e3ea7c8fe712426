/*
 * Keeps one shared record per material id in a concurrent map, creating it on first lookup.
 */
package records;

import java.util.concurrent.ConcurrentHashMap;

/**
 * What the kit knows of each material it has fetched, by id.
 */
public final class MaterialRecords {
    public static final ConcurrentHashMap<String, MaterialRecords> records = new ConcurrentHashMap<>();

    public final String id;
    public long lastUpdated;

    public MaterialRecords(String id) {
        this.id = id;
    }

    public static MaterialRecords find(String id) {
        MaterialRecords record = records.get(id);
        if (record == null) {
            // Doing putIfAbsent and then reading the map again gives racing callers the same
            // instance; the record made by a caller that loses the race is discarded.
            records.putIfAbsent(id, new MaterialRecords(id));
            record = records.get(id);
        }
        return record;
    }
}
