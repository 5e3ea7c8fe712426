// Stand-in for the video-editing UI kit's material list adapter base
// (com.huawei.hms.videoeditor.ui.common.adapter.comment.RCommandAdapter, not served by any registry): one
// row per item of items; the rows' click listeners are the app's (listeners.*), set by the kit's binding,
// which is not rebuilt.
package com.huawei.hms.videoeditor.ui.common.adapter.comment;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RCommandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Object> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
