/*
 * Declares a filter type that adds nothing to the SyncCache it extends.
 */
package app.render3;

public final class DefaultFilter extends SyncCache {
}
