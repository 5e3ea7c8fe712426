// Stand-in for the video-editing UI kit's template edit list adapter
// (com.huawei.hms.videoeditor.ui.template.adapter.ModuleEditSelectAdapter, not served by any registry): one
// row per editable segment, q the selected row, r whether rows show their order, p the panel told of a
// row's click; a row's click goes to template.ModuleEditClickListener.
package com.huawei.hms.videoeditor.ui.template.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import template.ModuleEditClickListener;

public class ModuleEditSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The panel told of a row's click. */
    public interface a_2 {
    }

    public int count;
    public int q;
    public boolean r;
    public a_2 p;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setSelected(position == q);
        holder.itemView.setOnClickListener(new ModuleEditClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return count;
    }
}
