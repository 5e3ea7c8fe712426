/*
 * Serves as the click handler for two list adapters, and the constructor sets a type that picks
 * the branch. The shared item and payload fields hold the data object and the view holder in
 * opposite order for each type, and onClick casts them back. For type 0 it toggles the clicked
 * record in the adapter's selection list and reports the whole list. For type 1 it either requests
 * a material that has no local path yet or moves the highlight to the clicked position and passes
 * the chosen material to the fragment.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import strings.StringUtils;
import com.huawei.hms.videoeditor.HomeRecordAdapter;
import com.huawei.hms.videoeditor.fragment.ClipFragment;
import com.huawei.hms.videoeditor.ui.common.adapter.TransitionItemAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.TransitionPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.TransitionPanelFragment$b;
import material.MaterialInfo;
import project.MediaItem2;

import java.util.ArrayList;

public final class AdapterClickListener implements View.OnClickListener {

	/**
	 * Fixed by the constructor used: 0 or 1.
	 */
	public final int type;
	public final RecyclerView.Adapter adapter;
	/**
	 * Type 1 stores the view holder here and the MaterialInfo in payload, while type 0 stores them
	 * the other way round. The casts in onClick must follow the same order.
	 */
	public final Object item;
	public final Object payload;
	public final int position;

	public AdapterClickListener(int position, TransitionItemAdapter.ViewHolder holder, TransitionItemAdapter adapter, MaterialInfo data) {
		this.type = 1;
		this.adapter = adapter;
		this.item = holder;
		this.position = position;
		this.payload = data;
	}

	public AdapterClickListener(HomeRecordAdapter adapter, MediaItem2 data, HomeRecordAdapter.ViewHolder holder, int position) {
		this.type = 0;
		this.adapter = adapter;
		this.item = data;
		this.payload = holder;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		switch(type) {
			case 0:
				HomeRecordAdapter adapter = (HomeRecordAdapter) this.adapter;
				MediaItem2 data = (MediaItem2) this.item;
				HomeRecordAdapter.ViewHolder holder = (HomeRecordAdapter.ViewHolder) this.payload;
				// Nothing happens unless a select listener is set and select mode is on.
				if (adapter.selectListener != null && adapter.selectMode) {
					// This toggles the record. If it is already in the list it is unselected and
					// removed, otherwise it is added. The listener then receives the full list.
					if (adapter.selectList.contains(data)) {
						holder.u.setSelected(false);
						adapter.selectList.remove(data);
					} else {
						holder.u.setSelected(true);
						adapter.selectList.add(data);
					}
					((ClipFragment.RecordItemListener)(adapter.selectListener)).onSelect(position, adapter.selectList);
				}
				break;
			case 1:
				TransitionItemAdapter adapter1 = (TransitionItemAdapter) this.adapter;
				TransitionItemAdapter.ViewHolder holder1 = (TransitionItemAdapter.ViewHolder) this.item;
				MaterialInfo effectItem1 = (MaterialInfo) this.payload;
				// This view is hidden on every type-1 click, before any check is made.
				holder1.q.setVisibility(View.INVISIBLE);
				int visibility = View.INVISIBLE;
				TransitionItemAdapter.a_2 listener = adapter1.r;
				if (listener != null) {
					// Position 0 skips the local-path check and goes straight to selection,
					// leaving visibility INVISIBLE.
					if (position != 0) {
						// item not available locally yet: request it unless already pending
						if (StringUtils.isEmpty(effectItem1.localPath)) {
							// No request is made if the id is already a key in p. In either case
							// the click ends here without changing the selection.
							if (!adapter1.p.containsKey(effectItem1.id)) {
								((TransitionPanelFragment$b) adapter1.r).a(position);
								holder1.r.setVisibility(View.VISIBLE);
							}
							break;
						}
						listener = adapter1.r;
					}
					TransitionPanelFragment$b callback = (TransitionPanelFragment$b) listener;
					// The selection only changes when adapter1.s is true.
					if (adapter1.s) {
						TransitionPanelFragment fragment = callback.this$0;
						if (position != 0) {
							visibility = View.VISIBLE;
						}
						fragment.z.setVisibility(visibility);
						fragment.G.setVisibility(visibility);
						// Clicking the position that is already chosen does nothing more.
						if (fragment.H != position) {
							fragment.H = position;
							androidx.collection.b_2.f("initEvent:", position);
							TransitionItemAdapter transitionAdapter = fragment.E;
							// The old highlight is saved into fragment.Q, and -1 means none. For
							// example, old 3 and click 5 redraws rows 3 and 5, while old -1
							// redraws only row 5.
							int previous = transitionAdapter.q;
							fragment.Q = previous;
							if (previous != position) {
								transitionAdapter.q = position;
								if (previous != -1) {
									transitionAdapter.notifyItemChanged(previous);
								}
								fragment.E.notifyItemChanged(position);
							}
							ArrayList list = fragment.L;
							// The material is read only when the list has more than one entry, and
							// the new position is used as the index.
							if (list != null && list.size() > 1) {
								MaterialInfo selected = (MaterialInfo) list.get(fragment.H);
								fragment.H(selected, true);
							}
						}
					}
				}
				break;
		}
	}
	
}
