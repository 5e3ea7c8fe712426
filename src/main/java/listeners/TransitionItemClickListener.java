/*
 * Handles a click on a TransitionItemAdapter row. It hides the holder's q view and shows its r
 * view, then calls the fragment callback's a method with the row position.
 */
package listeners;

import android.view.View;

import com.huawei.hms.videoeditor.ui.common.adapter.TransitionItemAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.TransitionPanelFragment$b;

import material.MaterialInfo;

public final class TransitionItemClickListener implements View.OnClickListener
{
    public final int position;
    public final MaterialInfo item;
    public final TransitionItemAdapter.ViewHolder viewHolder;
    public final TransitionItemAdapter adapter;

    public TransitionItemClickListener(int position, TransitionItemAdapter.ViewHolder viewHolder, TransitionItemAdapter transitionItemAdapter, MaterialInfo effectItem) {
        this.adapter = transitionItemAdapter;
        this.viewHolder = viewHolder;
        this.item = effectItem;
        this.position = position;
    }

    @Override 
    public final void onClick(View view) {
        TransitionItemAdapter transitionItemAdapter = this.adapter;
        TransitionItemAdapter.ViewHolder viewHolder = this.viewHolder;
        viewHolder.q.setVisibility(View.INVISIBLE);
        viewHolder.r.setVisibility(View.VISIBLE);
        // The views are swapped before this check. With no r callback, or with the item id already
        // a key in p, the views still change but a is not called.
        if (transitionItemAdapter.r == null || transitionItemAdapter.p.containsKey(this.item.id)) {
            return;
        }
        ((TransitionPanelFragment$b) transitionItemAdapter.r).a(this.position);
    }
}
