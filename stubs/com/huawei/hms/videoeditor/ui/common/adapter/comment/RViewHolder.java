// Stand-in for the video-editing UI kit's list row holder (com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder,
// not served by any registry): a plain RecyclerView holder.
package com.huawei.hms.videoeditor.ui.common.adapter.comment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RViewHolder extends RecyclerView.ViewHolder {
    public RViewHolder(View itemView) {
        super(itemView);
    }
}
