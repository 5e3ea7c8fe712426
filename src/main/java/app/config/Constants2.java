/*
 * Holds a static default mode, set to zero when the class loads.
 */
package app.config;

import java.util.regex.Pattern;

public final class Constants2 {
    public static final int defaultMode;

    static {
        defaultMode = 0;
        Pattern.compile("sm\\d+" );
    }


}
