/*
 * Maps the list screen's three views by id and accepts page and view model variables without
 * binding anything from them. The setters only store references: they set no dirty bit and request
 * no rebind. executeBindings therefore has nothing to apply and just clears the flags that
 * invalidateAll set, which ends any pending state reported by hasPendingBindings.
 */
package com.ixneren.freenovelreader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixneren.freenovelreader.module.test_tab.test_list.TestListFragment;
import com.ixneren.freenovelreader.module.test_tab.test_list.TestListViewModel;

public class TestFragmentListBindingImpl extends TestFragmentListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots: 1 is the container, 2 the refresh layout, 3 the recycler view; slot 0 is the root
        // FrameLayout, giving the four that mapBindings is asked for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362175, 1);
        sViewsWithIds.put(2131363831, 2);
        sViewsWithIds.put(2131363818, 3);
    }
    // views
    @NonNull
    private final FrameLayout rootView;

    public TestFragmentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TestFragmentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the super constructor's parameter order, not slot order: slot 3 goes to
        // recyclerView and slot 2 to refreshLayoutView.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            );
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One nonzero bit is enough for hasPendingBindings to report true until
                // executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 selects the page and 23 the view model; any other id returns false.
        if (18 == variableId) {
            setPage((TestListFragment) variable);
        }
        else if (23 == variableId) {
            setViewModel((TestListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable TestListFragment Page) {
        // Stores the reference only, with no notifyPropertyChanged or rebind, so views do not
        // change when the page changes.
        this.mPage = Page;
    }

    @Override
    public void setViewModel(@Nullable TestListViewModel ViewModel) {
        // As with setPage, the view model is only stored; the layout reads nothing from it here.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing is the whole update, since no view depends on either variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
