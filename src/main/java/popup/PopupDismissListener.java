package popup;

import android.widget.PopupWindow;

import com.huawei.hms.videoeditor.ui.template.module.VideoModulePickFragment;

/**
 * Set on the template media picker's popup after it shows; what the picker does when the popup
 * closes no caller tells, so nothing is done here.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final VideoModulePickFragment fragment;

    public PopupDismissListener(VideoModulePickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
    }
}
