package popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.hms.videoeditorkit.sdkdemo.R;

import cliplisteners.ClipMenuAction;
import project.MediaItem2;

/**
 * The drafts list's row menu, one popup the list reuses for whichever row opened it: item is that
 * row's draft, menuListener acts on it. contentWidth/contentHeight are the content's measured size,
 * known before the popup is first shown.
 */
public class ClipMenuPopup extends PopupWindow {
    public final TextView deleteView;
    public final int contentWidth;
    public final int contentHeight;
    public MediaItem2 item;
    public ClipMenuAction menuListener;

    public ClipMenuPopup(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        deleteView = new TextView(context);
        deleteView.setText(R.string.home_select_delete);
        deleteView.setPadding(32, 24, 32, 24);
        deleteView.setOnClickListener(v -> {
            dismiss();
            if (menuListener != null) {
                menuListener.onDelete(item);
            }
        });
        content.addView(deleteView);
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        contentWidth = content.getMeasuredWidth();
        contentHeight = content.getMeasuredHeight();
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
