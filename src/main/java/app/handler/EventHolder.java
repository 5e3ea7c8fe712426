package app.handler;

/**
 * The event a handler is looked up for, in the role the AI kit's merged base class
 * (ai.base.b_2) plays for the network dispatch; that class now stands as the layer group.
 */
public final class EventHolder {
    public Object event;
}
