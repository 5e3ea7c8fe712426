package androidx.compose.animation;

import java.util.HashMap;

/**
 * R8 outline helper (not the library's class): a new empty map.
 */
public final class c {
    public static HashMap b() {
        return new HashMap();
    }
}
