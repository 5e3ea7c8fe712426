// Stand-in for the video-editing UI kit's export-done page
// (com.huawei.hms.videoeditor.ui.mediaexport.fragment.ExportSuccessFragment, not served by any registry): only the
// members the app calls. x: the view hidden on request.
package com.huawei.hms.videoeditor.ui.mediaexport.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

public class ExportSuccessFragment extends Fragment {
    public View x;
}
