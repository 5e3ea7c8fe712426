/*
 * Handles a click by switching on a fixed mode and casting target to the type that mode expects.
 * The modes cancel a dialog, clear focus in an audio picker, call the static g() after a crop or
 * person-tracking step, reset a canvas background panel, call onBackPressed on r of a speed
 * fragment, refresh a sticker page, or return a video module pick fragment to index 0. Modes above
 * 6 behave like 7. A target of the wrong type fails with a ClassCastException on click.
 */
package com.ixneren.freenovelreader.module.home_page.privacy_video;

import android.app.Dialog;
import android.view.View;

import com.huawei.hms.videoeditor.ui.mediaeditor.audio.activity.AudioPickActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.crop.AssetCropFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.CanvasBackgroundFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.GeneralSpeedFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.persontrack.PersonTrackingFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.persontrack.PersonTrackingViewModel;
import com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment.StickerItemFragment;
import com.huawei.hms.videoeditor.ui.template.module.VideoModulePickFragment;
import com.huawei.hms.videoeditorkit.sdkdemo.R;

import toast.ToastUtils;

 public final class FragmentActionClickListener implements View.OnClickListener{

    public final View.OnCreateContextMenuListener target;
    public final int mode;

    public FragmentActionClickListener(View.OnCreateContextMenuListener target, int mode){
        this.mode = mode;this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode){
            case 0:
                if (target != null) {
                    ((Dialog)target).cancel();
                }
                return;
            case 1:
                ((AudioPickActivity)target).r.clearFocus();
                return;
            case 2:
                AssetCropFragment assetCropFragment = (AssetCropFragment)target;
                int i2 = AssetCropFragment.F;
                assetCropFragment.getClass();
                com.huawei.hms.videoeditor.ui.mediaeditor.menu.j_2.b_2.a.g();
                return;
            case 3:
                CanvasBackgroundFragment canvasBackgroundFragment = (CanvasBackgroundFragment)target;
                canvasBackgroundFragment.u0 = false;
                canvasBackgroundFragment.J();
                canvasBackgroundFragment.I();
                // o0's progress is set from the stored q0 before o0 is made visible, so it appears
                // at that value. D is hidden with INVISIBLE, which keeps its layout space.
                canvasBackgroundFragment.o0.setProgress(canvasBackgroundFragment.q0);
                View toggleView = canvasBackgroundFragment.n0;
                toggleView.setSelected(!toggleView.isSelected());
                canvasBackgroundFragment.D.setVisibility(View.INVISIBLE);

                canvasBackgroundFragment.o0.setVisibility(View.VISIBLE);

                canvasBackgroundFragment.F.setNestedScrollingEnabled(false);
                canvasBackgroundFragment.D.setNestedScrollingEnabled(false);
                canvasBackgroundFragment.E.setNestedScrollingEnabled(false);

                canvasBackgroundFragment.K();
                return;
            case 4:
                int i3 = GeneralSpeedFragment.U;
                ((GeneralSpeedFragment)target).r.onBackPressed();
                return;
            case 5:
                PersonTrackingFragment personTrackingFragment = (PersonTrackingFragment) target;
                // When L is set, the chosen K is posted to q on the view model; without it, only
                // the no-person toast is shown. In both cases A() and the static g() run
                // afterwards.
                if (personTrackingFragment.L) {
                    PersonTrackingViewModel personTrackingViewModel = personTrackingFragment.A;
                    personTrackingViewModel.q.postValue(personTrackingFragment.K);
                } else {
                    ToastUtils.makeText(personTrackingFragment.r, R.string.no_person_selected);
                    ToastUtils.show();
                }
                personTrackingFragment.A();
                com.huawei.hms.videoeditor.ui.mediaeditor.menu.j_2.b_2.a.g();
                return;
            case 6:
                StickerItemFragment stickerItemFragment = (StickerItemFragment)target;
                // y is hidden and A and B are shown only when G is 0. D.f(E, G) runs for every
                // value of G.
                if (stickerItemFragment.G == 0) {
                    stickerItemFragment.y.setVisibility(View.GONE);
                    stickerItemFragment.A.setVisibility(View.VISIBLE);
                    stickerItemFragment.B.setVisibility(View.VISIBLE);
                }
                stickerItemFragment.D.f(stickerItemFragment.E, stickerItemFragment.G);
                return;
            // Any mode outside 0 to 6 shares case 7.
            default:
            case 7:
                VideoModulePickFragment videoModulePickFragment = (VideoModulePickFragment)target;
                int currentIndex = videoModulePickFragment.D;
                // Only a nonzero D triggers L(0), the reset of D and J(). A click while D is
                // already 0 does nothing.
                if (currentIndex != 0) {
                    videoModulePickFragment.L(0);
                    videoModulePickFragment.D = 0;
                    videoModulePickFragment.J();
                    return;
                }
                return;
        }
    }
}
