// Stand-in for the video-editing UI kit's template edit list adapter
// (com.huawei.hms.videoeditor.ui.template.adapter.ModuleEditSelectAdapter, not served by any registry): one
// row per replaceable layer, o the layers, q the selected row, r whether rows show their order, p the panel told of a
// row's click; a row's click goes to template.ModuleEditClickListener.
package com.huawei.hms.videoeditor.ui.template.adapter;

import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import model.LayerModel;
import template.ModuleEditClickListener;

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
        holder.itemView.setSelected(position == q);
        holder.itemView.setOnClickListener(new ModuleEditClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return o.size();
    }
    /** The panel told of a row's click. */
    public interface a_2 {
    }

    public int q;
    public boolean r;
    public a_2 p;
}
