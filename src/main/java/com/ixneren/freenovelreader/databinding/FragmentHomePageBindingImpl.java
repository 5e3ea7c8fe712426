/*
 * Concrete binding for the home page layout that turns four text views into click targets routed
 * to the page. The constructor maps six views, clears their tags, builds four ClickCallback
 * listeners with source ids 1 to 4 and calls invalidateAll. mDirtyFlags collects pending work
 * under the object lock: 0x1 for page, 0x2 for view model and 0x4 raised by invalidateAll.
 * executeBindings takes and clears those bits and attaches the listeners only when 0x4 was
 * present. Each click comes back through _internalCallbackOnClick, which picks a page method by
 * source id; the view model is stored but never read.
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


public class FragmentHomePageBindingImpl extends FragmentHomePageBinding implements ClickCallback.ClickCallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ad container is found by its id and lands in slot 5, while slots 0 to 4 hold the
        // root and the four text views.
        sViewsWithIds.put(R.id.adContainer, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentHomePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHomePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observed fields, which is why onFieldChange never has a case to handle.
        super(bindingComponent, root, 0
            , (com.anythink.nativead.api.ATNativeAdView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the mapping tag frees each view's tag for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Tags the root with this binding so a later bind on the same view returns this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        mCallback4 = new ClickCallback(this, 4);
        // Queues the first pass, and that pass is what attaches the four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: only 0x4 is left, the bit executeBindings acts on,
                // replacing the all-ones value set by the field initializer.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any uncleared bit counts as pending, including page or view-model bits that
            // executeBindings ignores.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 and 23 are the variable ids for page and viewModel, and they match the ids sent
        // through notifyPropertyChanged in the setters.
        if (18 == variableId) {
            setPage((com.ixneren.freenovelreader.module.home_page.HomePageFragment) variable);
        }
        else if (23 == variableId) {
            setViewModel((com.ixneren.freenovelreader.module.home_page.HomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.ixneren.freenovelreader.module.home_page.HomePageFragment Page) {
        // The click handler reads mPage at click time, so a new page takes effect at once even
        // though no binding depends on it.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.ixneren.freenovelreader.module.home_page.HomePageViewModel ViewModel) {
        // Sets bit 0x2 and requests a rebind, but executeBindings never reads the view model, so
        // nothing on screen changes.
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
            // Snapshot and clear under the lock so that bits set while binding runs survive for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only when invalidateAll set 0x4; setPage or setViewModel alone do not re-attach
            // the listeners.
            BindingAdapters.setClickListenerInterval(this.mboundView1, mCallback1);
            BindingAdapters.setClickListenerInterval(this.mboundView2, mCallback2);
            BindingAdapters.setClickListenerInterval(this.mboundView3, mCallback3);
            BindingAdapters.setClickListenerInterval(this.mboundView4, mCallback4);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // A single read into a local keeps the page steady through the switch; with no page set,
        // every click is ignored.
        com.ixneren.freenovelreader.module.home_page.HomePageFragment page = mPage;
        if ((page) == (null)) {
            return;
        }
        // Example: a tap on mboundView3 fires mCallback3 with sourceId 3 and calls
        // openSetPassword; any id outside 1 to 4 does nothing.
        switch(sourceId) {
            case 1: {
                page.openPrivacyNovel();
                break;
            }
            case 2: {
                page.openPrivacyVideo();
                break;
            }
            case 3: {
                page.openSetPassword();
                break;
            }
            case 4: {
                page.openSetLogo();
                break;
            }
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
