package androidx.compose.animation;

import java.io.File;

/**
 * R8 outline helper (not the library's class): whether a file exists at the path.
 */
public final class b_2 {
    public static boolean f(String path) {
        return path != null && new File(path).exists();
    }
}
