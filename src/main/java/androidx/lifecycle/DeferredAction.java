/*
 * Lets one Runnable carry an object and an int selector; run() casts the object to whatever that
 * selector expects, so the two constructor arguments must match or a ClassCastException is thrown.
 * Cases 0, 1 and 3 hand the object to a single call. Case 2 makes sure the external cache
 * directory exists and passes its canonical path on. Case 4 prepares an asset, 5 closes a dialog,
 * 6 resets a hair-dye selection and 7 may post a cover-track job. Every selector above 7 runs the
 * footer refresh for a video module pager fragment.
 */
package androidx.lifecycle;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

import app.ai.callbacks.PlaybackController;
import app.editor.listeners.EditorDialogListener;
import app.effect.ReleasableEffect;
import app.util3.Logger2;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.d;
import com.huawei.hms.videoeditor.sdk.engine.video.thumbnail.HmcThumbnailDecoder;
import com.huawei.hms.videoeditor.ui.mediaeditor.aihair.fragment.HairDyeingFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.cover.CoverTrackView;
import com.huawei.hms.videoeditor.ui.template.module.HeaderViewRecyclerAdapter;
import com.huawei.hms.videoeditor.ui.template.module.VideoModulePagerFragment;

import java.io.File;
import java.io.IOException;

/**
 * Runs one of several deferred actions on {@code target}, chosen by {@code type}.
 */
public final class DeferredAction implements Runnable {
    public final Object target;
    public final int type;

    @Override
    public void run() {
        // Only 0 to 7 have their own branch; any other value, negative ones included, reaches
        // default and needs a VideoModulePagerFragment target.
        switch (this.type) {
            case 0:
                ComputableLiveData.b((ComputableLiveData) (Object) this.target);
                return;
            case 1:
                PreloadMediaSource.b((PreloadMediaSource) (Object) this.target);
                return;
            case 2:
                // getExternalCacheDir returns null when shared storage is unavailable, and the
                // null check below then skips the whole step.
                File externalCacheDir = ((Context) this.target).getExternalCacheDir();
                if (externalCacheDir != null) {
                    if (!externalCacheDir.exists()) {
                        try {
                            // A failed mkdirs is only logged, so the code still goes on to resolve
                            // and pass the path of a directory that may not exist.
                            if (!externalCacheDir.mkdirs()) {
                                Logger2.logError("mkdir failed");
                            }
                        } catch (SecurityException e2) {
                            Logger2.logError("mkdir failed exception");
                        }
                    }
                    try {
                        // The path is passed only if getCanonicalPath does not throw; on
                        // IOException just an error is logged.
                        HmcThumbnailDecoder.a(externalCacheDir.getCanonicalPath());
                    } catch (IOException e3) {
                        Logger2.logError("getCanonicalPath failed!");
                    }
                }
                return;
            case 3:
                ((ReleasableEffect) this.target).release();
                return;
            case 4:
                HVEAsset hVEAsset = (HVEAsset) (Object) this.target;
                // The two instanceof checks are independent, so an asset that is both a d and a
                // PlaybackController gets S() first and prepare() after it.
                if (hVEAsset instanceof d) {
                    ((d) hVEAsset).S();
                }
                if (hVEAsset instanceof PlaybackController) {
                    ((PlaybackController) hVEAsset).prepare();
                    return;
                }
                return;
            case 5:
                // The dialog is read through outer and owner each time the action runs, and
                // dismiss is skipped when no dialog is set.
                Dialog dialog = ((EditorDialogListener.Callback) this.target).outer.owner.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 6:
                HairDyeingFragment hairDyeingFragment = (HairDyeingFragment) this.target;
                // Only A is null-checked; v is set to -1 before notifyDataSetChanged so the rebind
                // that follows sees the cleared value.
                if (hairDyeingFragment.A != null) {
                    hairDyeingFragment.z.setSelected(true);
                    hairDyeingFragment.A.v = -1;
                    hairDyeingFragment.A.notifyDataSetChanged();
                    return;
                }
                return;
            case 7:
                CoverTrackView coverTrackView = (CoverTrackView) this.target;
                // Nothing happens unless u is set.
                if (!coverTrackView.u) {
                    return;
                }
                // The job is posted when r holds exactly one entry or when x*10 is at most
                // r.size(); for example, x = 3 posts with 30 entries but not with 29.
                if (coverTrackView.r.size() == 1 || coverTrackView.x * 10 <= coverTrackView.r.size()) {
                    Handler handler = coverTrackView.C;
                    // With no handler C the job E is dropped rather than run inline.
                    if (handler != null) {
                        handler.post(coverTrackView.E);
                        return;
                    }
                    return;
                }
                return;
            default:
                VideoModulePagerFragment videoModulePagerFragment = (VideoModulePagerFragment) this.target;
                int i2 = VideoModulePagerFragment.J;
                Logger2.logInfo("refreshFooterView");
                // A null w skips the footer work, but the G reset below still runs.
                if (videoModulePagerFragment.w != null) {
                    // When F is false, c(true) is called and footer H is attached; when F is true,
                    // only c(false) is called.
                    if (!videoModulePagerFragment.F) {
                        videoModulePagerFragment.w.c(true);
                        HeaderViewRecyclerAdapter headerViewRecyclerAdapter = videoModulePagerFragment.w;
                        View view = videoModulePagerFragment.H;
                        if (view != null) {
                            // A negative index means H is not yet in q, so running this again does
                            // not add the same footer twice.
                            int indexOfValue = headerViewRecyclerAdapter.q.indexOfValue(view);
                            if (indexOfValue < 0) {
                                int id = view.getId();
                                // View.NO_ID is -1, so a view without an id gets a fresh one from
                                // generateViewId before it is used as a key.
                                if (id < 0) {
                                    id = View.generateViewId();
                                    view.setId(id);
                                }
                                // Footer keys are offset so they never collide with plain view ids
                                int i3 = id + Integer.MIN_VALUE;
                                // Example: id 7 becomes key 7 + Integer.MIN_VALUE = -2147483641,
                                // which is stored both in q and in o.
                                headerViewRecyclerAdapter.q.append(i3, view);
                                headerViewRecyclerAdapter.o.add(Integer.valueOf(i3));
                                // The insert is reported at the last position, which reads the
                                // count after the append; 10 items give position 9.
                                headerViewRecyclerAdapter.notifyItemInserted(headerViewRecyclerAdapter.getItemCount() - 1);
                            }
                        } else {
                            // A null footer view fails here whenever w exists and F is false.
                            throw new IllegalArgumentException("the view to add must not be null");
                        }
                    } else {
                        videoModulePagerFragment.w.c(false);
                    }
                }
                // G always ends up false after a run, whichever branch was taken above.
                if (videoModulePagerFragment.G) {
                    videoModulePagerFragment.G = false;
                    return;
                }
                return;
        }
    }

    /**
     * Arguments come as (target, type); run() depends on this pairing being consistent.
     */
    public DeferredAction(Object obj, int i2) {
        this.type = i2;
        this.target = obj;
    }
}
