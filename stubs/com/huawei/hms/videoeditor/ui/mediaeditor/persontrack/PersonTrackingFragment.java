// Stand-in for the video-editing UI kit's person tracking panel (com.huawei.hms.videoeditor.ui.mediaeditor.persontrack.PersonTrackingFragment, not served by any registry): the kit is not rebuilt; only the members the app calls.
// L: whether a person is chosen, K: that person, A: the model, r: the activity; A() closes the panel.
package com.huawei.hms.videoeditor.ui.mediaeditor.persontrack;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class PersonTrackingFragment extends Fragment {
    public boolean L;
    public Object K;
    public PersonTrackingViewModel A;
    public Activity r;

    public void A() {
        
    }
}
