/*
 * Handles a row click in ObjectAdapter. It moves the adapter's selection o to this row, redraws
 * the old and new rows, and notifies the owning ObjectFragment, which may apply the choice to the
 * asset at that row.
 */
package listeners;

import android.view.View;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.common.adapter.ObjectAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.ObjectFragment;

import app.detect.ObjectSelectListener;

public final class ObjectItemClickListener implements View.OnClickListener
{
    public final int position;
    public final ObjectAdapter adapter;

    public ObjectItemClickListener(ObjectAdapter objectAdapter, int position) {
        this.adapter = objectAdapter;
        this.position = position;
    }

    @Override 
    public final void onClick(View view) {
        ObjectAdapter adapter = this.adapter;
        // Nothing happens when no q listener is set or when this row is already selected.
        if (adapter.q == null || adapter.o == this.position) {
            return;
        }
        int previous = adapter.o;
        adapter.o = this.position;
        // Both the old row and the new row are refreshed here.
        adapter.notifyItemChanged(previous);
        adapter.notifyItemChanged(adapter.o);
        ObjectAdapter.b_2 callback = adapter.q;
        int selected = adapter.o;
        ObjectFragment objectFragment = (ObjectFragment) ((ObjectSelectListener) callback).owner;
        if (objectFragment.F != null) {
            HVEAsset asset = (HVEAsset) objectFragment.C.get(selected);
            // Only when H accepts F and the asset's s does the fragment's adapter A take the
            // selection and redraw fully, and only then is E hidden.
            if (objectFragment.H(objectFragment.F, asset.s)) {
                ObjectAdapter objectAdapter = objectFragment.A;
                objectAdapter.o = selected;
                objectAdapter.notifyDataSetChanged();
                objectFragment.E.setVisibility(View.INVISIBLE);
            }
        }
    }
}
