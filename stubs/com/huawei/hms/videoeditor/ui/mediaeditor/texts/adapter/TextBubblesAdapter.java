// Stand-in for the video-editing UI kit's text bubble list adapter
// (com.huawei.hms.videoeditor.ui.mediaeditor.texts.adapter.TextBubblesAdapter, not served by any registry):
// v the ids being downloaded, z the panel told of a row's click: a(position, index) to download it,
// b(position, index) to use it.
package com.huawei.hms.videoeditor.ui.mediaeditor.texts.adapter;

import com.huawei.hms.videoeditor.ui.common.adapter.comment.RCommandAdapter;

import java.util.HashMap;
import java.util.Map;

public class TextBubblesAdapter extends RCommandAdapter {
    public interface a_2 {
        void a(int position, int index);

        void b(int position, int index);
    }

    public final Map<String, Object> v = new HashMap<>();
    public a_2 z;
}
