// Stand-in for the video-editing UI kit's mask list adapter
// (com.huawei.hms.videoeditor.ui.common.adapter.MaskEffectAdapter, not served by any registry): x the ids
// of the items whose images are still loading (listeners.MaskEffectLoadListener counts them down).
package com.huawei.hms.videoeditor.ui.common.adapter;

import java.util.HashMap;
import java.util.Map;

public class MaskEffectAdapter {
    public final Map<String, Object> x = new HashMap<>();
}
