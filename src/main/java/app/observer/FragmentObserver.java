/*
 * Acts as one androidx Observer shared by several editor fragments. The constructor stores a
 * fragment and a type code, and onChanged switches on that code. Each branch casts both the
 * fragment and the emitted value to the types it expects. Codes 0 to 4 each handle one fragment
 * class, and every other code is treated as a VideoModuleEditFragment that receives an Integer
 * index. If the code, the fragment class and the value type do not match, the first cast fails
 * with ClassCastException.
 */
package app.observer;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import info.LayerInfo;
import material.MaterialInfo;
import model.LayerModel;
import materialdata.UpdateResult;
import app.template.TemplateAssetItem;
import metrics.DensityUtils;
import app.util2.AppUtils;
import app.util3.Logger2;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.adapter.AnimationItemAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.fragment.AnimationPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.viewmodel.AnimationViewModel;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.SoundEffectItemFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.adapter.EditTextFontAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextStyleFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.TrailerFragment;
import com.huawei.hms.videoeditor.ui.mediaexport.fragment.ExportSuccessFragment;
import com.huawei.hms.videoeditor.ui.template.adapter.ModuleEditSelectAdapter;
import com.huawei.hms.videoeditor.ui.template.module.VideoModuleEditFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class FragmentObserver implements Observer {
    /**
     * Selects the onChanged branch, so it must agree with the runtime class of fragment.
     */
    public final int fragmentType;
    public final Fragment fragment;

    public FragmentObserver(Fragment fragment, int fragmentType) {
        this.fragmentType = fragmentType;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object result) {
        switch (fragmentType) {
            // The value is a list of materials. A null or empty list resets p.I.q to 0 and skips
            // the rest of the branch.
            case 0: { // AnimationPanelFragment
                AnimationPanelFragment p = (AnimationPanelFragment) fragment;
                List materialsCutContentNew = (List) result;
                int type=0;
                if (materialsCutContentNew == null || materialsCutContentNew.isEmpty()) {
                    p.I.q = type;
                    return;
                }
                if (p.O == 0) {
                    p.D.a();
                }
                ArrayList currentMaterialsCutContent = p.y;

                // When any new item is missing from p.y, the whole new list is appended and the
                // adapter is given the combined list. Otherwise nothing is added.
                if (!currentMaterialsCutContent.containsAll(materialsCutContentNew)) {
                    Logger2.info("materialsCutContents is not exist.");
                    currentMaterialsCutContent.addAll(materialsCutContentNew);
                    AnimationItemAdapter anim = p.I;
                    anim.o = currentMaterialsCutContent;
                    anim.notifyDataSetChanged();

                } else {
                    Logger2.info("materialsCutContents is exist.");
                }
                HVEAsset hveAsset = p.z;
                String value = p.P;
                AnimationViewModel m = p.J;
                HVEEffect fetched = m.f(hveAsset);
                HVEEffect leaved = m.g(hveAsset);

                com.huawei.hms.videoeditor.sdk.asset.d visAsset = null;
                // The cycle effect is read only from assets of class d. For any other asset, or a
                // null one, circleAnim stays null.
                if (hveAsset != null && hveAsset instanceof com.huawei.hms.videoeditor.sdk.asset.d) {
                    visAsset = (com.huawei.hms.videoeditor.sdk.asset.d) hveAsset;
                }
                HVEEffect circleAnim=null;
                if (visAsset!=null) {
                    circleAnim=visAsset.K0();
                }

                // type stays 0 unless p.P names a kind whose effect exists. For example, p.P equal
                // to leave_animation with a non-null leaved gives m.h(leaved, combined list).
                if (fetched != null && value.equals("enter_animation")) {
                    type = m.h(fetched, currentMaterialsCutContent);
                }
                if (leaved != null && value.equals("leave_animation")) {
                    type = m.h(leaved, currentMaterialsCutContent);
                }
                if (circleAnim != null && value.equals("cycle_animation")) {
                    type = m.h(circleAnim, currentMaterialsCutContent);
                }
                p.I.q = type;
                p.H(p.z);
                return;
            }
            case 1: { // SoundEffectItemFragment
                // The value is a Boolean, stored directly into p.F.
                SoundEffectItemFragment p = (SoundEffectItemFragment) fragment;
                Boolean favorite = (Boolean) result;
                p.F = favorite;
                return;
            }
            case 2:{
                EditTextStyleFragment
                        p = (EditTextStyleFragment) fragment;
                // The value is an UpdateResult. Its itemId is removed from adapter.v first, before
                // any bounds or id check can return.
                UpdateResult updateResult = (UpdateResult) result;
                String path = updateResult.item.path;
                Pattern pattern = Logger2.pattern;
                System.currentTimeMillis();
                EditTextFontAdapter
                        adapter = p.C;
                adapter.v.remove(updateResult.itemId);
                String u = updateResult.itemId;
                int f = updateResult.position;
                // Returns without touching p.B when position falls outside the list.
                if (f < 0 || f >= p.B.size()) {
                    return;
                }
                MaterialInfo before = p.B.get(updateResult.index);
                // Replaced only when the entry still has the same id, so an entry changed in the
                // meantime is not overwritten.
                if (u.equals(before.id)) {
                    p.G = false;
                    p.E.setVisibility(View.INVISIBLE);
                    p.F.setVisibility(View.VISIBLE);
                    p.B.set(updateResult.index, updateResult.item);
                    p.C.notifyDataSetChanged();
                    // When the updated entry is the adapter's p.C.x position, p.w.i also receives
                    // the new path and id.
                    if (f == p.C.x) {
                        p.w.i(updateResult.item.path, updateResult.item.id);
                    }
                }
                return;
            }
            case 3:{
                TrailerFragment p = (TrailerFragment) fragment;
                // Acts only while p.B is true. A true value resizes p.w, and a false value calls
                // onBackPressed on p.r if p.r is non-null.
                Boolean not = (Boolean) result;
                if (p.B) {
                    if (not) {
                        // The default height is 42.5% of the screen height plus 42 dp, truncated
                        // to int. For example, a 2000 px screen gives 850 px plus 42 dp in pixels.
                        // A positive p.z.n0 replaces this with n0 plus 56 dp.
                        int defaultHeight = (int) ((float) DensityUtils.getScreenHeight(p.r) * 0.425f + DensityUtils.dpToPx(p.r, 42f));
                        if (p.z.n0 > 0) {
                            defaultHeight = p.z.n0 + DensityUtils.dpToPx(p.r, 56f);
                        }
                        p.w.setLayoutParams(
                                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                        defaultHeight));
                    } else {
                        if (p.r != null) {
                            p.r.onBackPressed();
                        }
                    }
                }
                return;
            }
            case 4:{
                ExportSuccessFragment p = (ExportSuccessFragment) fragment;
                Boolean isHide = (Boolean) result;
                // true hides p.x with GONE, so it takes no layout space; false shows it.
                p.x.setVisibility(isHide ? View.GONE : View.VISIBLE);
                return;
            }
            default:{
                // Any code other than 0 to 4 lands here, with an Integer index into both p.Q.n and
                // p.H.b.
                VideoModuleEditFragment p = (VideoModuleEditFragment) fragment;
                Integer index = (Integer) result;
                if (p.H == null) {
                    Logger2.error("template resource is null.");
                    return;
                }
                if (p.I == null) {
                    Logger2.error("initObject observe mEditor null return");
                    return;
                }
                ModuleEditSelectAdapter adapter;
                com.huawei.hms.videoeditor.sdk.lane.c lane;
                // The static flag Y is cleared after the null checks pass. p.U is cleared only
                // once the whole update has finished.
                VideoModuleEditFragment.Y = false;
                LayerInfo info = p.Q.n.get(index);
                LayerModel model = null;
                // A missing LayerInfo at this index yields an empty LayerModel, and its
                // resourcePath is still passed to lane.T.
                if (info == null) {
                    model = new LayerModel();
                } else {
                    model = AppUtils.toLayerModel(info);
                }
                TemplateAssetItem item = p.H.b.get(index);
                // The lane is chosen by the template item's laneIndex. lane.T then gets that
                // item's assetId together with the model's resource path.
                lane = (com.huawei.hms.videoeditor.sdk.lane.c) p.I.r().A().get(item.laneIndex);
                {
                    String startTrimOut = model.resourcePath;
                    lane.T(item.assetId, startTrimOut, true);
                }
                adapter = p.F;
                List<LayerModel> data = adapter.o;
                // intValue() makes this remove(int), which removes by position. Passing the
                // Integer itself would call remove(Object) and search for an equal element
                // instead.
                data.remove(index.intValue());
                data.add(index.intValue(), model);
                adapter.notifyDataSetChanged();
                // p.L runs with the whole p.H.b list after the adapter already shows the new
                // model.
                p.L(p.H.b);
                p.U = false;
                return;
            }
        }
    }
}
