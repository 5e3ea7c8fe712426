package model;

/**
 * A material's description as stored in its JSON file.
 */
public final class MaterialData {
    public String contentId;
    public String name;
    public String filePath;
    public String extra;
    public int type;

    public int getType() {
        return type;
    }
}
