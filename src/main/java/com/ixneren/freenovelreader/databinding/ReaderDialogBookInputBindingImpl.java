/*
 * Binds a dialog layout rooted at a RelativeLayout to four child views found by id, with no
 * bindable variables. The constructor maps the views and clears the root's tag. It then calls
 * invalidateAll to mark the binding dirty and request a rebind. Because nothing depends on data,
 * executeBindings only resets the dirty flags to zero, and that field is all hasPendingBindings
 * checks.
 */
package com.ixneren.freenovelreader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ReaderDialogBookInputBindingImpl extends ReaderDialogBookInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with its slot in the bindings array; slot 0 is the root, so
        // four ids fill slots 1 to 4 of the five that mapBindings is asked for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362207, 1);
        sViewsWithIds.put(2131362582, 2);
        sViewsWithIds.put(2131364379, 3);
        sViewsWithIds.put(2131362325, 4);
    }
    // views
    @NonNull
    private final RelativeLayout rootView;

    public ReaderDialogBookInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ReaderDialogBookInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked; the casts follow the slots from
        // sViewsWithIds, so moving an id to another slot means changing the matching cast here.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // With no variables declared, every id is reported as set even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
