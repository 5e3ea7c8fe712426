/*
 * Record read as two ints followed by five single bytes that are read and discarded, so the reader
 * ends after all of them.
 */
package app.render3;

public final class IntPairRecord extends BinaryRecord {
    public int first;
    public int second;

    @Override
    public final void read(BinaryBufferReader reader) {
        this.first = reader.readInt();
        this.second = reader.readInt();
        reader.readByte();
        reader.readByte();
        reader.readByte();
        reader.readByte();
        reader.readByte();
    }
}
