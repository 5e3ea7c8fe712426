/*
 * Pairs a lock object with an untyped HashMap, both in the class itself and again in the nested
 * Shared class. Shared's int constructor ignores its argument.
 */
package app.render3;

import java.util.HashMap;

public class SyncCache {

    public final Object lock = new Object();

    public final HashMap map = new HashMap();

    public static final class Shared {
        public final Object lock = new Object();
        public final HashMap map = new HashMap();

        public Shared() {
        }

        public Shared(int i) {
        }
    }
}
