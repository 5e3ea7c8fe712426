package app.render3;

public abstract class DimensionBase {

    public int width;

    public int height;

    public DimensionBase() {
    }

    /**
     * Copies the reader's size; the no-argument constructor leaves 0 by 0.
     */
    public DimensionBase(BinaryBufferReader buffer) {
        this.width = buffer.width;
        this.height = buffer.height;
    }

}
