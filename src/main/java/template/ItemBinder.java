/*
 * Binds an item into a view holder, releases an item, and reports its view type.
 */
package template;

import com.huawei.hms.videoeditor.ui.template.adapter.RViewHolder;

public interface ItemBinder<T> {
    void bind(RViewHolder rViewHolder, T t, int i, int j);

    void release(Object item);

    int getViewType();
}
