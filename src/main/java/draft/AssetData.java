package draft;

/**
 * An asset as the draft keeps it: its type (101 audio, 104 video, other values images), file, span
 * on the lane, trims, size, speed and fades.
 */
public class AssetData {
    public int type;

    public String path;

    public long startTime;

    public long endTime;

    public long trimIn;

    public long trimOut;

    public int width;

    public int height;

    public float speed = 1.0F;

    public int fadeIn;

    public int fadeOut;

    /** The editor tag, the source and state the asset first had, and the extra data. */
    public String editorTag;

    public String primalSource;

    public int primalState;

    public DraftExtraData extraData;

    public AssetData() {
    }

    public AssetData(AssetData other) {
        type = other.type;
        path = other.path;
        startTime = other.startTime;
        endTime = other.endTime;
        trimIn = other.trimIn;
        trimOut = other.trimOut;
        width = other.width;
        height = other.height;
        speed = other.speed;
        fadeIn = other.fadeIn;
        fadeOut = other.fadeOut;
    }

    public int getType() {
        return type;
    }
}
