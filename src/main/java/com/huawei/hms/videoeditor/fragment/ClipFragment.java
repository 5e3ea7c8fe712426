/*
 * Shows saved records in a vertical list backed by clipList and HomeRecordAdapter, and lets the
 * user select records and delete them through a dialog. bindViews looks up every view field.
 * initViews builds the view model, the backing list and the adapter, and initListeners then wires
 * the click handlers and the adapter's select listener onto those objects. initObservers feeds
 * record data from mainViewModel through ClipObserver. Records reload on each resume, and
 * enterSelectionMode and clearSelection move the bottom selection bar in and out of view.
 */
package com.huawei.hms.videoeditor.fragment;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.exoplayer.analytics.u_2;
import androidx.media3.ui.DraftTitleClickListener;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.ahzy.base.arch.ArchAction;
import com.ixneren.freenovelreader.module.home_page.privacy_novel.ClickAction;
import com.ixneren.freenovelreader.module.home_page.privacy_novel.ClickCallback;
import com.huawei.hms.videoeditor.HomeRecordAdapter;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.common.view.EditorTextView;
import com.huawei.hms.videoeditor.ui.common.view.decoration.RecyclerViewDivider;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.viewmodel.TextEditViewModel;
import com.huawei.hms.videoeditor.viewmodel.MainViewModel;
import com.huawei.hms.videoeditorkit.sdkdemo.R;

import clip.ClipClickAction;
import clip.ClipObserver;

import click.ClickListenerWrapper;

import dialog.DeleteDialog;

import java.util.ArrayList;

import metrics.DensityUtils;

import popup.ClipMenuPopup;

import task.LoadRecordsThread;

public class ClipFragment extends BaseFragment {
    public static final int NO_VALUE = 0;

    /**
     * True when the hosting activity's intent carried the "fromHome" extra set to true; outside
     * selection mode, the back button is shown only in that case.
     */
    public boolean fromHome = false;

    public ImageView backButton;

    public EditorTextView draftClipText;

    public RecyclerView contentList;

    public LinearLayout uploadCard;

    public ConstraintLayout selectLayout;

    public TextView selectAllButton;

    public TextView deleteButton;

    public TextView noDraftText;

    public TextView selectNumText;

    public HomeRecordAdapter recordAdapter;

    public MainViewModel mainViewModel;

    /**
     * The same list object is handed to recordAdapter in initViews, and RecordItemListener
     * compares the selection size against its size.
     */
    public ArrayList clipList;

    public TextEditViewModel textEditViewModel;

    public ClipMenuPopup fragmentHelper;

    @Override
    public final int getMenuId() {
        return NO_VALUE;
    }

    @Override
    public final void initObservers() {
        // The observer is bound to the view lifecycle, so it stops receiving data once the view is
        // destroyed; mainViewModel must already be set by initViews.
        mainViewModel.recordData.observe(getViewLifecycleOwner(), new ClipObserver(this, 0));
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void initListeners() {
        // Back is passed on to the activity, and the click does nothing while the fragment is
        // detached.
        backButton.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });

        // Each click action is wrapped in ClickListenerWrapper and receives this fragment plus an
        // integer argument.
        draftClipText.setOnClickListener(new ClickListenerWrapper(new DraftTitleClickListener(this, 1)));

        selectNumText.setOnClickListener(new ClickListenerWrapper(new ClickAction(this, 1)));

        deleteButton.setOnClickListener(new ClickListenerWrapper(new ClickCallback(this, 1)));

        selectAllButton.setOnClickListener(new ClickListenerWrapper(new ClipClickAction(this, 0)));

        uploadCard.setOnClickListener(new ClickListenerWrapper(new ArchAction(this, 2)));

        // Needs recordAdapter, so initViews must have run before this method.
        recordAdapter.selectListener = new RecordItemListener();
    }

    /** The drafts list's listener; the list's row callbacks reach the fragment through it. */
    public final class RecordItemListener implements HomeRecordAdapter.OnSelectListener {
        public final ClipFragment fragment = ClipFragment.this;

            /**
             * Receives the changed row position and the current selection list. Select-all turns
             * on only when every record is chosen: with 3 records, a selection of 3 shows the
             * deselect label, while a selection of 2 shows the select-all label.
             */
            @Override
            public final void onSelect(int pos, ArrayList list) {
                selectAllButton.setSelected(list.size() == clipList.size());
                if (selectAllButton.isSelected()) {
                    selectAllButton.setText(R.string.home_select_all_deselect);
                } else {
                    selectAllButton.setText(R.string.home_select_all);
                }
                // Delete is marked selected only while at least one record is chosen.
                deleteButton.setSelected(list.size() != 0);
                // Only the touched row is rebound; the other rows keep their views.
                recordAdapter.notifyItemChanged(pos);
                // The selection size chooses the plural form and also fills in the count, so 1 and
                // 5 can use different wording.
                selectNumText.setText(getResources().getQuantityString(R.plurals.home_select_num3, list.size(), list.size()));
            }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading on every resume lets the list reflect changes made while the fragment was
        // paused.
        reloadRecords();
    }

    public final void reloadRecords() {
        mainViewModel.getClass();
        // Loading runs on its own thread and results come back through recordData, so the notify
        // below redraws whatever clipList holds at this moment.
        new LoadRecordsThread(mainViewModel).start();
        recordAdapter.notifyDataSetChanged();
    }

    public final void showDeleteDialog(ArrayList selectPathList) {
        // Returns without a dialog when there is no host activity, when the selection is null or
        // when there are no records; an empty but non-null selection still opens the dialog.
        if (hostActivity == null || selectPathList == null || clipList == null || clipList.isEmpty()) {
            return;
        }

        DeleteDialog deleteDialog = new DeleteDialog(hostActivity);
        deleteDialog.show();
        // The dialog listener is given this fragment and the selected paths.
        deleteDialog.listener = new u_2(this, selectPathList);

    }

    /**
     * Shows the selection bar, hides back and switches the adapter into select mode.
     */
    public final void enterSelectionMode() {
        // Resets the bar to a nothing-selected state before it is shown.
        selectAllButton.setText(R.string.home_select_all);
        selectAllButton.setSelected(false);
        deleteButton.setSelected(false);
        selectNumText.setVisibility(View.VISIBLE);
        selectLayout.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.GONE);
        recordAdapter.setSelectMode(true);
    }

    /**
     * Leaves selection mode. The adapter's selectList is emptied in place, so the adapter keeps
     * the same list object. The count is reset to zero, the bar is hidden, and back is restored
     * only when the screen was opened from home.
     */
    public final void clearSelection() {
        selectAllButton.setText(R.string.home_select_all);
        selectAllButton.setSelected(false);
        deleteButton.setSelected(false);
        ArrayList emptyList = new ArrayList<>();
        ArrayList selectList = recordAdapter.selectList;
        selectList.clear();
        selectList.addAll(emptyList);
        // Both lists are new and empty, so the plural form and the count are both 0.
        selectNumText.setText(getResources().getQuantityString(R.plurals.home_select_num3, new ArrayList<String>().size(), new ArrayList<>().size()));
        selectNumText.setVisibility(View.INVISIBLE);
        selectLayout.setVisibility(View.INVISIBLE);
        // Same rule as in bindViews: back is visible only when fromHome is true.
        backButton.setVisibility(fromHome ? View.VISIBLE : View.GONE);
        recordAdapter.setSelectMode(false);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_main_clip;
    }

    @Override
    public final void initViews() {


        // The view model is scoped to this fragment and built with the inherited factory, unlike
        // textEditViewModel, which bindViews scopes to ownerActivity.
        mainViewModel = new ViewModelProvider(this, factory).get(MainViewModel.class);

        // Must exist before the adapter below is built, because the adapter is given this list.
        clipList = new ArrayList<>();

        contentList.setHasFixedSize(true);

        SimpleItemAnimator animator = new DefaultItemAnimator();
        // With change animations off, notifyItemChanged in RecordItemListener redraws a row
        // without a cross-fade.
        animator.setSupportsChangeAnimations(false);
        contentList.setItemAnimator(animator);

        recordAdapter = new HomeRecordAdapter(hostActivity, clipList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity, RecyclerView.VERTICAL, false);
        contentList.setLayoutManager(layoutManager);
        contentList.setNestedScrollingEnabled(false);
        // Rows are separated by 8 dp, converted to pixels for the host activity, drawn in the edit
        // background colour.
        contentList.addItemDecoration(new RecyclerViewDivider(hostActivity,
                DensityUtils.dpToPx(hostActivity, 8.0F), ContextCompat.getColor(hostActivity, R.color.edit_background)));
        contentList.setAdapter(recordAdapter);

        rootContext.getClass();
    }

    @Override
    public final void bindViews(View view) {
        // Every view field the other methods use is assigned here, so those methods depend on this
        // one having run first.
        selectNumText = view.findViewById(R.id.home_select_num);
        draftClipText = view.findViewById(R.id.home_draft_clip);
        contentList = view.findViewById(R.id.content_list);
        uploadCard = view.findViewById(R.id.card_upload);
        selectLayout = view.findViewById(R.id.home_select_layout);
        deleteButton = view.findViewById(R.id.home_select_delete);
        selectAllButton = view.findViewById(R.id.home_select_all);
        noDraftText = view.findViewById(R.id.home_draft_no_text);
        selectNumText.setText(getResources().getQuantityString(R.plurals.home_select_num3, new ArrayList<String>().size(), new ArrayList<>().size()));
        backButton = view.findViewById(R.id.iv_back);
        // Without an activity, fromHome stays false and the back button keeps its layout
        // visibility.
        if (getActivity() != null) {
            fromHome = getActivity().getIntent().getBooleanExtra("fromHome", false);
            backButton.setVisibility(this.fromHome ? View.VISIBLE : View.GONE);
        }
        // Scoped to ownerActivity, so other fragments using the same owner and factory get the
        // same instance.
        textEditViewModel = new ViewModelProvider(ownerActivity, factory).get(TextEditViewModel.class);
    }

    @Override
    public final void afterBind() {
    }
}
