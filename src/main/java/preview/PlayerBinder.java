/*
 * Empty marker interface typed by the view that a player is bound to.
 */
package preview;

public interface PlayerBinder<T> {}
