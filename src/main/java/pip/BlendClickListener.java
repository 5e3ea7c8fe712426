/*
 * Handles a tap on one row of the blend list. It moves the adapter's selected index o to this row
 * and redraws the old and new rows. It then maps the row through the fragment's lists A and B to
 * an int, stores that int in the fragment's asset F as M, and calls the editor's A. The row index
 * is fixed when the listener is built.
 */
package pip;

import android.view.View;

import androidx.media3.exoplayer.analytics.i_2;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.d;
import com.huawei.hms.videoeditor.ui.mediaeditor.pip.BlendAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.pip.PicInPicMixFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.pip.PictureInPicViewModel;

public final class BlendClickListener implements View.OnClickListener {
    public final BlendAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        BlendAdapter blendAdapter = this.adapter;
        // Without a callback in q, the tap does nothing, not even a selection change.
        if (blendAdapter.q != null) {
            int position = this.position;
            int previous = blendAdapter.o;
            // Tapping the row that is already selected returns early, so nothing is redrawn and
            // the asset is not touched.
            if (previous == position) {
                return;
            }
            // The previous row is redrawn while o still holds its index; o then takes the new row,
            // which is redrawn next.
            blendAdapter.notifyItemChanged(previous);
            BlendAdapter owner = this.adapter;
            owner.o = this.position;
            owner.notifyItemChanged(this.position);
            BlendAdapter.c callback = this.adapter.q;
            int selected = this.adapter.o;
            PicInPicMixFragment fragment = (PicInPicMixFragment) ((i_2) callback).o;
            PictureInPicViewModel pictureInPicViewModel = fragment.D;
            d visibleAsset = fragment.F;
            // The row index goes through two lookups: A.get(selected) gives a key and B.get(key)
            // gives the value stored on the asset.
            int intValue = fragment.B.get(fragment.A.get(selected));
            pictureInPicViewModel.getClass();
            if (visibleAsset == null) {
                return;
            }
            visibleAsset.M = intValue;
            HuaweiVideoEditor huaweiVideoEditor = pictureInPicViewModel.n;
            // With no editor, or a null r(), M has already been written on the asset, but A is
            // never called.
            if (huaweiVideoEditor == null || huaweiVideoEditor.r() == null) {
                return;
            }
            HuaweiVideoEditor editor = pictureInPicViewModel.n;
            editor.A(editor.r().s);
        }
    }

    public BlendClickListener(BlendAdapter blendAdapter, int i) {
        this.adapter = blendAdapter;
        this.position = i;
    }
}
