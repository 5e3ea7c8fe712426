// Stand-in for the video-editing UI kit's transition list adapter
// (com.huawei.hms.videoeditor.ui.common.adapter.TransitionItemAdapter, not served by any registry): p the
// ids of items being downloaded, r the panel told of a row to download; a row's holder shows q (the
// download mark) or r (the progress). A row's click goes to listeners.TransitionItemClickListener.
// items: the rows' materials; q the selected row (-1 none); s whether a row's click may select it.
// A row's view goes to app.ui.callbacks.AdapterClickListener, its download mark to TransitionItemClickListener.
package com.huawei.hms.videoeditor.ui.common.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.callbacks.AdapterClickListener;
import listeners.TransitionItemClickListener;
import material.MaterialInfo;

public class TransitionItemAdapter extends RecyclerView.Adapter<TransitionItemAdapter.ViewHolder> {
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
    public final List<MaterialInfo> items = new ArrayList<>();
    public int q = -1;
    public boolean s = true;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout row = new FrameLayout(parent.getContext());
        View mark = new View(parent.getContext());
        View progress = new View(parent.getContext());
        progress.setVisibility(View.INVISIBLE);
        row.addView(mark);
        row.addView(progress);
        return new ViewHolder(row, mark, progress);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MaterialInfo item = items.get(position);
        holder.itemView.setSelected(position == q);
        holder.itemView.setOnClickListener(new AdapterClickListener(position, holder, this, item));
        holder.q.setOnClickListener(new TransitionItemClickListener(position, holder, this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
