package app.util3;

/**
 * The mode the cloud requests report in X-User-Mode: "1" for a signed-in user, "0" otherwise.
 */
public final class UserMode {
    public static UserMode instance;

    public String mode = "0";

    public static String getUserMode() {
        UserMode current = instance;
        return current == null ? "0" : current.mode;
    }
}
