package app.render3;

/**
 * One request header: name and value.
 */
public final class BaseEffect {
    public String key;
    public String value;
}
