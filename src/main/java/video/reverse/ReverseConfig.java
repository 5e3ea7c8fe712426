/*
 * Holds the settings for one reverse job and flattens them through toMap into a string-keyed map
 * under snake_case keys; a null saveCache is stored as a null value.
 */
package video.reverse;

import java.util.HashMap;

public final class ReverseConfig {
    public int width;
    public int height;
    public long spaceTime;
    public Boolean saveCache;
    public long startTime;
    public long endTime;
    public boolean callBitmapBack = false;

    public final HashMap<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("width", this.width);
        map.put("height", this.height);
        map.put("space_time", this.spaceTime);
        // space_frame has no backing field and is always written as 0.
        map.put("space_frame", 0);
        map.put("save_cache", this.saveCache);
        map.put("start_time", this.startTime);
        map.put("end_time", this.endTime);
        map.put("call_bitmap_back", this.callBitmapBack);
        return map;
    }

}
