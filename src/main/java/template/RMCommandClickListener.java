/*
 * Click listener that holds the adapter but takes no action on a tap; the view holder passed to
 * the constructor is not stored.
 */
package template;

import android.view.View;

import com.huawei.hms.videoeditor.ui.template.adapter.RMCommandAdapter;
import com.huawei.hms.videoeditor.ui.template.adapter.RViewHolder;

public final class RMCommandClickListener implements View.OnClickListener {
    public final RMCommandAdapter adapter;

    public RMCommandClickListener(RMCommandAdapter rMCommandAdapter, RViewHolder rViewHolder) {
        this.adapter = rMCommandAdapter;
    }

    @Override
    public final void onClick(View view) {
        RMCommandAdapter rMCommandAdapter = this.adapter;
        // only checks that the adapter is set
        rMCommandAdapter.getClass();
    }
}
