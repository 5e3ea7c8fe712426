/*
 * Handles a tap on one entry of the module edit list by writing into the owning fragment. It marks
 * U and stores the position in V, then moves the adapter's highlighted index q to this entry and
 * redraws both rows. Finally it stores the entry's start time and passes it to I.B with a callback
 * built from the fragment. Without I, only the first flags are set.
 */
package template;

import android.view.View;

import androidx.media3.common.v_2;
import androidx.media3.exoplayer.analytics.i_2;

import app.util3.Logger2;

import com.huawei.hms.videoeditor.ui.template.adapter.ModuleEditSelectAdapter;
import com.huawei.hms.videoeditor.ui.template.module.VideoModuleEditFragment;

public final class ModuleEditClickListener implements View.OnClickListener {
    public final ModuleEditSelectAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        VideoModuleEditFragment videoModuleEditFragment = (VideoModuleEditFragment) ((i_2) this.adapter.p).o;
        // U and V are set before the check on I, so they change even when the rest of the tap is
        // skipped.
        videoModuleEditFragment.U = true;
        videoModuleEditFragment.V = this.position;
        // The adapter's flag r is set only when J() is above 1; otherwise it keeps its earlier
        // value.
        if (videoModuleEditFragment.J() > 1) {
            videoModuleEditFragment.F.r = true;
        }
        if (videoModuleEditFragment.I == null) {
            Logger2.log("EditSelect OnItemClick mEditor null return");
            return;
        }
        ModuleEditSelectAdapter moduleEditSelectAdapter = videoModuleEditFragment.F;
        int previous = moduleEditSelectAdapter.q;
        moduleEditSelectAdapter.q = this.position;
        // The old index is read before q is overwritten, so both rows redraw; tapping the selected
        // row redraws it twice.
        moduleEditSelectAdapter.notifyItemChanged(previous);
        videoModuleEditFragment.F.notifyItemChanged(this.position);
        videoModuleEditFragment.S = this.position;
        // The entry's start time at this position is stored in both R_2 and K, then passed to I.B.
        long startTime = videoModuleEditFragment.H.b.get(this.position).startTime;
        videoModuleEditFragment.R_2 = startTime;
        videoModuleEditFragment.K = startTime;
        videoModuleEditFragment.I.B(startTime, new v_2(videoModuleEditFragment, 7));
    }

    public ModuleEditClickListener(ModuleEditSelectAdapter moduleEditSelectAdapter, int position) {
        this.adapter = moduleEditSelectAdapter;
        this.position = position;
    }
}
