package resources;

/**
 * The editor's menu resources. source is where they are read from; while none is set, every menu
 * has no entries.
 */
public final class ResourceLoader {
    private static final ResourceLoader INSTANCE = new ResourceLoader();

    public static Object source;

    public static ResourceLoader getInstance() {
        return INSTANCE;
    }
}
