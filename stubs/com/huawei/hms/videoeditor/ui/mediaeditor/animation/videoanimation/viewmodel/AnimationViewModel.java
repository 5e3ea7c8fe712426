// Stand-in for the video-editing UI kit's animation panel model
// (com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.viewmodel.AnimationViewModel, not served by
// any registry): f/g the asset's enter and leave animation, h the row of the list that holds an effect's
// material (its id, the effect's options b), 0 when none does.
package com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.viewmodel;

import androidx.lifecycle.ViewModel;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.util.List;

import material.MaterialsCutContent;

public class AnimationViewModel extends ViewModel {
    public HVEEffect f(HVEAsset asset) {
        return asset == null ? null : asset.enterAnimation;
    }

    public HVEEffect g(HVEAsset asset) {
        return asset == null ? null : asset.exitAnimation;
    }

    public int h(HVEEffect effect, List list) {
        for (int i = 0; i < list.size(); i++) {
            if (((MaterialsCutContent) list.get(i)).contentId.equals(effect.z.b)) {
                return i;
            }
        }
        return 0;
    }
}
