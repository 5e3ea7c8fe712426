package materialdata;

/**
 * The state of one material download as the panels show it: progress, then the path it landed at
 * (or the error code it failed with).
 */
public class UpdateResult {
    public int progress;

    public int code;

    public String path;

    /** The material downloaded, its id, and its row in the panel's list (position, index). */
    public material.MaterialInfo item;

    public String itemId;

    public int position;

    public int index;

    public void setPath(String path) {
        this.path = path;
    }
}
