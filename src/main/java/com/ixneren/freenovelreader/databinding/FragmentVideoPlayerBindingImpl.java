/*
 * Concrete binding for fragment_video_player. The constructor maps the root FrameLayout and the
 * PlayerView out of the inflated tree, and setVariable routes the generic ids 18 and 23 to setPage
 * and setViewModel. Each setter stores its value, raises its own bit in the shared mDirtyFlags
 * word, notifies property listeners and schedules a rebind. executeBindings takes and clears those
 * bits but writes to no view, so setting the page or view model changes nothing on screen through
 * this class.
 */
package com.ixneren.freenovelreader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixneren.freenovelreader.R;


public class FragmentVideoPlayerBindingImpl extends FragmentVideoPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the PlayerView's id to slot 1 of the bindings array; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playerView, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentVideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are requested: slot 0 for the root FrameLayout and slot 1 for the PlayerView
        // found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentVideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to PlayerView and passed to the parent's final field; 0 observed fields
        // are registered.
        super(bindingComponent, root, 0
            , (androidx.media3.ui.PlayerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The view is now held in a field, so its tag is no longer needed to find it and is
        // cleared.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a binding lookup from that view returns this object.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 or 0x2 bit is dropped and only 0x4
                // remains; hasPendingBindings then stays true until the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any of the bits 0x1, 0x2 or 0x4 is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 18 is taken as the page and id 23 as the view model. A value of another type under
        // those ids throws ClassCastException, while null passes through the cast.
        if (18 == variableId) {
            setPage((com.ixneren.freenovelreader.module.home_page.privacy_video.video_player.VideoPlayerActivity) variable);
        }
        else if (23 == variableId) {
            setViewModel((com.ixneren.freenovelreader.module.home_page.privacy_video.video_player.VideoPlayerViewModel) variable);
        }
        else {
            // Any other id is refused with false and leaves every field and flag untouched.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Starting from a cleared word, setPage followed by setViewModel leaves 0x1 | 0x2 = 0x3 until
     * a pass clears it.
     */
    public void setPage(@Nullable com.ixneren.freenovelreader.module.home_page.privacy_video.video_player.VideoPlayerActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 18, the same id setVariable uses for the page, hear of the change
        // before the rebind is scheduled.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Same steps as setPage, but with bit 0x2 and property 23.
     */
    public void setViewModel(@Nullable com.ixneren.freenovelreader.module.home_page.privacy_video.video_player.VideoPlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every call returns false and no rebind is
        // requested this way.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the same lock keeps any bit set during the pass
            // for the next one.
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
