// Stand-in for the video-editing UI kit's drafts list adapter (com.huawei.hms.videoeditor.HomeRecordAdapter,
// not served by any registry): one row per draft with its id; a row's tap goes to
// app.ui.callbacks.OpenClipClickListener (in select mode it toggles the row in selectList and tells the select
// listener, else it opens the draft), its long press to ClipLongClickListener (enters select mode).
package com.huawei.hms.videoeditor;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.callbacks.ClipLongClickListener;
import app.ui.callbacks.OpenClipClickListener;
import project.MediaItem2;

public class HomeRecordAdapter extends RecyclerView.Adapter<HomeRecordAdapter.ViewHolder> {
    public interface OnSelectListener {
        void onSelect(int pos, ArrayList list);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView u;

        public ViewHolder(TextView view) {
            super(view);
            u = view;
        }
    }

    public final Context context;
    public final List<MediaItem2> items;
    public final ArrayList<MediaItem2> selectList = new ArrayList<>();
    public OnSelectListener selectListener;
    public boolean selectMode;

    public HomeRecordAdapter(Context context, List<MediaItem2> items) {
        this.context = context;
        this.items = items;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        row.setPadding(32, 32, 32, 32);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MediaItem2 item = items.get(position);
        holder.u.setText(item.projectId);
        holder.u.setSelected(selectMode && selectList.contains(item));
        holder.u.setOnClickListener(new OpenClipClickListener(this, item, position));
        holder.u.setOnLongClickListener(new ClipLongClickListener(this));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
