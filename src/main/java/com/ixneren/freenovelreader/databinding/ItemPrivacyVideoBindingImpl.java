/*
 * Shows one PrivacyVideo in its row: the image name as text, and an ImageView mark driven by the
 * video's selectStatus and isSelect ObservableBoolean fields, which are read as fields. Every
 * change sets a bit in mDirtyFlags under the object lock: 0x1 item set, 0x2 full refresh, 0x4
 * selectStatus, 0x8 isSelect. executeBindings clears the bits and redraws only what they reach.
 */
package com.ixneren.freenovelreader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixneren.freenovelreader.R;


public class ItemPrivacyVideoBindingImpl extends ItemPrivacyVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemPrivacyVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots from the tagged views: the LinearLayout root, the name
        // TextView and the mark ImageView, in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPrivacyVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 is selectStatus and slot 1 is isSelect.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside both masks used by executeBindings, so a full refresh redraws
                // both the text and the mark.
                mDirtyFlags = 0x2L;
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
        // Only id 9, which setItem passes to notifyPropertyChanged, is accepted. A value of
        // another type throws ClassCastException at the cast.
        if (9 == variableId) {
            setItem((com.ixneren.freenovelreader.data.bean.PrivacyVideo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixneren.freenovelreader.data.bean.PrivacyVideo Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: a new video sets 0x1, which passes both masks, so the text, the mark and
            // both flag listeners follow it on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // fieldId 0 is how an ObservableBoolean signals a set. true is returned so that a
                // rebind follows with bit 0x4 marked.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                break;
            case 1:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null video skips the text and leaves the previous name on screen.
        if ((dirtyFlags & 0x3L) != 0 && mItem != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mItem.getImgName());
        }
        // The mark shows while choosing (selectStatus), checked when the video is chosen (isSelect).
        if ((dirtyFlags & 0xfL) != 0) {
            androidx.databinding.ObservableBoolean itemSelectStatus = mItem != null ? mItem.selectStatus : null;
            // Each pass points slot 0 at the current video's flag, which drops the listener on a
            // replaced or null item.
            updateRegistration(0, itemSelectStatus);
            androidx.databinding.ObservableBoolean itemIsSelect = mItem != null ? mItem.isSelect : null;
            updateRegistration(1, itemIsSelect);
            // Example: selectStatus becoming true sets 0x4, which fails the 0x3 test, so only the
            // mark turns VISIBLE. A missing flag counts as false and gives GONE.
            this.mboundView2.setVisibility(itemSelectStatus != null && itemSelectStatus.get() ? View.VISIBLE : View.GONE);
            this.mboundView2.setSelected(itemIsSelect != null && itemIsSelect.get());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.selectStatus
        flag 3 (0x8L): item.isSelect
    flag mapping end*/
    //end
}
