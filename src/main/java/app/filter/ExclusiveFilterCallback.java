/*
 * Connects the activity's callback interface to an exclusive-filter panel fragment: each call to
 * a() reads the fragment class's static Q, then calls w() on the held fragment.
 */
package app.filter;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.filter.aifilter.fragment.ExclusiveFilterPanelFragment;

public final class ExclusiveFilterCallback implements VideoClipsActivity.e { // 接口
    public final ExclusiveFilterPanelFragment fragment;

    public ExclusiveFilterCallback(ExclusiveFilterPanelFragment fragment) { this.fragment = fragment; } // 构造

    @Override
    public final void a() {
        int value = ExclusiveFilterPanelFragment.Q;
        this.fragment.w();
    }
}
