// Stand-in for the video-editing UI kit's object (layer) list adapter
// (com.huawei.hms.videoeditor.ui.common.adapter.ObjectAdapter, not served by any registry): n the activity
// it shows in, o the selected row (-1 none), q the panel told of a row's click; a row's holder a_2 shows
// its thumbnail in n (listeners.BitmapLoadRunnable draws it), its click goes to
// listeners.ObjectItemClickListener.
package com.huawei.hms.videoeditor.ui.common.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import listeners.ObjectItemClickListener;

public class ObjectAdapter extends RecyclerView.Adapter<ObjectAdapter.a_2> {
    /** The panel told of a row's click. */
    public interface b_2 {
    }

    public static class a_2 extends RecyclerView.ViewHolder {
        public final ImageView n;

        public a_2(ImageView view) {
            super(view);
            n = view;
        }
    }

    public final Activity n;
    public final List<Object> items = new ArrayList<>();
    public int o = -1;
    public b_2 q;

    public ObjectAdapter(Activity activity) {
        n = activity;
    }

    @Override
    public a_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new a_2(new ImageView(n));
    }

    @Override
    public void onBindViewHolder(a_2 holder, int position) {
        holder.itemView.setSelected(position == o);
        holder.itemView.setOnClickListener(new ObjectItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
