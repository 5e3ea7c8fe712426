/*
 * Handles a click by switching on mode and casting target to the type that mode expects. Mode 0
 * cancels a dialog, mode 1 completes a media pick, mode 2 makes F visible, hides D and calls f()
 * on z of a template home fragment, and mode 3 or any other value calls I() on a video module pick
 * fragment. A mode and target that do not match fail with a ClassCastException on the first click;
 * only mode 0 allows a null target.
 */
package com.ixneren.freenovelreader.module.home_page.privacy_video;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity;
import com.huawei.hms.videoeditor.ui.template.module.TemplateHomeFragment;
import com.huawei.hms.videoeditor.ui.template.module.VideoModulePickFragment;

import pick.SampleResultCallback;
import tools.SamplingTask;

public final  class ActionClickListener implements View.OnClickListener{

    /**
     * Typed as OnCreateContextMenuListener, which both Dialog and Activity implement, so one field
     * can hold whichever object the mode needs.
     */
    public final View.OnCreateContextMenuListener target;
    public final int mode;

    public ActionClickListener(View.OnCreateContextMenuListener target, int mode){
        this.mode = mode;this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode){
            case 0:
                if (target != null) {
                    ((Dialog)target).cancel();
                }
                break;
            case 1:
                int i = MediaPickActivity.l0;
                MediaPickActivity mediaPickActivity = (MediaPickActivity) target;
                mediaPickActivity.getClass();
                // The intent carries the selection list Y under "select_result". Every branch that
                // finishes the activity sends this same intent; the sampling branches do not use
                // it.
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("select_result", mediaPickActivity.Y);
                int pickType = mediaPickActivity.K;
                // For pick types 1001 and 1002, M picks the route. When M is false, the selection
                // goes to SamplingTask with its callback and the activity is not finished here.
                // When M is true, 1001 opens VideoClipsActivity and 1002 returns result code 200.
                if (pickType == 1001) {
                    if (!mediaPickActivity.M) {
                        new SamplingTask(mediaPickActivity).execute(mediaPickActivity.Y, new SampleResultCallback(mediaPickActivity));
                        break;
                    } else {
                        intent.setClass(mediaPickActivity, VideoClipsActivity.class);
                        intent.putExtra("clipsViewType", 1);
                        intent.putExtra("extra_from_self_mode", true);
                        mediaPickActivity.startActivity(intent);
                        mediaPickActivity.finish();
                        break;
                    }
                } else if (pickType == 1002) {
                    if (!mediaPickActivity.M) {
                        new SamplingTask(mediaPickActivity).execute(mediaPickActivity.Y, new SampleResultCallback(mediaPickActivity));
                        break;
                    } else {
                        mediaPickActivity.setResult(200, intent);
                        mediaPickActivity.finish();
                        break;
                    }
                } else if (pickType != 1006) {
                    if (pickType != 1007) {
                        break;
                    } else {
                        // RESULT_OK, unlike the result code 200 used for 1002 and 1006.
                        mediaPickActivity.setResult(Activity.RESULT_OK, intent);
                        mediaPickActivity.finish();
                        break;
                    }
                } else {
                    mediaPickActivity.setResult(200, intent);
                    mediaPickActivity.finish();
                    break;
                }
            case 2:
                TemplateHomeFragment templateHomeFragment = (TemplateHomeFragment) target;
                templateHomeFragment.F.setVisibility(View.VISIBLE);
                templateHomeFragment.D.setVisibility(View.GONE);
                templateHomeFragment.z.f();
                break;
            // default shares case 3, so any unknown mode is handled as a video module pick click.
            default:
            case 3:
                VideoModulePickFragment videoModulePickFragment = (VideoModulePickFragment) target;
                videoModulePickFragment.I();
                return;
        }
    }
}
