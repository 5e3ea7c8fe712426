package app.sync;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The lock the editor's helpers share.
 */
public final class SharedLock extends ReentrantLock {
}
