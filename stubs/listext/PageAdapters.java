/*
 * Stand-in for the ahzy base library's list adapter factory (reached as listext.PageAdapters): a
 * CommonAdapter of one row layout that binds the row's item and click listener (the app's binding
 * variables item = 9 and onItemClickListener = 17) and reports taps to the page.
 */
package listext;

import com.ahzy.base.arch.list.BaseListFragment;
import com.ahzy.base.arch.list.ListHelper;
import com.ahzy.base.arch.list.adapter.CommonAdapter;

public final class PageAdapters {
    private PageAdapters() {
    }

    public static <T> CommonAdapter<T> createPageAdapter(BaseListFragment<?, ?, T> page, int layoutId) {
        return new CommonAdapter<T>(9, 17, ListHelper.getSimpleItemCallback(), page) {
            @Override
            public int getLayoutId(int viewType) {
                return layoutId;
            }
        };
    }
}
