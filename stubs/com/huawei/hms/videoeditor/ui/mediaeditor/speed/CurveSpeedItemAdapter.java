// Stand-in for the video-editing UI kit's speed curve list adapter
// (com.huawei.hms.videoeditor.ui.mediaeditor.speed.CurveSpeedItemAdapter, not served by any registry):
// w the ids being downloaded, y the panel told of a row's click.
package com.huawei.hms.videoeditor.ui.mediaeditor.speed;

import com.huawei.hms.videoeditor.ui.common.adapter.comment.RCommandAdapter;

import java.util.HashMap;
import java.util.Map;

public class CurveSpeedItemAdapter extends RCommandAdapter {
    /** The panel told of a row's click. */
    public interface a_2 {
    }

    public final Map<String, Object> w = new HashMap<>();
    public a_2 y;
}
