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

    public void setPath(String path) {
        this.path = path;
    }
}
