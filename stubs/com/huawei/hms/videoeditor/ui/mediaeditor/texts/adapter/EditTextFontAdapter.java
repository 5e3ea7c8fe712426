// Stand-in for the video-editing UI kit's font list adapter
// (com.huawei.hms.videoeditor.ui.mediaeditor.texts.adapter.EditTextFontAdapter, not served by any registry): one
// row per font, v the ids still downloading, x the selected row.
package com.huawei.hms.videoeditor.ui.mediaeditor.texts.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import material.MaterialInfo;

public class EditTextFontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<MaterialInfo> fonts;
    public final List<String> v = new ArrayList<>();
    public int x = -1;

    public EditTextFontAdapter(List<MaterialInfo> fonts) {
        this.fonts = fonts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(fonts.get(position).name);
        holder.itemView.setSelected(position == x);
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }
}
