/*
 * Tells DiffUtil how to compare list entries as LayerModel: two entries are the same item when
 * their ids are equal, and their contents match when equals() holds. An entry of any other type
 * makes the cast throw.
 */
package template;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import model.LayerModel;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areItemsTheSame(@NonNull Object obj, @NonNull Object other) {
        LayerModel item = (LayerModel) obj;
        LayerModel otherItem = (LayerModel) other;
        // A null id on the first item throws; a null id on the second only compares unequal.
        return item.id.equals(otherItem.id);
    }

    @Override
    public final boolean areContentsTheSame(@NonNull Object obj, @NonNull Object other) {
        LayerModel item = (LayerModel) obj;
        LayerModel otherItem = (LayerModel) other;
        return item.equals(otherItem);
    }
}
