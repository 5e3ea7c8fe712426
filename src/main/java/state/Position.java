/*
 * Holds one shared long position, starting at -1, through the PositionHolder singleton.
 */
package state;

public final class Position {
    public static final int version;

    static {
        version = 0;
    }

    public static final class PositionHolder {
        public static final Position instance = new Position();
    }

    public long position = -1L;

}
