/*
 * Serves two kinds of target through one click handler, chosen at construction. For type 0, the
 * position is passed to the pick adapter's r.b. For any other type, the target is the fragment,
 * and its popup Y is shown below the anchor W, with position used as a horizontal offset.
 */
package template;

import android.view.View;
import android.widget.PopupWindow;

import com.huawei.hms.videoeditor.ui.template.adapter.ModulePickAdapter;
import com.huawei.hms.videoeditor.ui.template.module.VideoModulePickFragment;

import popup.PopupDismissListener;

public final class ModulePickClickListener implements View.OnClickListener {
    // 0: item click in the pick adapter, otherwise: show the fragment's popup
    public final int type;
    public final Object target;
    public final int position;

    public ModulePickClickListener(Object target, int position, int type) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        int position = this.position;
        Object target = this.target;
        switch (type) {
            case 0:
                // The target must be a ModulePickAdapter here, or the cast throws.
                ModulePickAdapter modulePickAdapter = (ModulePickAdapter) target;
                modulePickAdapter.r.b(position);
                return;
            default:
                VideoModulePickFragment videoModulePickFragment = (VideoModulePickFragment) target;
                PopupWindow popupWindow = videoModulePickFragment.Y;
                View anchor = videoModulePickFragment.W;
                // The x offset is the anchor width minus position plus 2, and the y offset is the
                // anchor height minus 40. For example, width 120, position 50 and height 60 give x
                // 72 and y 20.
                popupWindow.showAsDropDown(anchor, anchor.getWidth() - position + 2, videoModulePickFragment.W.getHeight() - 40);
                // A new dismiss listener is attached on each click and replaces the one set
                // before.
                videoModulePickFragment.Y.setOnDismissListener(new PopupDismissListener(videoModulePickFragment));
                return;
        }
    }
}
