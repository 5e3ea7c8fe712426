// Stand-in for the video-editing UI kit's transition list adapter
// (com.huawei.hms.videoeditor.ui.common.adapter.TransitionItemAdapter, not served by any registry): p the
// ids of items being downloaded, r the panel told of a row to download; a row's holder shows q (the
// download mark) or r (the progress). A row's click goes to listeners.TransitionItemClickListener.
package com.huawei.hms.videoeditor.ui.common.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public class TransitionItemAdapter {
    /** The panel told of a row to download. */
    public interface a_2 {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View q;
        public final View r;

        public ViewHolder(View itemView, View q, View r) {
            super(itemView);
            this.q = q;
            this.r = r;
        }
    }

    public final Map<String, Object> p = new HashMap<>();
    public a_2 r;
}
