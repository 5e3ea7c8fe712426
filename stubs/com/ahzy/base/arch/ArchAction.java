// Stand-in for the ahzy base library's click action (com.ahzy.base.arch.ArchAction, not served by any
// registry), as the drafts list uses it (type 2, the new-video card): opens the editing kit's editor for a
// new video.
package com.ahzy.base.arch;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

public final class ArchAction implements View.OnClickListener {
    public final Fragment fragment;
    public final int type;

    public ArchAction(Fragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (fragment.getActivity() != null) {
            fragment.startActivity(new Intent(fragment.getActivity(), VideoClipsActivity.class));
        }
    }
}
