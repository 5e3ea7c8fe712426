// Stand-in for the video-editing UI kit's effect list adapter
// (com.huawei.hms.videoeditor.ui.mediaeditor.effect.adapter.EffectItemAdapter, not served by any registry):
// w the ids of the items whose images are still loading (app.material.callback.MaterialLoadCallback
// counts them down).
package com.huawei.hms.videoeditor.ui.mediaeditor.effect.adapter;

import java.util.HashMap;
import java.util.Map;

public class EffectItemAdapter {
    public final Map<String, Object> w = new HashMap<>();
}
