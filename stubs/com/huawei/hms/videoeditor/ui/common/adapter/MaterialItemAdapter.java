// Stand-in for the video-editing UI kit's material list adapters (the animation, filter, canvas, text-flower
// and menu rows; com.huawei.hms.videoeditor.ui.common.adapter, not served by any registry): the rows are not
// rebuilt. selectedIds: the ids being downloaded; selectedPosition / selectedIndex: the selected row (-1: none).
package com.huawei.hms.videoeditor.ui.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

public class MaterialItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Set<String> selectedIds = new HashSet<>();
    public int selectedPosition = -1;
    public int selectedIndex = -1;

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
        return 0;
    }
}
