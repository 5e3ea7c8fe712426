// Stand-in for the video-editing UI kit's face-blocking sticker list adapter
// (com.huawei.hms.videoeditor.ui.mediaeditor.blockface.FaceStickerListAdapter, not served by any registry):
// one row per sticker of its list; selectedPosition is the selected row (-1: none).
package com.huawei.hms.videoeditor.ui.mediaeditor.blockface;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import stickers.StickerItem;

public class FaceStickerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<StickerItem> items;
    public int selectedPosition = -1;

    public FaceStickerListAdapter(List<StickerItem> items) {
        this.items = items;
    }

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
