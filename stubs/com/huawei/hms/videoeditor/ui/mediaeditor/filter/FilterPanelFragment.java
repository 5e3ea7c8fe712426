// Stand-in for the video-editing UI kit's filter panel
// (com.huawei.hms.videoeditor.ui.mediaeditor.filter.FilterPanelFragment, not served by any registry): the panel is
// not rebuilt; only the members the app calls. items: its rows; effectMap: 0 the filter applied, 1 the span;
// progress: the strength slider (0 to 100); effectPath/Type/Id, strength, startTime/endTime: the filter to apply;
// pending: a filter waits to be applied; keepExisting: add a new filter rather than change the one applied.
package com.huawei.hms.videoeditor.ui.mediaeditor.filter;

import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.ui.common.adapter.MaterialItemAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.viewmodel.EditPreviewViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import material.MaterialInfo;
import materials.EffectEntry;

public class FilterPanelFragment extends Fragment {
    /** Puts filters on the asset (the engine is not rebuilt: the effect carries its span and strength;
     * an update changes the effect in place). */
    public static class FilterViewModel extends ViewModel {
        public HVEEffect addEffect(EditPreviewViewModel previewModel, HuaweiVideoEditor editor, HVEAsset asset, int type,
                String path, String id, float strength, long start, long end, boolean global, boolean keepExisting) {
            HVEEffect effect = new HVEEffect(new WeakReference<>(editor), new HVEEffect.a_2(String.valueOf(type), id, path),
                    HVEEffect.HVEEffectType.FILTER);
            effect.j(start);
            effect.r(end);
            effect.floatParams.put("FILTER_STRENTH_KEY", strength);
            if (asset != null) {
                asset.v.add(effect);
            }
            return effect;
        }

        public HVEEffect updateEffect(EditPreviewViewModel previewModel, HVEEffect effect, int type, String path, String id,
                float strength) {
            effect.M("path", path);
            effect.M("id", id);
            effect.floatParams.put("FILTER_STRENTH_KEY", strength);
            return effect;
        }
    }

    public static int REQUEST_CODE = 1004;
    public final MaterialItemAdapter adapter = new MaterialItemAdapter();
    public final List<MaterialInfo> items = new ArrayList<>();
    public View clearButton;
    public SeekBar seekBar;
    public MaterialInfo currentItem;
    public int progress;
    public String effectPath;
    public int effectType;
    public String effectId;
    public float strength;
    public final Map<Integer, EffectEntry> effectMap = new HashMap<>();
    public long startTime;
    public long endTime;
    public boolean pending;
    public boolean keepExisting;
    public final FilterViewModel viewModel = new FilterViewModel();
    public EditPreviewViewModel previewModel;
    public HuaweiVideoEditor editor;
    public HVEAsset asset;
    /** How often the panel was refreshed, and whether the last refresh showed the strength. */
    public int panelUpdates;
    public boolean strengthShown;

    public void updatePanel(boolean showStrength) {
        panelUpdates++;
        strengthShown = showStrength;
    }
}
