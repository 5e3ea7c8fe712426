/*
 * Holds item binders keyed by int in a sparse array.
 */
package template;

import androidx.collection.SparseArrayCompat;

public final class BinderRegistry<T> {
    public final SparseArrayCompat<ItemBinder<T>> binders = new SparseArrayCompat<>();
}
