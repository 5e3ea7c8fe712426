package androidx.collection;

import java.util.Collection;

/**
 * R8-merged helper of the project under a library name: adds four values to a collection.
 */
public final class c {

    public static void i(Collection collection, Object obj, Object obj2, Object obj3, Object obj4) {
        collection.add(obj);
        collection.add(obj2);
        collection.add(obj3);
        collection.add(obj4);
    }
}
