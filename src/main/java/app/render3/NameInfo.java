package app.render3;

/** A name with the label it is shown under. */
public final class NameInfo {
    public String name;
}
