package materialdata;

/**
 * The state of one material download as the panels show it: progress, then the path it landed at
 * (or the error code it failed with).
 */
public class UpdateResult {
    public int progress;

    public int code;

    public String path;

    public void setPath(String path) {
        this.path = path;
    }
}
