package app.editor.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PositionalDataSource;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.blockface.FaceBlockingFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.blockface.FaceStickerListAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.VideoClipsPlayViewModel;
import com.huawei.hms.videoeditor.ui.mediapick.fragment.PickPictureFragment;
import com.huawei.hms.videoeditor.ui.template.module.activity.TemplateDetailActivity;
import com.huawei.hms.videoeditor.ui.template.view.exoplayer.PageListPlayDetector;
import com.huawei.hms.videoeditor.ui.template.view.exoplayer.VideoPlayer;
import com.huawei.hms.videoeditorkit.sdkdemo.databinding.ActivityVideoClipsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SwitchObserverTest {

    /** A paged source of nothing; only its invalidation matters here. */
    private static final class EmptySource extends PositionalDataSource<Object> {
        boolean invalidated;

        EmptySource() {
            addInvalidatedCallback(() -> invalidated = true);
        }

        @Override
        public void loadInitial(LoadInitialParams params, LoadInitialCallback<Object> callback) {
            callback.onResult(Collections.emptyList(), 0, 0);
        }

        @Override
        public void loadRange(LoadRangeParams params, LoadRangeCallback<Object> callback) {
            callback.onResult(Collections.emptyList());
        }
    }

    @Test
    public void theEditorsObserversUpdateWhatTheyAreGiven() {
        // Case 0: the playhead moves the view model and the seek bar, unless it is the one shown.
        VideoClipsActivity editor = new VideoClipsActivity();
        editor.playViewModel = new VideoClipsPlayViewModel();
        editor.viewBinding = new ActivityVideoClipsBinding();
        MutableLiveData<Long> playhead = new MutableLiveData<>();
        playhead.observeForever(new SwitchObserver(editor, 0));
        playhead.setValue(2500L);
        assertEquals(2500L, editor.playViewModel.position);
        assertEquals(2500L, editor.viewBinding.videoSeekBarLayout.position);
        editor.currentPosition = 4000L;
        playhead.setValue(4000L);
        assertEquals(2500L, editor.viewBinding.videoSeekBarLayout.position);

        // Case 12: a new media type is stored and the paged list's source invalidated; the same type again
        // leaves the new source alone.
        PickPictureFragment picker = new PickPictureFragment();
        EmptySource first = new EmptySource();
        picker.viewModel.dataSource = first;
        MutableLiveData<Integer> type = new MutableLiveData<>();
        type.observeForever(new SwitchObserver(picker, 12));
        type.setValue(1);
        assertEquals(1, picker.viewModel.selectedType);
        assertTrue(first.invalidated);
        EmptySource second = new EmptySource();
        picker.viewModel.dataSource = second;
        type.setValue(1);
        assertFalse(second.invalidated);

        // Any other id: the template pages let go of the player, move one page on, and play that page once
        // the list has laid out.
        TemplateDetailActivity templates = new TemplateDetailActivity();
        templates.recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        templates.pageDetector = new PageListPlayDetector();
        templates.pageDetector.play(3);
        VideoPlayer playing = templates.pageDetector.player;
        templates.currentPage = 3;
        MutableLiveData<List<Object>> pages = new MutableLiveData<>();
        pages.observeForever(new SwitchObserver(templates, 13));
        pages.setValue(Arrays.asList(new Object(), new Object()));
        assertTrue(playing.released);
        assertEquals(4, templates.currentPage);
        assertEquals(1, templates.pageRefreshes);
        templates.recyclerView.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(4, templates.pageDetector.player.position);
    }

    @Test
    public void pickedFaceStickersGoFirstOnceEachAndTheSelectionFollowsItsRow() {
        FaceBlockingFragment panel = new FaceBlockingFragment();
        panel.stickerAdapter = new FaceStickerListAdapter(panel.stickerItems);
        MutableLiveData<List<String>> picked = new MutableLiveData<>();
        picked.observeForever(new SwitchObserver(panel, 2));

        // Into an empty list every path goes, the last picked first; only the one added to the empty list is
        // marked first.
        picked.setValue(Arrays.asList("/a.png", "/b.png"));
        assertEquals("/b.png", panel.stickerItems.get(0).path);
        assertEquals("/a.png", panel.stickerItems.get(1).path);
        assertTrue(panel.stickerItems.get(1).first);
        assertFalse(panel.stickerItems.get(0).first);
        assertEquals("/b.png", panel.stickerItems.get(0).effectItem.path);
        assertEquals("0", panel.stickerItems.get(0).type);

        // A path already in the list is skipped; the selected row moves down with the insert.
        panel.stickerAdapter.selectedPosition = 0;
        picked.setValue(Arrays.asList("/b.png", "/c.png"));
        assertEquals(3, panel.stickerItems.size());
        assertEquals("/c.png", panel.stickerItems.get(0).path);
        assertEquals(1, panel.stickerAdapter.selectedPosition);

        // Asked to, the next insert drops the selection.
        panel.clearSelectionOnInsert = true;
        picked.setValue(Collections.singletonList("/d.png"));
        assertEquals(-1, panel.stickerAdapter.selectedPosition);
        assertFalse(panel.clearSelectionOnInsert);
    }
}
