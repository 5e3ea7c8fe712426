// Stand-in for the video-editing UI kit's template detail adapter
// (com.huawei.hms.videoeditor.ui.template.adapter.TemplateDetailAdapter, not served by any registry): a row
// that is a TextView shows the item it was handed.
package com.huawei.hms.videoeditor.ui.template.adapter;

import android.widget.TextView;

public class TemplateDetailAdapter extends RCommandAdapter {
    @Override
    public void a(RViewHolder holder, Object item) {
        if (holder.itemView instanceof TextView) {
            ((TextView) holder.itemView).setText(String.valueOf(item));
        }
    }
}
