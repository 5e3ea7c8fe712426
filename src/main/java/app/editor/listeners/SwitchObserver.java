/*
 * Routes LiveData updates from many editor screens through one observer class: each instance pairs
 * a target screen object with a case id, and onChanged switches on that id to cast both the target
 * and the emitted value to the types that branch expects. Cases 0 to 12 each handle one specific
 * activity or fragment, and any other id is treated as the template detail screen. Handlers write
 * straight into the target's public fields, adapters and view models rather than going through
 * accessors, so they depend on those members already being initialised when the value arrives. A
 * target and case id that do not match fail with a ClassCastException only when the first value is
 * delivered, not at construction.
 */
package app.editor.listeners;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.paging.DataSource;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.fragment.AnimationPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.blockface.FaceBlockingFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.blockface.FaceStickerListAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.effect.fragment.EffectPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.filter.FilterPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.CanvasBackgroundFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.GeneralSpeedFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.keyframe.KeyFrameFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.MaterialEditData;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.EditMenuContentLayout;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuItemFactory;
import com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment.StickerPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.sticker.stickeranimation.fragment.StickerAnimationPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextAnimateFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextFlowerFragment;
import com.huawei.hms.videoeditor.ui.mediapick.fragment.PickPictureFragment;
import com.huawei.hms.videoeditor.ui.template.module.activity.TemplateDetailActivity;
import com.huawei.hms.videoeditor.ui.template.view.exoplayer.PageListPlayDetector;
import com.huawei.hms.videoeditor.ui.template.view.exoplayer.VideoPlayer;
import com.huawei.hms.videoeditorkit.sdkdemo.R;

import materials.TypeProvider;
import app.editor.EditorHolder;

import app.util3.Logger2;
import materials.EffectEntry;
import material.MaterialInfo;
import materialdata.UpdateResult;
import resources.ResourceItem;
import resources.ResourceLoader;
import stickers.StickerItem;
import app.imageload.RequestUtils;
import tabs.TabItem;
import template.TemplateLayoutListener;
import strings.StringUtils;
import metrics.DensityUtils;
import toast.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class SwitchObserver implements Observer {
    /**
     * Picks the branch in onChanged; a value outside 0 to 12 falls through to the default branch
     * and must then be paired with a TemplateDetailActivity.
     */
    public final int caseId;
    /**
     * Held as Object and cast inside each branch, so the only link between this field and caseId
     * is the constructor call that creates the pair.
     */
    public final Object target;

    /**
     * Arguments come target first and case id second, the reverse of the field order, which is
     * easy to swap at call sites because both compile.
     */
    public SwitchObserver(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        // Branches that unbox the emitted value (Long in 0, Integer in 3 and 12, Boolean in 7)
        // throw a NullPointerException if the LiveData emits null; the list branches check for
        // null explicitly instead.
        switch (this.caseId) {
            case 0:
                VideoClipsActivity videoClipsActivity = (VideoClipsActivity) this.target;
                Long l = (Long) obj;
                // Skips the update when the emitted position equals currentPosition, so with
                // currentPosition 1500 an emitted 1500 does nothing while 2000 moves both the play
                // view model and the seek bar; currentPosition itself is not changed here.
                if (videoClipsActivity.currentPosition != l.longValue()) {
                    // Without a play view model the seek bar is left untouched as well, so the two
                    // stay in step.
                    if (videoClipsActivity.playViewModel != null) {
                        videoClipsActivity.playViewModel.updatePosition(l);
                        videoClipsActivity.viewBinding.videoSeekBarLayout.setVideoSeekBar(l);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                AnimationPanelFragment animationPanelFragment = (AnimationPanelFragment) this.target;
                UpdateResult updateResult = (UpdateResult) obj;
                int i = AnimationPanelFragment.REQUEST_CODE;
                // With no context nothing runs at all, not even removal of the id from
                // selectedIds, so the item stays marked as selected in the adapter.
                if (animationPanelFragment.context != null) {
                    int i2 = updateResult.status;
                    ArrayList<MaterialInfo> arrayList = animationPanelFragment.items;
                    // Only statuses 2 and 3 change the list; status 4 and every other status
                    // return without touching the adapter or the list.
                    if (i2 != 2) {
                        if (i2 != 3) {
                            if (i2 == 4) {
                                Pattern pattern = Logger2.PATTERN;
                                return;
                            }
                            return;
                        }
                        // Status 3 clears the pending selection and swaps in the new item like
                        // status 2 does, but then always shows the result_illegal toast, even when
                        // the position or id check below fails.
                        animationPanelFragment.adapter.selectedIds.remove(updateResult.id);
                        int i3 = updateResult.position;
                        // The replacement is applied only when the position is inside the list and
                        // the item there still has the same id, which guards against the list
                        // having changed since the request was made.
                        if (i3 >= 0 && i3 < arrayList.size()) {
                            MaterialInfo effectItem = arrayList.get(i3);
                            if (updateResult.id.equals(effectItem.id)) {
                                arrayList.set(i3, updateResult.item);
                                int i4 = updateResult.previousPosition;
                                // A previousPosition of -1 means there is no earlier row to
                                // refresh; otherwise both the old row and the new row are redrawn.
                                if (i4 != -1) {
                                    animationPanelFragment.adapter.notifyItemChanged(i4);
                                }
                                animationPanelFragment.adapter.notifyItemChanged(i3);
                            }
                        }
                        ToastUtils.makeText(animationPanelFragment.context, 0, animationPanelFragment.getString(R.string.result_illegal));
                        ToastUtils.show();
                        return;
                    }
                    animationPanelFragment.adapter.selectedIds.remove(updateResult.id);
                    int i5 = updateResult.position;
                    // Example: position 3 in a list of 5 whose item 3 has the matching id, with
                    // previousPosition 1, refreshes rows 1 and 3 and replaces item 3.
                    if (i5 >= 0 && i5 < arrayList.size()) {
                        MaterialInfo effectItem2 = arrayList.get(i5);
                        if (updateResult.id.equals(effectItem2.id)) {
                            int i6 = updateResult.previousPosition;
                            if (i6 != -1) {
                                animationPanelFragment.adapter.notifyItemChanged(i6);
                            }
                            arrayList.set(i5, updateResult.item);
                            animationPanelFragment.adapter.notifyItemChanged(i5);
                            // The view model is told about the new item only when the replaced row
                            // is the one currently selected, so an update to some other row never
                            // changes what the panel is applying.
                            if (i5 == animationPanelFragment.adapter.selectedIndex) {
                                // postValue hands the value to the main thread later, so observers
                                // of selectedItem see it after this handler returns.
                                animationPanelFragment.viewModel.selectedItem.postValue(arrayList.get(i5));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                FaceBlockingFragment faceBlockingFragment = (FaceBlockingFragment) this.target;
                List<String> list = (List) obj;
                int i7 = FaceBlockingFragment.REQUEST_CODE;
                // The ids are read once before the loop, so paths added in this pass are not in
                // stickerIds and later entries in the same list are checked only against the ids
                // that existed before the call.
                ArrayList<String> stickerIds = faceBlockingFragment.getStickerIds();
                for (String str : list) {
                    // When there are no existing ids every path is added without the contains
                    // check; otherwise a path already present is skipped.
                    if (stickerIds.size() <= 0) {
                        StickerItem stickerItem = new StickerItem();
                        stickerItem.type = "0";
                        stickerItem.path = str;
                        // The first flag is set from getStickerCount as it reads at the moment
                        // each item is built.
                        stickerItem.first = faceBlockingFragment.getStickerCount() <= 0;
                        // The id passed to createItem is the current time in milliseconds as a
                        // string; if createItem returns null the sticker keeps its default
                        // effectItem.
                        MaterialInfo createItem = faceBlockingFragment.itemFactory.createItem("" + System.currentTimeMillis(), str);
                        if (createItem != null) {
                            stickerItem.effectItem = createItem;
                        }
                        // Each new item goes to index 0, so the list order is reversed: paths [a,
                        // b] end up with b before a at the top.
                        faceBlockingFragment.stickerItems.add(0, stickerItem);
                    } else if (!stickerIds.contains(str)) {
                        StickerItem stickerItem2 = new StickerItem();
                        stickerItem2.type = "0";
                        stickerItem2.path = str;
                        stickerItem2.first = faceBlockingFragment.getStickerCount() <= 0;
                        MaterialInfo createItem2 = faceBlockingFragment.itemFactory.createItem("" + System.currentTimeMillis(), str);
                        if (createItem2 != null) {
                            stickerItem2.effectItem = createItem2;
                        }
                        faceBlockingFragment.stickerItems.add(0, stickerItem2);
                    }
                }
                FaceStickerListAdapter faceStickerListAdapter = faceBlockingFragment.stickerAdapter;
                if (faceStickerListAdapter != null) {
                    // resetSelectionOnInsert clears the selection before the insert is announced,
                    // and clearSelectionOnInsert clears it after; each flag is consumed, so it
                    // applies to a single emission only.
                    if (faceBlockingFragment.resetSelectionOnInsert) {
                        faceBlockingFragment.resetSelectionOnInsert = false;
                        faceStickerListAdapter.selectedPosition = -1;
                        faceBlockingFragment.stickerAdapter.notifyItemInserted(0);
                    } else {
                        faceStickerListAdapter.notifyItemInserted(0);
                        if (faceBlockingFragment.clearSelectionOnInsert) {
                            faceBlockingFragment.clearSelectionOnInsert = false;
                            faceBlockingFragment.stickerAdapter.selectedPosition = -1;
                        } else if (faceBlockingFragment.stickerAdapter.selectedPosition != -1) {
                            // Otherwise a live selection is shifted by one so it keeps pointing at
                            // the same sticker after the insert at the front, for example 2
                            // becomes 3.
                            faceBlockingFragment.stickerAdapter.selectedPosition++;
                        }
                    }
                    // The full refresh runs after the targeted insert notice, so every row is
                    // redrawn whatever the selection path was.
                    faceBlockingFragment.stickerAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 3:
                EffectPanelFragment effectPanelFragment = (EffectPanelFragment) this.target;
                Integer num = (Integer) obj;
                int i8 = EffectPanelFragment.REQUEST_CODE;
                effectPanelFragment.getClass();
                // Value 0 shows the result_illegal message only when no effects are loaded yet;
                // with effects already on screen the current list stays visible.
                if (num.intValue() == 0) {
                    ArrayList arrayList2 = effectPanelFragment.effects;
                    if (arrayList2 == null || arrayList2.isEmpty()) {
                        effectPanelFragment.emptyText.setText(effectPanelFragment.getString(R.string.result_illegal));
                        effectPanelFragment.emptyView.setVisibility(View.VISIBLE);
                        effectPanelFragment.loadingView.setVisibility(View.GONE);
                        return;
                    }
                    return;
                } else if (num.intValue() == 1) {
                    Logger2.log("No data.");
                    effectPanelFragment.loadingView.setVisibility(View.GONE);
                    effectPanelFragment.emptyText.setText(effectPanelFragment.getString(R.string.result_empty));
                    effectPanelFragment.emptyView.setVisibility(View.VISIBLE);
                    effectPanelFragment.loader.reset();
                    return;
                } else {
                    return;
                }
            case 4:
                FilterPanelFragment filterPanelFragment = (FilterPanelFragment) this.target;
                UpdateResult updateResult2 = (UpdateResult) obj;
                int i9 = FilterPanelFragment.REQUEST_CODE;
                filterPanelFragment.getClass();
                Pattern pattern2 = Logger2.PATTERN;
                // The pending selection is cleared for the id first, so the adapter stops treating
                // it as in progress even when the checks below reject the result.
                filterPanelFragment.adapter.selectedIds.remove(updateResult2.id);
                int i10 = updateResult2.selectedPosition;
                // Goes on only when a selection index is given and the item at position still
                // carries the returned id; position is checked against the upper bound of the list
                // only.
                if (i10 >= 0 && updateResult2.position < filterPanelFragment.items.size() && updateResult2.id.equals(filterPanelFragment.items.get(updateResult2.position).id)) {
                    filterPanelFragment.clearButton.setSelected(false);
                    // Selecting a filter also unselects the clear button, since a chosen filter
                    // and the cleared state are shown as exclusive.
                    filterPanelFragment.adapter.selectedPosition = i10;
                    filterPanelFragment.items.set(updateResult2.position, updateResult2.item);
                    filterPanelFragment.currentItem = updateResult2.item;
                    filterPanelFragment.adapter.notifyDataSetChanged();
                    if (i10 == filterPanelFragment.adapter.selectedPosition) {
                        filterPanelFragment.seekBar.setProgress(filterPanelFragment.progress);
                        filterPanelFragment.seekBar.invalidate();
                        MaterialInfo effectItem4 = updateResult2.item;
                        filterPanelFragment.effectPath = effectItem4.path;
                        filterPanelFragment.effectType = effectItem4.type;
                        filterPanelFragment.effectId = effectItem4.id;
                        // The seek bar progress is turned into a 0 to 1 strength, for example 80
                        // becomes 0.8.
                        filterPanelFragment.strength = filterPanelFragment.progress / 100.0f;
                        // effectMap key 0 holds the filter effect to update in place; key 1
                        // supplies startTime and endTime through f() and k(), and both fall back
                        // to 0 when that entry is absent.
                        HVEEffect hVEEffect = filterPanelFragment.effectMap.get(0) != null ? filterPanelFragment.effectMap.get(0).effect : null;
                        if (filterPanelFragment.effectMap.get(1) != null) {
                            filterPanelFragment.startTime = filterPanelFragment.effectMap.get(1).effect.f();
                            filterPanelFragment.endTime = filterPanelFragment.effectMap.get(1).effect.k();
                        } else {
                            filterPanelFragment.startTime = 0L;
                            filterPanelFragment.endTime = 0L;
                        }
                        // An empty effect path stops here before any effect is added or changed,
                        // and pending keeps its previous value.
                        if (TextUtils.isEmpty(filterPanelFragment.effectPath)) {
                            return;
                        }
                        filterPanelFragment.pending = false;
                        // A new effect is added when key 0 has none or keepExisting is set;
                        // otherwise the existing effect is updated with the new type, path, id and
                        // strength.
                        HVEEffect updateEffect = (hVEEffect == null || filterPanelFragment.keepExisting) ? filterPanelFragment.viewModel.addEffect(filterPanelFragment.previewModel, filterPanelFragment.editor, filterPanelFragment.asset, filterPanelFragment.effectType, filterPanelFragment.effectPath, filterPanelFragment.effectId, filterPanelFragment.strength, filterPanelFragment.startTime, filterPanelFragment.endTime, false, filterPanelFragment.keepExisting) : filterPanelFragment.viewModel.updateEffect(filterPanelFragment.previewModel, hVEEffect, filterPanelFragment.effectType, filterPanelFragment.effectPath, filterPanelFragment.effectId, filterPanelFragment.strength);
                        if (updateEffect != null) {
                            // The result is stored back under key 0 so the next update finds it;
                            // the key string passed to A must match the one used where the
                            // strength was written, spelling included.
                            filterPanelFragment.effectMap.put(0, new EffectEntry(filterPanelFragment.effectType, filterPanelFragment.effectPath, filterPanelFragment.effectId, updateEffect, updateEffect.f(), updateEffect.k(), updateEffect.A("FILTER_STRENTH_KEY")));
                        }
                        // The panel refreshes even when no effect came back, in which case
                        // effectMap keeps its previous entry.
                        filterPanelFragment.updatePanel(true);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                CanvasBackgroundFragment canvasBackgroundFragment = (CanvasBackgroundFragment) this.target;
                UpdateResult updateResult3 = (UpdateResult) obj;
                // This branch ignores the status: every emission clears the pending id and shows
                // the result_illegal toast.
                canvasBackgroundFragment.adapter.selectedIds.remove(updateResult3.id);
                ToastUtils.makeText(canvasBackgroundFragment.context, 0, canvasBackgroundFragment.getString(R.string.result_illegal));
                ToastUtils.show();
                return;
            case 6:
                GeneralSpeedFragment generalSpeedFragment = (GeneralSpeedFragment) this.target;
                List<TypeProvider> list2 = (List) obj;
                int i18 = GeneralSpeedFragment.REQUEST_CODE;
                generalSpeedFragment.getClass();
                // A null or empty list keeps the previously shown speed items instead of clearing
                // them.
                if (list2 == null || list2.size() <= 0) {
                    return;
                }
                generalSpeedFragment.items.clear();
                generalSpeedFragment.items.addAll(list2);
                list2.get(0).getClass();
                generalSpeedFragment.extraItems.clear();
                // After the items are replaced the speed is reapplied at defaultIndex, with null
                // for the first argument.
                generalSpeedFragment.viewModel.updateSpeed(null, generalSpeedFragment.defaultIndex);
                return;
            case 7:
                KeyFrameFragment keyFrameFragment = (KeyFrameFragment) this.target;
                Boolean bool = (Boolean) obj;
                int i11 = KeyFrameFragment.REQUEST_CODE;
                keyFrameFragment.getClass();
                // Only true triggers a redraw of the key frame view; false is ignored.
                if (bool.booleanValue()) {
                    keyFrameFragment.keyFrameView.refresh();
                    return;
                }
                return;
            case 8:
                MenuFragment menuFragment = (MenuFragment) this.target;
                // The emitted string is not read; the branch decides everything from the current
                // selection in the preview view model.
                String str2 = (String) obj;
                HVEAsset selectedAsset = menuFragment.previewViewModel.getSelectedAsset();
                EditorHolder editorHolder = EditorHolder.InstanceHolder.instance;
                // If an asset or an effect is selected, playback is paused and a content menu is
                // chosen; otherwise the else branch closes menus and may resume playback.
                if (selectedAsset != null || menuFragment.previewViewModel.getSelectedEffect() != null) {
                    menuFragment.playViewModel.playing.postValue(Boolean.FALSE);
                    HVEAsset hVEAsset = menuFragment.previewViewModel.getSelectedAsset();
                    // i12 holds the menu code for the selection: 205 word, 204 sticker, 202 audio,
                    // 201 main lane, 207 other lane, and 208, 209, 210 or 8000 for effect types;
                    // if it stays 0 the method returns before the menu is touched.
                    int i12 = 0;
                    if (editorHolder.getTimeLine() != null) {
                        new ArrayList<>();
                        ArrayList arrayList3 = new ArrayList<>();
                        if (hVEAsset != null) {
                            HVEAsset.HVEAssetType type = hVEAsset.getType();
                            if (type == HVEAsset.HVEAssetType.WORD) {
                                if (hVEAsset instanceof HVEWordAsset) {
                                    // For a word asset the menu stack decides the move: an empty
                                    // stack closes any open panel, an EditPanelFragment on top
                                    // gets the asset's text, and any other top fragment is backed
                                    // out of or its panel exited.
                                    if (MenuFragment.getStack() == null || MenuFragment.getStack().isEmpty()) {
                                        if (menuFragment.previewViewModel.isPanelOpen) {
                                            menuFragment.navigator.exitPanel();
                                        }
                                    } else if (MenuFragment.getStack().lastElement().fragment instanceof EditPanelFragment) {
                                        HVEWordAsset wordAsset = (HVEWordAsset) hVEAsset;
                                        String wordText;
                                        // The field q0 is read while holding the asset's monitor,
                                        // and the value is then posted to textContent outside the
                                        // lock.
                                        synchronized (wordAsset) {
                                            wordText = wordAsset.q0;
                                        }
                                        menuFragment.previewViewModel.textContent.postValue(wordText);
                                    } else if (!menuFragment.previewViewModel.isPanelOpen) {
                                        menuFragment.navigator.onBackPressed();
                                    } else {
                                        menuFragment.navigator.exitPanel();
                                    }
                                    menuFragment.materialViewModel.setEditData(new MaterialEditData((com.huawei.hms.videoeditor.sdk.asset.d) hVEAsset, MaterialEditData.MaterialType.WORD));
                                }
                                // The word code is set even when the asset is not an HVEWordAsset,
                                // so the word menu still opens in that case.
                                i12 = 205;
                            } else if (type == HVEAsset.HVEAssetType.STICKER) {
                                if (hVEAsset instanceof com.huawei.hms.videoeditor.sdk.asset.b_2) {
                                    com.huawei.hms.videoeditor.sdk.asset.b_2 stickerAsset = (com.huawei.hms.videoeditor.sdk.asset.b_2) hVEAsset;
                                    if (MenuFragment.getStack() == null || MenuFragment.getStack().isEmpty()) {
                                        if (menuFragment.previewViewModel.isPanelOpen) {
                                            menuFragment.navigator.exitPanel();
                                        }
                                    } else if (!(MenuFragment.getStack().lastElement().fragment instanceof StickerPanelFragment)) {
                                        menuFragment.navigator.onBackPressed();
                                    }
                                    menuFragment.materialViewModel.setEditData(new MaterialEditData(stickerAsset, MaterialEditData.MaterialType.STICKER));
                                }
                                i12 = 204;
                            } else if (type == HVEAsset.HVEAssetType.AUDIO) {
                                i12 = 202;
                            } else {
                                // When the asset's s field is 0 the edit data is tagged MAIN_LANE
                                // with code 201; otherwise it is tagged PIP_LANE with code 207,
                                // and only that path adds menu group 5 for asset type c.
                                if (hVEAsset.s == 0) {
                                    if (hVEAsset instanceof HVEImageAsset) {
                                        arrayList3.addAll(MenuItemFactory.getMenuItems(2));
                                    }
                                    if (hVEAsset instanceof com.huawei.hms.videoeditor.sdk.asset.c) {
                                        if (((com.huawei.hms.videoeditor.sdk.asset.c) hVEAsset).G0) {
                                            arrayList3.addAll(MenuItemFactory.getMenuItems(8));
                                        }
                                        boolean hasEditableEffect = menuFragment.hasEditableEffect(hVEAsset);
                                        boolean isEmpty = hVEAsset.A(HVEEffect.HVEEffectType.SEGMENTATION).isEmpty();
                                        boolean isEmpty2 = hVEAsset.A(HVEEffect.HVEEffectType.BODY_SEG).isEmpty();
                                        // Menu group 9 is added when hasEditableEffect is true or
                                        // either the SEGMENTATION or the BODY_SEG lookup through A
                                        // returns a non-empty result.
                                        if (hasEditableEffect || !isEmpty || !isEmpty2) {
                                            arrayList3.addAll(MenuItemFactory.getMenuItems(9));
                                        }
                                    }
                                    menuFragment.materialViewModel.setEditData(new MaterialEditData((com.huawei.hms.videoeditor.sdk.asset.d) hVEAsset, MaterialEditData.MaterialType.MAIN_LANE));
                                    i12 = 201;
                                } else {
                                    if (hVEAsset instanceof HVEImageAsset) {
                                        arrayList3.addAll(MenuItemFactory.getMenuItems(4));
                                    }
                                    if (hVEAsset instanceof com.huawei.hms.videoeditor.sdk.asset.c) {
                                        arrayList3.addAll(MenuItemFactory.getMenuItems(5));
                                        if (((com.huawei.hms.videoeditor.sdk.asset.c) hVEAsset).G0) {
                                            arrayList3.addAll(MenuItemFactory.getMenuItems(8));
                                        }
                                        boolean hasEditableEffect2 = menuFragment.hasEditableEffect(hVEAsset);
                                        boolean isEmpty3 = hVEAsset.A(HVEEffect.HVEEffectType.SEGMENTATION).isEmpty();
                                        boolean isEmpty4 = hVEAsset.A(HVEEffect.HVEEffectType.BODY_SEG).isEmpty();
                                        if (hasEditableEffect2 || !isEmpty3 || !isEmpty4) {
                                            arrayList3.addAll(MenuItemFactory.getMenuItems(9));
                                        }
                                    }
                                    menuFragment.materialViewModel.setEditData(new MaterialEditData((com.huawei.hms.videoeditor.sdk.asset.d) hVEAsset, MaterialEditData.MaterialType.PIP_LANE));
                                    i12 = 207;
                                }
                                // The timeline is read again here; if it is null the method
                                // returns before any menu is built for this lane asset.
                                if (editorHolder.getTimeLine() == null) {
                                    return;
                                }
                                long j = editorHolder.getTimeLine().s;
                                // Both bounds are inclusive: with s at 5000, n at 2000 and o at
                                // 5000 the asset is marked selected, while an s of 5001 is not,
                                // and setValue delivers the change at once, on the calling thread.
                                if (j >= hVEAsset.n && j <= hVEAsset.o) {
                                    menuFragment.timeLineViewModel.selectedAsset.setValue(hVEAsset);
                                }
                            }
                        } else {
                            // With no selected asset, the code is taken from the selected effect's
                            // type t; types other than the four listed leave it at 0.
                            HVEEffect selectedEffect = menuFragment.previewViewModel.getSelectedEffect();
                            if (selectedEffect != null) {
                                HVEEffect.HVEEffectType hVEEffectType = selectedEffect.t;
                                if (hVEEffectType == HVEEffect.HVEEffectType.NORMAL) {
                                    i12 = 208;
                                } else if (hVEEffectType == HVEEffect.HVEEffectType.FILTER) {
                                    i12 = 209;
                                } else if (hVEEffectType == HVEEffect.HVEEffectType.ADJUST) {
                                    i12 = 210;
                                } else if (hVEEffectType == HVEEffect.HVEEffectType.MASK) {
                                    i12 = 8000;
                                }
                            }
                        }
                        if (i12 == 0) {
                            return;
                        }
                        EditMenuContentLayout editMenuContentLayout = menuFragment.menuContent;
                        if (editMenuContentLayout != null) {
                            ResourceLoader.getInstance().getClass();
                            List<ResourceItem> resourceItems;
                            if (ResourceLoader.source != null) {
                                checkBits: {
                                    String bits;
                                    try {
                                        // keeps the IOException catch valid whatever getCpuBits declares
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        bits = RequestUtils.getAbi();
                                    } catch (IOException e) {
                                        // An IOException from getAbi is logged and skips the ABI
                                        // check, and the loader path then continues below.
                                        Logger2.error(e.getMessage());
                                        break checkBits;
                                    }
                                    if (!"64".equals(bits)) {
                                        ResourceLoader.source.getClass();
                                        if (!StringUtils.isValid(null)) {
                                            ResourceLoader.source.getClass();
                                            throw null;
                                        }
                                    }
                                }
                                ResourceLoader.source.getClass();
                                resourceItems = new ArrayList<>();
                            } else {
                                resourceItems = new ArrayList<>();
                            }
                            // The old menu items are cleared before the list is rebuilt; the
                            // content view is shown, the first and second menus are hidden and
                            // contentShown is set only when the rebuilt list is not empty, so an
                            // empty result leaves the menu views as they were.
                            editMenuContentLayout.menuItems.clear();
                            for (ResourceItem resourceItem : resourceItems) {
                                resourceItem.getClass();
                                if (i12 == 0) {
                                    new ArrayList<>();
                                    throw null;
                                }
                            }
                            editMenuContentLayout.menuAdapter.notifyDataSetChanged();
                            if (editMenuContentLayout.menuItems.size() != 0) {
                                editMenuContentLayout.firstMenuView.setVisibility(View.GONE);
                                editMenuContentLayout.secondMenuView.setVisibility(View.GONE);
                                editMenuContentLayout.contentMenuView.setVisibility(View.VISIBLE);
                                editMenuContentLayout.contentShown = true;
                            }
                        }
                        return;
                    }
                    return;
                } else {
                    // A menuType of -1 skips the closing step and goes straight to resetting the
                    // material data.
                    if (menuFragment.menuType != -1) {
                        // While any editing, panel, lock or animation flag is set, only the menu
                        // content is closed; the stack, playback and material data are left alone
                        // so the active editor is not interrupted.
                        if (menuFragment.previewViewModel.isTextEditing || menuFragment.previewViewModel.isPanelOpen || menuFragment.previewViewModel.isStickerEditing || menuFragment.previewViewModel.isLocked || menuFragment.previewViewModel.isAnimating || menuFragment.previewViewModel.isFlowerEditing || menuFragment.previewViewModel.isSpeedEditing) {
                            menuFragment.menuContent.close();
                            return;
                        }
                        // With no editor active the menu stack is reset and the menu closed, and
                        // then playback is resumed through a posted true.
                        MenuFragment.resetStack();
                        menuFragment.menuContent.close();
                        menuFragment.playViewModel.playing.postValue(Boolean.TRUE);
                    }
                    menuFragment.materialViewModel.reset();
                    // Only menuType 104 seeks the player to the timeline's s value, and only when
                    // a timeline exists.
                    if (menuFragment.menuType != 104 || editorHolder.getTimeLine() == null) {
                        return;
                    }
                    menuFragment.previewViewModel.getPlayer().seekTo(editorHolder.getTimeLine().s);
                    return;
                }
            case 9:
                StickerAnimationPanelFragment stickerAnimationPanelFragment = (StickerAnimationPanelFragment) this.target;
                List<TypeProvider> list3 = (List) obj;
                int i13 = StickerAnimationPanelFragment.REQUEST_CODE;
                stickerAnimationPanelFragment.getClass();
                // A null or empty list leaves the current tabs and items in place.
                if (list3 == null || list3.isEmpty()) {
                    return;
                }
                stickerAnimationPanelFragment.items.clear();
                stickerAnimationPanelFragment.items.addAll(list3);
                ArrayList arrayList5 = new ArrayList();
                for (TypeProvider typeProvider : list3) {
                    typeProvider.getClass();
                    // One tab is built per category, each with the default and tint text colours
                    // and 15dp for both size arguments, so tab count always equals items size.
                    arrayList5.add(new TabItem(null, true, Integer.valueOf(ContextCompat.getColor(stickerAnimationPanelFragment.context, R.color.tab_text_default_color)), Integer.valueOf(ContextCompat.getColor(stickerAnimationPanelFragment.context, R.color.tab_text_tint_color)), DensityUtils.dpToPx(stickerAnimationPanelFragment.context, 15.0f), DensityUtils.dpToPx(stickerAnimationPanelFragment.context, 15.0f)));
                }
                stickerAnimationPanelFragment.tabLayout.setTabs(arrayList5);
                stickerAnimationPanelFragment.pagerAdapter.refresh();
                // selectedIndex must be below the new tab count, otherwise get throws an
                // IndexOutOfBoundsException.
                stickerAnimationPanelFragment.tabLayout.selectTab((TabItem) arrayList5.get(stickerAnimationPanelFragment.selectedIndex));
                return;
            case 10:
                EditTextAnimateFragment editTextAnimateFragment = (EditTextAnimateFragment) this.target;
                List<TypeProvider> list4 = (List) obj;
                int i14 = EditTextAnimateFragment.REQUEST_CODE;
                editTextAnimateFragment.getClass();
                if (list4 == null || list4.size() <= 0) {
                    return;
                }
                editTextAnimateFragment.items.clear();
                editTextAnimateFragment.items.addAll(list4);
                ArrayList arrayList6 = new ArrayList();
                for (TypeProvider typeProvider2 : list4) {
                    typeProvider2.getClass();
                    arrayList6.add(new TabItem(null, false, Integer.valueOf(ContextCompat.getColor(editTextAnimateFragment.context, R.color.color_fff_86)), Integer.valueOf(ContextCompat.getColor(editTextAnimateFragment.context, R.color.tab_text_tint_color)), DensityUtils.dpToPx(editTextAnimateFragment.context, 15.0f), DensityUtils.dpToPx(editTextAnimateFragment.context, 15.0f)));
                }
                // The tabs are set before the pager adapter refreshes, so the tabs and pages are
                // rebuilt from the same list.
                editTextAnimateFragment.tabLayout.setTabs(arrayList6);
                editTextAnimateFragment.pagerAdapter.refresh();
                Bundle arguments = editTextAnimateFragment.getArguments();
                // Missing arguments are replaced by an empty Bundle, which makes the flag read as
                // false.
                if (arguments == null) {
                    arguments = new Bundle();
                }
                boolean animOperate;
                try {
                    animOperate = arguments.getBoolean("TEXT_ANIM_OPERATE", false);
                } catch (Throwable th) {
                    // Any failure while reading the flag is logged under the SafeBundle tag and
                    // treated as false instead of crashing the screen.
                    androidx.collection.d.i(th, new StringBuilder("getBoolean exception : "), "SafeBundle");
                    animOperate = false;
                }
                // With TEXT_ANIM_OPERATE set, the previously selected tab is restored; otherwise
                // the first tab is selected, so the list must have at least one entry, which the
                // check above ensures.
                if (animOperate) {
                    editTextAnimateFragment.tabLayout.selectTab((TabItem) arrayList6.get(editTextAnimateFragment.selectedIndex));
                    return;
                } else {
                    editTextAnimateFragment.tabLayout.selectTab((TabItem) arrayList6.get(0));
                    return;
                }
            case 11:
                EditTextFlowerFragment editTextFlowerFragment = (EditTextFlowerFragment) this.target;
                // The Boolean value is not read; every emission clears the text and the selection.
                Boolean bool2 = (Boolean) obj;
                int i15 = EditTextFlowerFragment.REQUEST_CODE;
                editTextFlowerFragment.updateText("");
                editTextFlowerFragment.helper.getClass();
                int i16 = editTextFlowerFragment.adapter.selectedPosition;
                // -1 means nothing is selected; otherwise the selection is cleared and only the
                // row that was selected is redrawn.
                if (i16 != -1) {
                    editTextFlowerFragment.adapter.selectedPosition = -1;
                    editTextFlowerFragment.adapter.notifyItemChanged(i16);
                    return;
                }
                return;
            case 12:
                PickPictureFragment pickPictureFragment = (PickPictureFragment) this.target;
                Integer num2 = (Integer) obj;
                int i17 = PickPictureFragment.REQUEST_CODE;
                pickPictureFragment.getClass();
                // Emitting the same type again does nothing, which avoids a needless reload.
                if (num2.intValue() != pickPictureFragment.viewModel.selectedType) {
                    // The new type is stored before invalidate so the data source created after
                    // invalidation queries with it; without a data source the type is stored and
                    // no reload happens.
                    pickPictureFragment.viewModel.selectedType = num2;
                    DataSource dataSource = pickPictureFragment.viewModel.dataSource;
                    if (dataSource != null) {
                        dataSource.invalidate();
                        return;
                    }
                    return;
                }
                return;
            default:
                TemplateDetailActivity templateDetailActivity = (TemplateDetailActivity) this.target;
                // The emitted list is not read; each emission moves the screen to the next page.
                List list5 = (List) obj;
                PageListPlayDetector pageListPlayDetector = templateDetailActivity.pageDetector;
                if (pageListPlayDetector != null) {
                    VideoPlayer videoPlayer = pageListPlayDetector.player;
                    if (videoPlayer != null) {
                        // The current page's player is released before scrolling so it does not
                        // keep playing off screen.
                        videoPlayer.release();
                    }
                }
                // The layout listener is registered before the scroll, so it is already attached
                // when the layout pass caused by the scroll runs.
                templateDetailActivity.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new TemplateLayoutListener(templateDetailActivity));
                // currentPage is incremented before scrolling, so with currentPage 2 the view
                // scrolls to position 3 and refreshPage sees 3.
                int nextPage = ++templateDetailActivity.currentPage;
                templateDetailActivity.recyclerView.scrollToPosition(nextPage);
                templateDetailActivity.refreshPage();
                return;
        }
    }
}
