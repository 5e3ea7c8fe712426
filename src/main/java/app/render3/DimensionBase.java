package app.render3;

public abstract class DimensionBase {

    public int size;

    public int type;

    public DimensionBase() {
    }

    /**
     * Copies the reader's chunk size and type; the no-argument constructor leaves 0 by 0.
     */
    public DimensionBase(BinaryBufferReader buffer) {
        this.size = buffer.size;
        this.type = buffer.type;
    }

}
