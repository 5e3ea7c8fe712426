package app.event;

/**
 * Marker of an event callback; TypedCallback adds its type parameter.
 */
public interface EventCallback {
}
