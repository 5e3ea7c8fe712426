// Stand-in for the video-editing UI kit's template home page (com.huawei.hms.videoeditor.ui.template.module.TemplateHomeFragment, not served by any registry): the kit is not rebuilt; only the members the app calls.
// F: the template list, D: the error page, z: the loader that f() reloads.
package com.huawei.hms.videoeditor.ui.template.module;

import android.view.View;

import androidx.fragment.app.Fragment;

public class TemplateHomeFragment extends Fragment {
    /** Reloads the templates. */
    public interface Loader {
        void f();
    }

    public View F;
    public View D;
    public Loader z;
}
