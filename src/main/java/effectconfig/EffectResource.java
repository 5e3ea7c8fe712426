package effectconfig;

/** One resource an effect package's config.json names: its type and its path inside the package. */
public final class EffectResource {
    public final String type;
    public final String path;

    public EffectResource(String type, String path) {
        this.type = type;
        this.path = path;
    }

    public String getType() {
        return type;
    }
}
