/*
 * Adapts a template detail adapter to the ItemBinder contract for one fixed view type. Binding
 * passes the holder and item to the adapter's a method and ignores both int arguments; release
 * does nothing.
 */
package template;

import com.huawei.hms.videoeditor.ui.template.adapter.RCommandAdapter;
import com.huawei.hms.videoeditor.ui.template.adapter.RViewHolder;
import com.huawei.hms.videoeditor.ui.template.adapter.TemplateDetailAdapter;

public final class TemplateItemBinder implements ItemBinder<Object> {
    public final RCommandAdapter adapter;
    public final int viewType;

    /**
     * The adapter is kept under the RCommandAdapter type, so through this field only that type's
     * members, such as a, can be called.
     */
    public TemplateItemBinder(TemplateDetailAdapter templateDetailAdapter, int i) {
        this.adapter = templateDetailAdapter;
        this.viewType = i;
    }

    @Override
    public final int getViewType() {
        return this.viewType;
    }

    @Override
    public final void bind(RViewHolder rViewHolder, Object obj, int i, int j) {
        this.adapter.a(rViewHolder, obj);
    }

    @Override
    public final void release(Object obj) {
    }
}
