/*
 * Marker interface that gives EventCallback a type parameter T and declares no methods.
 */
package app.callback;

import app.event.EventCallback;

public interface TypedCallback<T> extends EventCallback {}
