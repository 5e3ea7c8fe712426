// Stand-in for the video-editing UI kit's animation list adapter
// (com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.adapter.AnimationItemAdapter, not served by
// any registry): one row per animation, o the animations, q the selected row.
package com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AnimationItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List o = new ArrayList();
    public int q;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setSelected(position == q);
    }

    @Override
    public int getItemCount() {
        return o.size();
    }
}
