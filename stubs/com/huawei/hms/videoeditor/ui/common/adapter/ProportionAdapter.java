// Stand-in for the video-editing UI kit's canvas-ratio list adapter
// (com.huawei.hms.videoeditor.ui.common.adapter.ProportionAdapter, not served by any registry): one row per
// ratio name, q the selected row (-1: none), r the panel told of a choice; a row's click goes to
// listeners.ProportionItemClickListener.
package com.huawei.hms.videoeditor.ui.common.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import listeners.ProportionItemClickListener;

public class ProportionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The panel told of a chosen ratio. */
    public interface a_2 {
    }

    public final Context context;
    public final List<String> names;
    public int q = -1;
    public a_2 r;

    public ProportionAdapter(Context context, List<String> names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView row = (TextView) holder.itemView;
        row.setText(names.get(position));
        row.setSelected(position == q);
        row.setOnClickListener(new ProportionItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }
}
