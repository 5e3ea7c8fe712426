package app.detect;

import com.huawei.hms.videoeditor.ui.common.adapter.ObjectAdapter;

/**
 * The object list's row callback: owner is the panel (ObjectFragment) that a row's click
 * (listeners.ObjectItemClickListener) selects on.
 */
public final class ObjectSelectListener implements ObjectAdapter.b_2 {
    public final Object owner;

    public ObjectSelectListener(Object owner) {
        this.owner = owner;
    }
}
