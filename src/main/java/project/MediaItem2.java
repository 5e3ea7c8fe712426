package project;

/**
 * A saved draft as the drafts list shows it.
 */
public class MediaItem2 {
    public final String projectId;

    public MediaItem2(String projectId) {
        this.projectId = projectId;
    }
}
