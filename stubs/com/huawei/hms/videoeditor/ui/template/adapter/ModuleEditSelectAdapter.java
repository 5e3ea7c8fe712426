// Stand-in for the video-editing UI kit's template layer list adapter
// (com.huawei.hms.videoeditor.ui.template.adapter.ModuleEditSelectAdapter, not served by any registry): one row per
// replaceable layer, o the layers.
package com.huawei.hms.videoeditor.ui.template.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import model.LayerModel;

public class ModuleEditSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<LayerModel> o = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(o.get(position).resourcePath);
    }

    @Override
    public int getItemCount() {
        return o.size();
    }
}
