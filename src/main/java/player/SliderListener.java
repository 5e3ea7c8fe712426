/*
 * Relays slider, scale bar, editor and player callbacks into the fields of one stored target.
 * a(int) either records a value derived by ScaleBar.c on an AI time-lapse fragment and its view
 * model, or shows and stores a volume level on a volume panel. b(boolean) publishes or clears a
 * time-lapse scale text and preview value. applyState and onSeekFinished forward values to a
 * player listener and to a speed fragment.
 */
package player;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.ui.common.view.ScaleBar;
import com.huawei.hms.videoeditor.ui.mediaeditor.ai.timelapse.AITimeLapseFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.ai.timelapse.AITimeLapseViewModel;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.GeneralSpeedFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.VolumePanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.preview.view.MySeekBar;
import com.huawei.hms.videoeditor.ui.mediaeditor.timelapse.TimeLapseFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.timelapse.TimeLapseViewModel;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.viewmodel.EditPreviewViewModel;
import com.huawei.hms.videoeditorkit.sdkdemo.R;

import app.util3.Logger2;

/**
 * target is cast to a different type in each callback. kind selects the branch only in a(int).
 */
public final class SliderListener implements PlayerEvents.Invocation, ScaleBar.a_2, HuaweiVideoEditor.e, MySeekBar.a_2, ScaleBar.b_2,
    com.huawei.hms.videoeditor.ui.template.view.exoplayer.c.b_2 {

    public final int kind;

    public final Object target;

    public SliderListener(Object object,int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public void a(int i) {
        switch (kind) {
            case 1:
                // kind 1 expects an AITimeLapseFragment. Every other kind treats target as a
                // VolumePanelFragment.
                AITimeLapseFragment fragment = (AITimeLapseFragment) target;
                // A keeps the derived ScaleBar.c(i) value while z.b receives the raw i, and the
                // view model's o is updated only when W is set.
                fragment.A = ScaleBar.c(i);
                fragment.z.b(i);
                AITimeLapseViewModel viewModel = fragment.W;
                if (viewModel != null) {
                    viewModel.o = fragment.A;
                }
                break;
            default:
                VolumePanelFragment volumePanelFragment = (VolumePanelFragment) target;
                // The accessibility description is the voice_current string followed by i, for
                // example that text plus "40" when i is 40.
                volumePanelFragment.z.setContentDescription(volumePanelFragment.getString(R.string.voice_current) + i);
                // B, E, the D label and A.K all receive the same level; E and both displayed
                // values get it as a decimal string.
                volumePanelFragment.B = i;
                volumePanelFragment.E = String.valueOf(i);
                volumePanelFragment.D.setText(String.valueOf(volumePanelFragment.B));
                volumePanelFragment.A.K(String.valueOf(volumePanelFragment.B));
                break;
        }
    }

    @Override
    public void b(boolean z) {
                TimeLapseFragment timeLapseFragment = (TimeLapseFragment) target;
                String scaleText = timeLapseFragment.M.b(timeLapseFragment.N);
                EditPreviewViewModel editPreviewViewModel = timeLapseFragment.W;
                if (editPreviewViewModel != null) {
                    // For N = 120: when z is true, the text for 120 is sent and 120 is posted to
                    // G; when z is false, an empty text is sent and 360 is posted instead.
                    if (!z) {
                        scaleText = "";
                    }
                    editPreviewViewModel.K(scaleText);
                    timeLapseFragment.W.G.postValue(z ? timeLapseFragment.N : 360);
                }
                // N is copied into the TimeLapseViewModel's q only when z is false, and only if X
                // is set.
                if (!z) {
                    TimeLapseViewModel timeLapseViewModel = timeLapseFragment.X;
                    if (timeLapseViewModel != null) {
                        timeLapseViewModel.q = timeLapseFragment.N;
                    }
                }
                // static read keeps Logger2's class initialization
                int level = Logger2.logLevel;
    }

    @Override
    public void applyState(PlayerHolder.Listener listener) {
        // target must be a PlaybackUpdate. Both values are forwarded in one call.
        PlayerImpl.PlaybackUpdate update = (PlayerImpl.PlaybackUpdate) target;
        listener.onStateChanged(update.playWhenReady, update.playbackState);
    }

    @Override
    public void onSeekFinished() {
                // target must be a GeneralSpeedFragment.
                GeneralSpeedFragment generalSpeedFragment = (GeneralSpeedFragment) target;
                // Forwards the fragment's H.n and H.o together in one call to A.w.
                generalSpeedFragment.A.w(generalSpeedFragment.H.n, generalSpeedFragment.H.o);
    }

}
