package template;

import android.view.View;

import com.huawei.hms.videoeditor.ui.template.adapter.RMCommandAdapter;
import com.huawei.hms.videoeditor.ui.template.adapter.RViewHolder;

public final class RMCommandLongClickListener implements View.OnLongClickListener {
    public final RMCommandAdapter adapter;

    /**
     * The view holder is accepted but not stored.
     */
    public RMCommandLongClickListener(RMCommandAdapter rMCommandAdapter, RViewHolder rViewHolder) {
        this.adapter = rMCommandAdapter;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        RMCommandAdapter rMCommandAdapter = this.adapter;
        // only checks that the adapter is set; the long click is not consumed
        rMCommandAdapter.getClass();
        // Because false leaves the long press unhandled, Android may still deliver a normal click
        // when the finger lifts.
        return false;
    }
}
