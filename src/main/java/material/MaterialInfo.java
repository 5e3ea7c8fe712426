package material;

/**
 * A material as the kit keeps it locally: id, name, where its files are, its type and extras, and
 * the cloud entry it came from.
 */
public final class MaterialInfo {
    public String id;
    public String name;
    public String path;
    public int type;
    public String extra;
    public MaterialsCutContent cutContent;
    /** Where the downloaded material is unpacked; empty until it is downloaded. */
    public String localPath;
    /** The file inside it that the effect reads (a mask's or hair colour's content). */
    public String contentPath;

    public MaterialInfo(String id, String name, String path, int type, String extra) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.type = type;
        this.extra = extra;
    }
}
