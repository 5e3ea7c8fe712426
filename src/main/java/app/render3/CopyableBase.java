package app.render3;

public abstract class CopyableBase extends DimensionBase {

    public int width2;
    public int height2;

    public CopyableBase() {}

    /**
     * The base constructor reads its part first, then width2 and height2 are copied.
     */
    public CopyableBase(BinaryBufferReader reader) {
        super(reader);
        this.width2 = reader.width2;
        this.height2 = reader.height2;
    }
}
