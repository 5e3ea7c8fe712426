/*
 * Shows a per-clip popup menu anchored to the clicked view. The fragment's menu popup is created
 * on first use and reused afterwards. Each click points the shared popup at this row's clip and
 * position through a new menu action. It then places the popup against the anchor's right edge and
 * registers a dismiss listener that refers to the fragment.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.PopupWindow;

import com.huawei.hms.videoeditor.HomeRecordAdapter;
import com.huawei.hms.videoeditor.fragment.ClipFragment;

import cliplisteners.ClipMenuAction;
import cliplisteners.ClipMenuDismissListener;
import popup.ClipMenuPopup;
import project.MediaItem2;

public final class ShowClipMenuClickListener implements View.OnClickListener {

    public final HomeRecordAdapter adapter;

    public final MediaItem2 item;

    public final int position;

    public ShowClipMenuClickListener(HomeRecordAdapter adapter, MediaItem2 item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        HomeRecordAdapter.OnSelectListener listener = adapter.selectListener;
        if (listener == null) {
            return;
        }

        ClipFragment.RecordItemListener fragmentListener = (ClipFragment.RecordItemListener) listener;

        ClipFragment fragment = fragmentListener.fragment;
        int measuredWidth;
        int measuredHeight;
        PopupWindow fragmentPop = fragment.fragmentHelper;
        // On first use, the size comes from the popup's own content measurements plus 40 in width
        // and 10 in height. Later clicks read the size of the content view that has already been
        // laid out.
        if (fragmentPop == null) {
            fragment.fragmentHelper = new ClipMenuPopup(fragment.rootContext);
            measuredWidth = fragment.fragmentHelper.contentWidth + 40;
            measuredHeight = fragment.fragmentHelper.contentHeight + 10;
        } else {
            measuredWidth = fragmentPop.getContentView().getWidth();
            measuredHeight = fragment.fragmentHelper.getContentView().getHeight();
        }

        ClipMenuPopup fragmentHelper = fragment.fragmentHelper;
        fragmentHelper.item = item;
        fragmentHelper.menuListener = new ClipMenuAction(fragment, position);

        // The vertical offset depends on the item's position
        int x = v.getWidth() - measuredWidth;
        int y;
        // The first two rows raise the menu by a third of its height from the anchor's bottom.
        // Later rows lift it fully above the anchor with a 10-pixel gap; for example, height 150
        // and anchor 80 give y = -240.
        if (position == 0 || position == 1) {
            y = -measuredHeight / 3;
        } else {
            y = -measuredHeight - v.getHeight() - 10;
        }

        fragmentHelper.showAsDropDown(v, x, y);

        fragment.fragmentHelper.setOnDismissListener(new ClipMenuDismissListener(fragment));
    }
}
