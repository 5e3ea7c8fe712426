/*
 * Checks UiStateObserver, which is built from a screen object and an integer case, by calling its
 * onChanged directly and then reading that screen's fields, views and adapter notifications. Each
 * test creates its screen object without attaching it and sets by hand only the fields its case
 * reads, while setUp supplies a resumed VideoClipsActivity as the context for every view. The rows
 * helper yields a list whose view holders exist without a window, and download builds progress
 * updates. The last test also drives HumanTrackDetectListener and idles the main looper so posted
 * work runs before each check.
 */
package app.editor.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.cloud.Waits;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.c;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.aihair.fragment.AiHairFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.SoundEffectItemFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.persontrack.PersonTrackingViewModel;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.viewmodel.EditPreviewViewModel;
import com.huawei.hms.videoeditor.ui.template.module.VideoModulePickFragment;
import com.huawei.hms.videoeditorkit.sdkdemo.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import ai.imageedit.DaldaViaHelper;
import analytics.AppContextHolder;
import app.ai.callbacks.HumanTrackDetectListener;
import app.tracking.TrackingListenerAdapter;
import material.MaterialInfo;
import materialdata.UpdateResult;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UiStateObserverTest {
    /**
     * Each test gets a fresh folder, deleted afterwards; the person-tracking clip is written
     * there.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private VideoClipsActivity activity;

    @Before
    public void setUp() {
        // setup() runs the activity through create, start and resume, so views and dialogs can be
        // built on it.
        activity = Robolectric.buildActivity(VideoClipsActivity.class).setup().get();
        // Set before any observer runs, so code reading AppContextHolder.appContext finds the
        // application.
        AppContextHolder.appContext = activity.getApplication();
    }

    /** A laid-out list of rows, each with the given progress bar. */
    private RecyclerView rows(int rows, int progressId) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // onBindViewHolder does nothing: rows carry no data, only a progress bar to be found by
        // id.
        list.setAdapter(new RecyclerView.Adapter<RViewHolder>() {
            @Override
            public RViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each row is a FrameLayout holding one horizontal ProgressBar with progressId, so
                // findViewById on a holder's itemView returns it.
                FrameLayout row = new FrameLayout(activity);
                ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                bar.setId(progressId);
                row.addView(bar, new FrameLayout.LayoutParams(100, 10));
                // Rows are 10 px high in a 100 px list, so up to 10 rows are laid out and every
                // row of these small lists has a holder.
                row.setLayoutParams(new RecyclerView.LayoutParams(100, 10));
                return new RViewHolder(row);
            }

            @Override
            public void onBindViewHolder(RViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return rows;
            }
        });
        // The list has no window, so it is measured and laid out by hand; without this no view
        // holders would be created.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 100);
        return list;
    }

    private static UpdateResult download(int position, int index, String id, int progress) {
        UpdateResult result = new UpdateResult();
        result.position = position;
        result.index = index;
        result.id = id;
        result.progress = progress;
        return result;
    }

    @Test
    public void aHairDownloadsProgressShowsInItsRowAndAStaleOneIsDropped() {
        AiHairFragment panel = new AiHairFragment();
        // Black then red, so an update naming index 1 must also name "red" to be accepted.
        panel.G.add(new MaterialInfo("black", "Black", "", 0, ""));
        panel.G.add(new MaterialInfo("red", "Red", "", 0, ""));
        panel.y = rows(2, R.id.item_progress_ai_hair);
        UiStateObserver observer = new UiStateObserver(panel, 1);
        // The red row's bar is fetched once and read after each update.
        ProgressBar red = panel.y.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_progress_ai_hair);

        // Position 1, index 1 and id "red" all agree with the list, so 40 reaches the bar.
        observer.onChanged(download(1, 1, "red", 40));
        assertEquals(40, red.getProgress());

        // An update for another list (index 1 is not "blue" now, index 5 is gone) is dropped.
        observer.onChanged(download(1, 1, "blue", 90));
        observer.onChanged(download(1, 5, "red", 90));
        assertEquals(40, red.getProgress());
    }

    @Test
    public void theFirstPageOfSoundEffectsReplacesTheListAndAPageAlreadyListedIsNotAddedAgain() {
        SoundEffectItemFragment page = new SoundEffectItemFragment();
        page.w = new View(activity);
        // The list starts with "old", so a replacement can be told apart from an append.
        page.I.add("old");
        int[] notified = new int[1];
        // This adapter is used only to count full data-set notifications through the observer
        // registered next.
        page.H = rows(0, View.generateViewId()).getAdapter();
        page.H.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notified[0]++;
            }
        });
        UiStateObserver observer = new UiStateObserver(page, 3);

        // With G not yet set, the first list replaces "old" entirely.
        observer.onChanged(Arrays.asList("rain", "wind"));
        assertEquals(Arrays.asList("rain", "wind"), page.I);
        assertEquals(View.GONE, page.w.getVisibility());
        assertFalse(page.x.shown);
        assertEquals(1, notified[0]);

        // With G set to 1, later lists are appended rather than replacing.
        page.G = 1;
        observer.onChanged(Arrays.asList("wind"));
        observer.onChanged(Arrays.asList("bell"));
        assertEquals(Arrays.asList("rain", "wind", "bell"), page.I);
        // Of the two later calls only one notified, taking the count from 1 to 2.
        assertEquals(2, notified[0]);
    }

    @Test
    public void theModulePickerShowsTheTitleAndMediaOfItsMode() {
        VideoModulePickFragment picker = new VideoModulePickFragment();
        picker.r = activity;
        picker.f0 = new TextView(activity);
        picker.q0 = "Videos";
        picker.r0 = "Pictures";
        picker.m0.addAll(Arrays.asList("v1", "v2"));
        picker.n0.add("p1");
        picker.k0 = rows(0, View.generateViewId()).getAdapter();
        // s0 starts true; the first call reads it and clears it.
        picker.s0 = true;
        UiStateObserver observer = new UiStateObserver(picker, 10);

        // With s0 true, true shows "Recent projects" instead of q0 and copies m0's entries into
        // l0.
        observer.onChanged(true);
        assertEquals("Recent projects", picker.f0.getText().toString());
        assertEquals(Arrays.asList("v1", "v2"), picker.l0);
        assertFalse(picker.s0);

        // s0 is now false, so the same value shows q0.
        observer.onChanged(true);
        assertEquals("Videos", picker.f0.getText().toString());

        // false switches to r0 and the single entry of n0.
        observer.onChanged(false);
        assertEquals("Pictures", picker.f0.getText().toString());
        assertEquals(Arrays.asList("p1"), picker.l0);
        assertFalse(picker.p0);
    }

    @Test
    public void personTrackingShowsItsDialogAndItsOutcomeClosesIt() throws Exception {
        activity.A = new EditPreviewViewModel();
        activity.B = new PersonTrackingViewModel();
        // K is the id expected back as the refreshed asset once tracking finishes.
        activity.K = "asset-3";
        File clip = tmp.newFile("walk.mp4");
        // Three bytes give the asset a real, non-empty file at its path.
        Files.write(clip.toPath(), new byte[] {1, 2, 3});
        HuaweiVideoEditor editor = new HuaweiVideoEditor();
        c asset = new c(clip.getPath());
        asset.T0 = new DaldaViaHelper(editor);
        activity.B.r = asset;

        // The panel's person is tracked: the dialog shows and the request is reset.
        new UiStateObserver(activity, 0).onChanged(201119);
        // The dialog shows at once; the reset of B.q only appears after the looper runs posted
        // work.
        assertTrue(activity.k0.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, activity.B.q.getValue());

        // A finished detection closes the dialog and reselects the edited asset.
        activity.k0.show();
        // onFinish is called on a listener that wraps a TrackingTask over this activity, so the
        // outcome reaches the activity's dialog.
        new HumanTrackDetectListener(asset, new TrackingListenerAdapter(new TrackingTask(activity)),
            System.currentTimeMillis()).onFinish(3, 900, asset.u);
        // Idling runs the posted dismissal, selection change and toast before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.k0.isShowing());
        assertEquals("", activity.A.selectedId.getValue());
        assertEquals("asset-3", activity.A.refreshed.getValue());
        assertEquals("Person tracked", ShadowToast.getTextOfLatestToast());

        // Cancelling a run stops its detection at the next frame.
        asset.T0.videoDetector.enabled = true;
        activity.k0.show();
        activity.k0.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(asset.T0.videoDetector.enabled);
        assertEquals("Identification stopped", ShadowToast.getTextOfLatestToast());
    }
}
