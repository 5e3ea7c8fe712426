/*
 * Handles clicks on items of two adapters, with type fixed by the constructor used: 0 for
 * MaskEffectAdapter rows and 1 for TextBubblesAdapter rows. Each click hides the item's image view
 * and goes no further when the adapter has no callback. A mask item without a local path goes to
 * the callback's a method, while a mask item with one is selected directly in the
 * MaskEffectFragment behind the callback. A text bubble item goes to the callback's a or b method,
 * chosen by its local path and id.
 */
package listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.huawei.hms.videoeditor.ui.common.adapter.MaskEffectAdapter;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RCommandAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.MaskEffectFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.MaskEffectFragment$c;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.adapter.TextBubblesAdapter;

import material.MaterialInfo;
import strings.StringUtils;

public final class EffectItemClickListener implements View.OnClickListener
{
    /**
     * Any value other than 0 runs the text bubble branch, which casts adapter to
     * TextBubblesAdapter.
     */
    public final int type;
    public final int position;
    public final int index;
    public final MaterialInfo item;
    public final RCommandAdapter adapter;
    public final ImageView imageView;
    public final View view;

    public EffectItemClickListener(MaskEffectAdapter maskEffectAdapter, ImageView imageView, MaterialInfo effectItem, int position, int index, View view) {
        this.type = 0;
        this.adapter = maskEffectAdapter;
        this.imageView = imageView;
        this.item = effectItem;
        this.position = position;
        this.index = index;
        this.view = view;
    }

    public EffectItemClickListener(TextBubblesAdapter textBubblesAdapter, ImageView imageView, ProgressBar progressBar, MaterialInfo effectItem, int position, int index) {
        this.type = 1;
        this.adapter = textBubblesAdapter;
        this.imageView = imageView;
        // The progress bar is kept in the shared view field and is cast back to ProgressBar in
        // onClick.
        this.view = progressBar;
        this.item = effectItem;
        this.position = position;
        this.index = index;
    }

    @Override 
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MaskEffectAdapter maskEffectAdapter = (MaskEffectAdapter) this.adapter;
                ImageView imageView = this.imageView;
                MaterialInfo effectItem = this.item;
                int position = this.position;
                int index = this.index;
                View view2 = this.view;
                imageView.setVisibility(View.INVISIBLE);
                if (maskEffectAdapter.y == null) {
                    return;
                }
                // Not yet available locally: start the download unless it is already running
                if (StringUtils.isEmpty(effectItem.localPath)) {
                    if (!maskEffectAdapter.w.containsKey(effectItem.id)) {
                        ((MaskEffectFragment$c) maskEffectAdapter.y).a(position, index);
                        view2.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                // The item has a local path, so selection runs on the fragment that owns the
                // callback, reached through this$0.
                MaskEffectFragment$c callback = (MaskEffectFragment$c) maskEffectAdapter.y;
                callback.this$0.K.setSelected(false);
                MaskEffectFragment maskEffectFragment = callback.this$0;
                // Clicking the row that is already selected stops here. Otherwise, with previous 2
                // and position 5, v becomes 5 and rows 2 and 5 are redrawn; row previous is
                // skipped only when it is -1.
                int previous = maskEffectFragment.x.v;
                if (previous == position) {
                    return;
                }
                maskEffectFragment.x.v = position;
                if (previous != -1) {
                    maskEffectFragment.x.notifyItemChanged(previous);
                }
                callback.this$0.x.notifyItemChanged(position);
                MaskEffectFragment maskEffectFragment2 = callback.this$0;
                // The selected item is read from J by index, not by position, so index must be
                // valid in J even where it differs from the adapter position.
                maskEffectFragment2.P = (MaterialInfo) maskEffectFragment2.J.get(index);
                MaterialInfo effectItem2 = callback.this$0.P;
                if (effectItem2 != null && !TextUtils.isEmpty(effectItem2.localPath)) {
                    MaskEffectFragment maskEffectFragment3 = callback.this$0;
                    String contentPath = maskEffectFragment3.P.contentPath;
                    maskEffectFragment3.N = contentPath;
                    // An empty contentPath posts null to y.q and calls y.i(null) instead of
                    // passing the item to H.
                    if (TextUtils.isEmpty(contentPath)) {
                        callback.this$0.y.q.postValue(null);
                        callback.this$0.y.i(null);
                        return;
                    }
                    MaskEffectFragment maskEffectFragment4 = callback.this$0;
                    maskEffectFragment4.H(maskEffectFragment4.P);
                    return;
                }
                return;
            default:
                TextBubblesAdapter textBubblesAdapter = (TextBubblesAdapter) this.adapter;
                ProgressBar progressBar = (ProgressBar) this.view;
                this.imageView.setVisibility(View.INVISIBLE);
                // The progress bar is shown before the callback check, so it stays visible even
                // when z is null.
                progressBar.setVisibility(View.VISIBLE);
                if (textBubblesAdapter.z == null) {
                    return;
                }
                // Items with a local path, and items with id "-1" even without one, go straight to
                // z.b. All other items go to z.a, but only while their id is not a key in v.
                if (StringUtils.isEmpty(this.item.localPath) && !this.item.id.equals("-1")) {
                    if (!textBubblesAdapter.v.containsKey(this.item.id)) {
                        textBubblesAdapter.z.a(this.position, this.index);
                        return;
                    }
                    return;
                }
                textBubblesAdapter.z.b(this.position, this.index);
                return;
        }
    }
}
