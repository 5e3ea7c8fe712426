package materialdata;

/**
 * The state of one material download as the panels show it: progress, then the path it landed at
 * (or the error code it failed with).
 */
public class UpdateResult {
    public int progress;

    /** The row it shows in (position), its index in the panel's list and the material's id. */
    public int position;

    public int index;

    public String id;

    public int code;

    public String path;

    /** The material downloaded and its id. */
    public String itemId;

    public void setPath(String path) {
        this.path = path;
    }

    /** Where the download stands (2 done, 3 failed, 4 still running). */
    public int status;

    /** The row selected before, and the row to select. */
    public int previousPosition = -1;

    public int selectedPosition;

    /** The material as it stands after the download. */
    public material.MaterialInfo item;
}
