package androidx.compose.animation;

/**
 * R8's outlined string building: appends four parts to the builder and gives its whole text.
 */
public final class a_2 {
    public static String h(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }
}
