// Stand-in for the video-editing UI kit's hair colour list adapter
// (com.huawei.hms.videoeditor.ui.mediaeditor.aihair.adapter.AiHairAdapter, not served by any registry):
// w the ids being downloaded, v the selected row (-1 none), y the panel told of a row's click.
package com.huawei.hms.videoeditor.ui.mediaeditor.aihair.adapter;

import com.huawei.hms.videoeditor.ui.common.adapter.comment.RCommandAdapter;

import java.util.HashMap;
import java.util.Map;

public class AiHairAdapter extends RCommandAdapter {
    /** The panel told of a row's click. */
    public interface a_2 {
    }

    public final Map<String, Object> w = new HashMap<>();
    public int v = -1;
    public a_2 y;
}
