/*
 * Pairs a naturally ordered TreeSet with a separate lock object.
 */
package app.util3;

import java.util.TreeSet;

public final class SynchronizedSortedSet<T> {
    public final Object lock = new Object();
    public final TreeSet<T> queue = new TreeSet<>();
}
