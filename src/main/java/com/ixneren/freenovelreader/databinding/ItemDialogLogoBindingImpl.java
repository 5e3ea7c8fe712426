/*
 * Concrete binding for item_dialog_logo: it shows a DialogLogo's image in an ImageView and colours
 * the root FrameLayout while the logo's ObservableBoolean select status is true. Both setItem and
 * the observer callback onChangeItemSelectStatus raise bits in mDirtyFlags. executeBindings reads
 * those bits: 0x1 or 0x2 refreshes the image, and any of the three bits re-registers the observer
 * and repaints the background. Registering the status as local field 0 is what brings its later
 * changes back through onFieldChange.
 */
package com.ixneren.freenovelreader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixneren.freenovelreader.R;


public class ItemDialogLogoBindingImpl extends ItemDialogLogoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; both slots are filled from the layout's own bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemDialogLogoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root FrameLayout in slot 0 and the ImageView in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemDialogLogoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable field: the item's select status, registered later as local field 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root is now held in a field, so the tag used to map it is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // The ImageView is held in a field too, so its mapping tag is also cleared.
        this.mboundView1.setTag(null);
        // Stores this binding on the root, so a binding lookup from that view returns this object.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside both masks used by executeBindings, 0x3 and 0x7, so the pass
                // after this refreshes both the image and the background.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including 0x4 after a select-status change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is cast to DialogLogo. Another type throws ClassCastException, while null is stored
        // as is.
        if (9 == variableId) {
            setItem((com.ixneren.freenovelreader.data.bean.DialogLogo) variable);
        }
        else {
            // Any other id is refused with false and leaves the item unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 triggers both refreshes in the next pass. There, updateRegistration swaps the
     * watched status over to the new item's one.
     */
    public void setItem(@Nullable com.ixneren.freenovelreader.data.bean.DialogLogo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 9, the id setVariable maps to the item, are told before the rebind
        // is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the select status registered in executeBindings; any other id falls
            // through to false.
            case 0 :
                return onChangeItemSelectStatus((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemSelectStatus(androidx.databinding.ObservableBoolean ItemSelectStatus, int fieldId) {
        // ObservableBoolean reports a change of its value with field id 0. Bit 0x4 then repaints
        // only the background, because it lies outside the 0x3 image mask, and returning true asks
        // for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock keeps a bit raised mid-pass, such as 0x4 from a
            // status change, for the next pass.
            mDirtyFlags = 0;
        }
        // After setItem alone the word is 0x1, and 0x1 & 0x3 = 0x1, so the image is set. After
        // only a status change the word is 0x4, and 0x4 & 0x3 = 0, so the image is kept.
        if ((dirtyFlags & 0x3L) != 0 && mItem != null) {
            this.mboundView1.setImageResource(mItem.getImgRs());
        }
        // 0x7 covers all three bits, so the background follows any change. updateRegistration runs
        // first so that the watched status belongs to the current item, or to none when the item
        // is null.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.ObservableBoolean itemSelectStatus = mItem != null ? mItem.getSelectStatus() : null;
            updateRegistration(0, itemSelectStatus);
            // A null item or null status counts as not selected. An unselected icon gets colour 0,
            // which Android draws as fully transparent.
            boolean selected = itemSelectStatus != null && itemSelectStatus.get();
            // the chosen icon sits on the accent colour
            this.mboundView0.setBackgroundColor(selected ? getColorFromResource(this.mboundView0, R.color.color_text_normal) : 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.selectStatus
    flag mapping end*/
    //end
}
