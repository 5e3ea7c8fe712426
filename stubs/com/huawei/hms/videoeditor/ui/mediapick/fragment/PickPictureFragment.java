// Stand-in for the video-editing UI kit's picture picker page
// (com.huawei.hms.videoeditor.ui.mediapick.fragment.PickPictureFragment, not served by any registry): the page is
// not rebuilt; only the members the app calls. viewModel.selectedType: the kind of media listed; dataSource: the
// paged list's current source.
package com.huawei.hms.videoeditor.ui.mediapick.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.paging.DataSource;

public class PickPictureFragment extends Fragment {
    public static class PickViewModel extends ViewModel {
        public int selectedType;
        public DataSource dataSource;
    }

    public static int REQUEST_CODE = 1009;
    public final PickViewModel viewModel = new PickViewModel();
}
