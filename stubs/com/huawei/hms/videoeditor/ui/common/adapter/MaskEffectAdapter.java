// Stand-in for the video-editing UI kit's mask list adapter
// (com.huawei.hms.videoeditor.ui.common.adapter.MaskEffectAdapter, not served by any registry): x the ids
// of the items whose images are still loading (listeners.MaskEffectLoadListener counts them down).
// w the ids being downloaded, v the selected row (-1 none), y the panel told of a row's click
// (listeners.EffectItemClickListener, MultiItemClickListener).
package com.huawei.hms.videoeditor.ui.common.adapter;

import com.huawei.hms.videoeditor.ui.common.adapter.comment.RCommandAdapter;

import java.util.HashMap;
import java.util.Map;

public class MaskEffectAdapter extends RCommandAdapter {
    /** The panel told of a row's click. */
    public interface a_2 {
    }

    public final Map<String, Object> x = new HashMap<>();
    public final Map<String, Object> w = new HashMap<>();
    public int v = -1;
    public a_2 y;
}
