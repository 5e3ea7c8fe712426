package app.listener;

/**
 * Told of the editor's events; EditorUtils holds the one registered.
 */
public interface EditorListener {
}
