// Stand-in for the video-editing UI kit's picture-in-picture blend list adapter
// (com.huawei.hms.videoeditor.ui.mediaeditor.pip.BlendAdapter, not served by any registry): one row per
// blend name, o the selected row, q the panel told of a choice; a row's click goes to pip.BlendClickListener.
package com.huawei.hms.videoeditor.ui.mediaeditor.pip;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pip.BlendClickListener;

public class BlendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The panel told of a chosen blend. */
    public interface c {
    }

    public final Context context;
    public final List<String> names;
    public int o;
    public c q;

    public BlendAdapter(Context context, List<String> names) {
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
        row.setSelected(position == o);
        row.setOnClickListener(new BlendClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }
}
