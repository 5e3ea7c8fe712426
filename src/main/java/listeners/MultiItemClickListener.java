/*
 * Handles clicks for three item adapters, chosen by type: 0 for MaskEffectAdapter, 1 for
 * AiHairAdapter, and any other value for CurveSpeedItemAdapter. Every branch hides the item's
 * image view. The mask and curve speed branches then show the companion view and call their
 * callback's a method unless the item id is already a key in w. The AI hair branch checks for a
 * local file and then either calls the callback's a method or selects the item in AiHairFragment
 * and passes it to H.
 */
package listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.common.adapter.MaskEffectAdapter;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RCommandAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.aihair.adapter.AiHairAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.aihair.fragment.AiHairFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.aihair.fragment.AiHairFragment$b;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.GeneralSpeedFragment$c;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.MaskEffectFragment$c;
import com.huawei.hms.videoeditor.ui.mediaeditor.speed.CurveSpeedItemAdapter;

import material.MaterialInfo;
import strings.StringUtils;

public final class MultiItemClickListener implements View.OnClickListener
{
    public final int position;
    public final MaterialInfo item;
    public final RCommandAdapter adapter;
    public final int index;
    public final int type;
    public final ImageView imageView;
    public final View view;

    /**
     * type is stored as given, so the caller picks the branch. A value other than 0 or 1 needs a
     * CurveSpeedItemAdapter, or the cast in onClick fails.
     */
    public MultiItemClickListener(RCommandAdapter rCommandAdapter, ImageView imageView, View view, MaterialInfo effectItem, int position, int index, int type) {
        this.type = type;
        this.adapter = rCommandAdapter;
        this.imageView = imageView;
        this.view = view;
        this.item = effectItem;
        this.position = position;
        this.index = index;
    }

    public MultiItemClickListener(int position, int index, ImageView imageView, ProgressBar progressBar, MaterialInfo effectItem, AiHairAdapter synoNiaAdapter) {
        this.type = 1;
        this.adapter = synoNiaAdapter;
        this.imageView = imageView;
        this.item = effectItem;
        this.position = position;
        this.index = index;
        this.view = progressBar;
    }

    @Override 
    public final void onClick(View view) {
        // This stays false unless the item has a non-empty localPath and b_2.f returns true for
        // that path.
        boolean fileExists = false;
        switch (this.type) {
            case 0:
                MaskEffectAdapter maskEffectAdapter = (MaskEffectAdapter) this.adapter;
                this.imageView.setVisibility(View.INVISIBLE);
                // The companion view is shown before the callback check here, whereas the AI hair
                // branch shows it only when it calls a.
                this.view.setVisibility(View.VISIBLE);
                if (maskEffectAdapter.y != null && !maskEffectAdapter.w.containsKey(this.item.id)) {
                    ((MaskEffectFragment$c) maskEffectAdapter.y).a(this.position, this.index);
                    return;
                }
                return;
            case 1:
                AiHairAdapter synoNiaAdapter = (AiHairAdapter) this.adapter;
                this.imageView.setVisibility(View.INVISIBLE);
                // Without a y callback the click only hides the image, and the companion view is
                // left as it was.
                if (synoNiaAdapter.y == null) {
                    return;
                }
                MaterialInfo effectItem = this.item;
                if (!StringUtils.isEmpty(effectItem.localPath)) {
                    String path = effectItem.localPath;
                    if (!TextUtils.isEmpty(path)) {
                        fileExists = androidx.compose.animation.b_2.f(path);
                    }
                }
                // Without a local file, start the download unless it is already running
                if (!fileExists) {
                    if (!synoNiaAdapter.w.containsKey(this.item.id)) {
                        ((AiHairFragment$b) synoNiaAdapter.y).a(this.position, this.index);
                        this.view.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                AiHairFragment$b callback = (AiHairFragment$b) synoNiaAdapter.y;
                callback.this$0.E.setSelected(false);
                callback.this$0.C.setVisibility(View.INVISIBLE);
                callback.this$0.z.setVisibility(View.VISIBLE);
                // A is made visible only for image assets, but its progress is set to 80 in every
                // case.
                if (callback.this$0.O.getType() == HVEAsset.HVEAssetType.IMAGE) {
                    callback.this$0.A.setVisibility(View.VISIBLE);
                }
                callback.this$0.A.setProgress(80);
                // Reselecting the current row stops here, after the views above have already
                // changed. Otherwise v moves to the new position, and both the old row (unless it
                // is -1) and the new row are redrawn.
                int previous = callback.this$0.H.v;
                int position = this.position;
                if (previous == position) {
                    return;
                }
                callback.this$0.H.v = position;
                if (previous != -1) {
                    callback.this$0.H.notifyItemChanged(previous);
                }
                callback.this$0.H.notifyItemChanged(this.position);
                AiHairFragment synoNiaFragment = callback.this$0;
                // The item is taken from G by index, not by position.
                synoNiaFragment.R_2 = (MaterialInfo) synoNiaFragment.G.get(this.index);
                AiHairFragment synoNiaFragment2 = callback.this$0;
                MaterialInfo effectItem2 = synoNiaFragment2.R_2;
                if (effectItem2 == null) {
                    return;
                }
                String contentPath = effectItem2.contentPath;
                synoNiaFragment2.P = effectItem2.localPath;
                // H runs only when both contentPath and localPath are non-empty. P keeps the
                // localPath even when this check fails.
                if (TextUtils.isEmpty(contentPath) || TextUtils.isEmpty(callback.this$0.P)) {
                    return;
                }
                AiHairFragment synoNiaFragment3 = callback.this$0;
                // Q is read back from A, so it is normally the 80 set above.
                synoNiaFragment3.Q = synoNiaFragment3.A.getProgress();
                AiHairFragment synoNiaFragment4 = callback.this$0;
                synoNiaFragment4.H(synoNiaFragment4.Q, synoNiaFragment4.P, false);
                return;
            default:
                // Curve speed branch, taken for every type other than 0 and 1.
                CurveSpeedItemAdapter curveSpeedItemAdapter = (CurveSpeedItemAdapter) this.adapter;
                this.imageView.setVisibility(View.INVISIBLE);
                this.view.setVisibility(View.VISIBLE);
                if (curveSpeedItemAdapter.y != null && !curveSpeedItemAdapter.w.containsKey(this.item.id)) {
                    ((GeneralSpeedFragment$c) curveSpeedItemAdapter.y).a(this.position, this.index);
                    return;
                }
                return;
        }
    }
}
