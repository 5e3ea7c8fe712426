package app.render3;

/** One PNG chunk's content: its size and type from the header, and how its payload is read. */
public abstract class BinaryRecord extends DimensionBase {
    public abstract void read(BinaryBufferReader reader);
}
