// Stand-in for the video-editing UI kit's editor menu bar
// (com.huawei.hms.videoeditor.ui.mediaeditor.menu.EditMenuContentLayout, not served by any registry): the first and
// second menu levels and the content menu of the selected material (menuItems, shown while contentShown).
package com.huawei.hms.videoeditor.ui.mediaeditor.menu;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.hms.videoeditor.ui.common.adapter.MaterialItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class EditMenuContentLayout extends FrameLayout {
    public final List<Object> menuItems = new ArrayList<>();
    public final MaterialItemAdapter menuAdapter = new MaterialItemAdapter();
    public final View firstMenuView;
    public final View secondMenuView;
    public final View contentMenuView;
    public boolean contentShown;

    /** The last accepted item click's time, and the listener told of item clicks. */
    public long D;
    public a_2 A;

    /** Told of the content menu's item clicks. */
    public interface a_2 {
    }

    public EditMenuContentLayout(Context context) {
        super(context);
        firstMenuView = new View(context);
        secondMenuView = new View(context);
        contentMenuView = new View(context);
        contentMenuView.setVisibility(View.GONE);
        addView(firstMenuView);
        addView(secondMenuView);
        addView(contentMenuView);
    }

    /** Closes the content menu and shows the first level again. */
    public void close() {
        contentMenuView.setVisibility(View.GONE);
        firstMenuView.setVisibility(View.VISIBLE);
        contentShown = false;
    }
}
