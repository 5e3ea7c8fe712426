/*
 * Concrete binding for the mine page layout, in which one text view becomes a click target that
 * calls the page's openVip. The constructor maps three views, creates a single ClickCallback with
 * source id 1 and calls invalidateAll. executeBindings attaches that callback through
 * BindingAdapters.setClickListenerInterval when bit 0x4 is pending. The page and view model
 * setters only raise bits 0x1 and 0x2 and request a rebind, and the view model is never read.
 */
package com.ixneren.freenovelreader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixneren.freenovelreader.R;

import binding.BindingAdapters;
import callback.ClickCallback;


public class FragmentMineBindingImpl extends FragmentMineBinding implements ClickCallback.ClickCallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ad container sits in slot 2 of the three-slot bindings array, after the root and the
        // text view.
        sViewsWithIds.put(R.id.adContainer, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private final View.OnClickListener mCallback1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observed fields; the ad container is handed to the base class rather than
        // kept here.
        super(bindingComponent, root, 0
            , (com.anythink.nativead.api.ATNativeAdView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Lets a later bind on the root return this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves just 0x4, the one bit executeBindings checks, replacing the all-ones
                // initial value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set counts as pending, even the ones executeBindings never acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Uses the same ids 18 and 23 as the setters' notifyPropertyChanged calls; any other id
        // returns false.
        if (18 == variableId) {
            setPage((com.ixneren.freenovelreader.module.mine.MineFragment) variable);
        }
        else if (23 == variableId) {
            setViewModel((com.ixneren.freenovelreader.module.mine.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.ixneren.freenovelreader.module.mine.MineFragment Page) {
        // Takes effect for clicks right away, since the callback reads mPage when the view is
        // tapped.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.ixneren.freenovelreader.module.mine.MineViewModel ViewModel) {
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
            // Copy and clear under the lock so that bits raised during binding are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only after invalidateAll, so setting a new page does not re-attach the
            // listener.
            BindingAdapters.setClickListenerInterval(this.mboundView1, mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        com.ixneren.freenovelreader.module.mine.MineFragment page = mPage;
        // With no page set, a tap before setPage is dropped without any action.
        if ((page) != (null)) {
            page.openVip();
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
