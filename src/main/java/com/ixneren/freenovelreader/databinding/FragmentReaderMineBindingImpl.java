/*
 * Binds the reader "mine" layout. At construction it walks the inflated view tree once, hands the
 * five id-mapped views to the base class, and wires a click on the mine view that forwards to the
 * current page. Page and view model arrive through setVariable or their setters, and each setter
 * ORs in its dirty bit and schedules a rebind. executeBindings only takes and clears those bits,
 * because no view value here depends on either variable, and all dirty-bit access happens under
 * the object lock.
 */
package com.ixneren.freenovelreader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixneren.freenovelreader.R;


public class FragmentReaderMineBindingImpl extends FragmentReaderMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot mapBindings fills for that view. Slot 0 is the root, so five ids
        // need an array of six, as the public constructor passes.
        sViewsWithIds.put(R.id.adContainer, 1);
        sViewsWithIds.put(R.id.bottomLayout, 2);
        sViewsWithIds.put(R.id.emailTv, 3);
        sViewsWithIds.put(R.id.mine, 4);
        sViewsWithIds.put(R.id.versionTv, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentReaderMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentReaderMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.anythink.nativead.api.ATNativeAdView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the root view itself. Its plain tag is cleared, and setRootTag then records
        // this binding on the root view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        this.mine.setOnClickListener(v -> {
            // The lambda reads mPage at click time, so a page set after construction takes effect
            // without a rebind. Until a page is set, clicks do nothing.
            if (mPage != null) mPage.openVipPage();
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value is replaced by just the
                // full-refresh bit once the constructor calls this.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the bits, and again
            // after any setter or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell this layout declares no such
        // variable. A value of the wrong type for a known id throws a ClassCastException.
        if (18 == variableId) {
            setPage((com.ixneren.freenovelreader.module.reader.home_page.tab4.ReaderMineFragment) variable);
        }
        else if (23 == variableId) {
            setViewModel((com.ixneren.freenovelreader.module.reader.home_page.tab4.ReaderMineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.ixneren.freenovelreader.module.reader.home_page.tab4.ReaderMineFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.ixneren.freenovelreader.module.reader.home_page.tab4.ReaderMineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any bit a setter ORs in during this pass
            // for the next pass instead of losing it. No view reads the copied bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
