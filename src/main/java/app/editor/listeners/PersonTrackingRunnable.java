/*
 * Runs on behalf of the activity's inner class: calls T.H() on the activity, opens a
 * PersonTrackingFragment for the operate id through MenuFragment.w, then toasts a prompt to tap
 * the person to follow.
 */
package app.editor.listeners;

import android.os.Bundle;

import toast.ToastUtils;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity$a;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.persontrack.PersonTrackingFragment;
import com.huawei.hms.videoeditorkit.sdkdemo.R;

public final class PersonTrackingRunnable implements Runnable {
    public final VideoClipsActivity$a owner;
    public final int operateId;

    public PersonTrackingRunnable(VideoClipsActivity$a owner, int operateId) {
        this.owner = owner;
        this.operateId = operateId;
    }

    @Override
    public void run() {
        VideoClipsActivity activity = owner.this$0;
        activity.T.H();
        Bundle bundle = new Bundle();
        // The fragment receives its id under the key operateId, while the face-blocking fragment
        // uses operate_id.
        bundle.putInt("operateId", operateId);
        PersonTrackingFragment frag = new PersonTrackingFragment();
        frag.setArguments(bundle);
        MenuFragment.w(operateId, frag);
        ToastUtils.makeText(activity, R.string.click_the_person_to_follow);
        ToastUtils.show();
    }
}
