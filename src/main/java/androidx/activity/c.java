/*
 * Runnable that carries a target object and a case index; run() casts the target to the type its
 * case expects and does one UI step: a reflective view-holder call, a j_2 routine, a HomeActivity
 * call, toasts, closing a loading dialog, or scrolling a list. The creator must pair index and
 * target correctly, since a mismatch only shows up as a ClassCastException when run() executes.
 */
package androidx.activity;

import listeners.PersonSelectionListener;
import app.editor.listeners.SegmentationListener;

import android.content.Context;

import androidx.compose.ui.viewinterop.AndroidViewHolder;

import com.anythink.core.common.q.a.j_2;
import com.huawei.hms.videoeditor.HomeActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.aihair.fragment.AiHairFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.VideoProportionFragment;
import com.huawei.hms.videoeditorkit.sdkdemo.R;

import kotlin.jvm.functions.Function0;

import toast.ToastUtils;

import dialog.LoadingDialog;

public final class c implements Runnable {
    public final Object o;
    public final int n;

    @Override
    public final void run() {
        int caseIndex = this.n;
        Object target = this.o;
        // Index 7 and any other value not listed here fall to the default branch.
        switch (caseIndex) {
            case 0:
                // A ComponentActivity lambda on the activity alone (R8's p): which one can't be told.
                throw new UnsupportedOperationException("ComponentActivity.p");
            case 1:
                // AndroidViewHolder's invalidateOrDefer lambda (R8's a), private in the served compose ui: reached by name.
                try {
                    // The lookup needs this exact name and a single Function0 parameter; if either
                    // differs, NoSuchMethodException is thrown and rethrown below wrapped in a
                    // RuntimeException.
                    java.lang.reflect.Method lambda = AndroidViewHolder.class.getDeclaredMethod("invalidateOrDefer$lambda$2", Function0.class);
                    lambda.setAccessible(true);
                    // A null receiver invokes the method as static, and the target is its only
                    // argument.
                    lambda.invoke(null, target);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
                return;
            case 2:
                j_2.r((j_2) target);
                return;
            case 3:
                ((HomeActivity) target).y.g();
                return;
            case 4:
                PersonSelectionListener listener = (PersonSelectionListener) target;
                ToastUtils.makeText(listener.context, R.string.no_person_selected);
                ToastUtils.show();
                return;
            case 5:
                SegmentationListener listener2 = (SegmentationListener) target;
                VideoClipsActivity videoClipsActivity = listener2.activity;
                LoadingDialog loadingDialog = videoClipsActivity.X;
                // The dialog may not exist, so the progress reset and dismissal happen only when
                // it is set; the success toast shows either way.
                if (loadingDialog != null) {
                    loadingDialog.setProgress(0);
                    videoClipsActivity.X.dismiss();
                }
                // A is checked on its own, and when present O runs before z.
                if (videoClipsActivity.A != null) {
                    videoClipsActivity.A.O();
                    videoClipsActivity.A.z();
                }
                ToastUtils.makeText(videoClipsActivity, R.string.ai_segmentation_success);
                ToastUtils.show();
                return;
            case 6:
                AiHairFragment synoNiaFragment = (AiHairFragment) target;
                int i = AiHairFragment.T;
                String ai_hair_fail = synoNiaFragment.r.getString(R.string.ai_hair_fail);
                Context context2 = synoNiaFragment.r;
                // Uses the overload that takes a ready string, so the message is resolved from the
                // fragment's r context first.
                ToastUtils.makeText(context2, 0, ai_hair_fail);
                ToastUtils.show();
                return;
            default:
                VideoProportionFragment videoProportionFragment = (VideoProportionFragment) target;
                // Scrolls to the position held in C when this runs, not when the runnable was
                // created.
                videoProportionFragment.z.scrollToPosition(videoProportionFragment.C);
                return;
        }
    }

    public c(Object target, int caseIndex) {
        this.n = caseIndex;
        this.o = target;
    }
}
