package modelinfo;

/**
 * The model a file download fetches: its name, version and expected SHA-256 hash.
 */
public final class ModelInfo {
    public final String name;
    public final String version;
    public final String hash;

    public ModelInfo(String name, String version, String hash) {
        this.name = name;
        this.version = version;
        this.hash = hash;
    }
}
