/*
 * Record read as two ints, keeping the first as value and discarding the second.
 */
package app.render3;

public final class SingleIntRecord extends BinaryRecord {
        public int value;

        @Override
        public final void read(BinaryBufferReader reader) {
            this.value = reader.readInt();
            reader.readInt();
        }
}
