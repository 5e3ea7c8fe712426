package app.render3;

/** A frame-control record: reading it parses its header fields. */
public abstract class ImageHeaderBase extends BinaryRecord {
    public abstract void parseHeader(BinaryBufferReader buffer);

    @Override
    public void read(BinaryBufferReader reader) {
        parseHeader(reader);
    }
}
