/*
 * Concrete binding for a shelf book item that connects the click listener variable to the edit
 * icon and the cover image. Four views are found through the id table, while the cover and edit
 * icon sit in slots 1 and 2 and are cleared of their binding tags after mapping. Setting the
 * listener raises a dirty bit and requests a rebind, and executeBindings then applies the listener
 * through BindingAdapters.setClickListenerInterval. setVariable routes the numeric variable ids to
 * the two typed setters.
 */
package com.ixneren.freenovelreader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ahzy.base.widget.QMUIRadiusImageView;
import com.ixneren.freenovelreader.data.bean.BookShelfInfo;

import binding.BindingAdapters;

public class ReaderAdapterBookItemBindingImpl extends ReaderAdapterBookItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 are filled by id lookup, while slots 1 and 2 hold the views carrying
        // binding expressions, and slot 0 holds the root.
        sViewsWithIds.put(2131364168, 3);
        sViewsWithIds.put(2131363853, 4);
        sViewsWithIds.put(2131362756, 5);
        sViewsWithIds.put(2131362462, 6);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ReaderAdapterBookItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root, the two tagged views and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReaderAdapterBookItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array slots are reordered here to match the base constructor, for example slot 6
        // becomes etName and slot 3 becomes tvName.
        super(bindingComponent, root, 0
            , (EditText) bindings[6]
            , (ImageView) bindings[2]
            , (QMUIRadiusImageView) bindings[1]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[3]
            );
        // Clearing the tags on the two bound views, and on the root below, leaves them free for
        // other use once mapping is done.
        this.ivEdit.setTag(null);
        this.ivIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit, so the next executeBindings treats every expression as
                // dirty.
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
        // Id 17 selects the click listener and id 9 selects the item; any other id returns false
        // so the caller knows this layout does not use it.
        if (17 == variableId) {
            setOnItemClickListener((View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setItem((BookShelfInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnItemClickListener(@Nullable View.OnClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            // 0x1 marks only the listener as changed, so the next pass re-applies it without
            // touching other bindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of variable 17 before the rebind is queued.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable BookShelfInfo Item) {
        this.mItem = Item;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock so that a setter running during
            // binding sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onItemClickListener = mOnItemClickListener;
        // 0x5 combines the listener bit 0x1 and the catch-all bit 0x4; after construction the
        // flags are 0x4, and 0x4 & 0x5 is nonzero, so the listener is applied even if it is still
        // null.
        if ((dirtyFlags & 0x5L) != 0) {
            // both the edit icon and the cover forward clicks to the item listener
            BindingAdapters.setClickListenerInterval(this.ivEdit, onItemClickListener);
            BindingAdapters.setClickListenerInterval(this.ivIcon, onItemClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onItemClickListener
        flag 1 (0x2L): Item
        flag 2 (0x4L): null
    flag mapping end*/
}
