/*
 * Holds a process-wide concurrent map with initial capacity 16 and a shared lock object.
 */
package cache;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheHolder {
  public static final ConcurrentHashMap sharedCache = new ConcurrentHashMap(16);
  public static final Object lock = new Object();

  public CacheHolder() {
  }
}
