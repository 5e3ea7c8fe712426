// Stand-in for the video-editing UI kit's list adapter base
// (com.huawei.hms.videoeditor.ui.template.adapter.RCommandAdapter, not served by any registry): a(holder,
// item) binds one row.
package com.huawei.hms.videoeditor.ui.template.adapter;

public abstract class RCommandAdapter {
    public abstract void a(RViewHolder holder, Object item);
}
