package connpool;

import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Keeps connections for reuse; its cleanup (spherical.c kind 1) evicts the longest idle one once it
 * has been idle keepAliveNs, or when more than maxIdle are idle.
 */
public final class IdleConnectionPool {
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L,
            TimeUnit.SECONDS, new SynchronousQueue<>(), runnable -> {
                Thread thread = new Thread(runnable, "IdleConnectionPool");
                thread.setDaemon(true);
                return thread;
            });
    public final Deque<PooledConnection> connections = new ArrayDeque<>();
    public final int maxIdle;
    public final long keepAliveNs;
    public boolean cleanupRunning;
    public int evictionCount;

    public IdleConnectionPool(int maxIdle, long keepAlive, TimeUnit unit) {
        this.maxIdle = maxIdle;
        this.keepAliveNs = unit.toNanos(keepAlive);
    }

    /**
     * The calls still holding the connection; references whose call was collected are dropped, and
     * when none is left the connection counts as idle since keepAliveNs ago.
     */
    public int countAllocations(PooledConnection connection, long now) {
        Iterator<Reference<Object>> it = connection.allocations.iterator();
        while (it.hasNext()) {
            if (it.next().get() == null) {
                it.remove();
                if (connection.allocations.isEmpty()) {
                    connection.idleAtNs = now - keepAliveNs;
                    return 0;
                }
            }
        }
        return connection.allocations.size();
    }

    /** Counts the connection the cleanup took out of the pool. */
    public void onEvicted(PooledConnection connection) {
        evictionCount++;
    }
}
