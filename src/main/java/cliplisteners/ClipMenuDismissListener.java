package cliplisteners;

import android.widget.PopupWindow;

import com.huawei.hms.videoeditor.fragment.ClipFragment;

/**
 * Set on the drafts list's row menu each time it shows; what the list does when the menu closes no
 * caller tells, so nothing is done here.
 */
public final class ClipMenuDismissListener implements PopupWindow.OnDismissListener {
    public final ClipFragment fragment;

    public ClipMenuDismissListener(ClipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
    }
}
