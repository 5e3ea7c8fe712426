package androidx.collection;

/**
 * R8-merged helper of the project under a library name: a message that starts with the name of the
 * value's class.
 */
public final class a_2 {

    public static String c(Object obj, String str) {
        return obj.getClass().getName() + str;
    }
}
