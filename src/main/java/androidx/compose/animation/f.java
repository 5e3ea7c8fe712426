package androidx.compose.animation;

/**
 * Hash step outlined from the callers' hashCode: (seed + s.hashCode()) * multiplier.
 */
public final class f {
    public static int a(String s, int seed, int multiplier) {
        return (seed + s.hashCode()) * multiplier;
    }
}
