/*
 * Stand-in for the ahzy base library's list item click listener (reached as listener.OnItemClickListener):
 * a tap on a row (itemView) or on one of its views (view).
 */
package listener;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View itemView, View view, T item, int position);
}
