/*
 * Connects the fragment_reader_home layout to a ReaderHomeFragment. It locates seven views: the
 * root, two clickable images, the ad container and three lists. The lists are found by id through
 * sViewsWithIds, and the others by their binding tags. Only a full invalidation (flag 0x2) runs
 * bindings, which set the ad container's shown state from SecureWindowUtil.isSecure() and attach
 * two ClickCallback listeners. Clicks come back through _internalCallbackOnClick, which calls
 * openReaderList on the page with a list index chosen by the clicked image.
 */
package com.ixneren.freenovelreader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ahzy.common.util.SecureWindowUtil;
import com.anythink.nativead.api.ATNativeAdView;
import com.ixneren.freenovelreader.R;
import com.ixneren.freenovelreader.module.reader.home_page.tab1.ReaderHomeFragment;

import binding.BindingAdapters;

import callback.ClickCallback;

import binding.BindingAdapters;

public class FragmentReaderHomeBindingImpl extends FragmentReaderHomeBinding implements ClickCallback.ClickCallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no binding expressions, so this map tells mapBindings to place
        // them in slots 4 to 6 by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tip_1_recyclerView, 4);
        sViewsWithIds.put(R.id.tip_2_recyclerView, 5);
        sViewsWithIds.put(R.id.tip_3_recyclerView, 6);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public FragmentReaderHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots cover the tagged views at 0 to 3 and the id-mapped lists at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentReaderHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the ad container and slots 4, 5 and 6 are the three lists. The 0 means no
        // observable local fields are tracked.
        super(bindingComponent, root, 0
            , (ATNativeAdView) bindings[3]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[6]
            );
        // Only the tagged views have their tags cleared after lookup; the id-mapped lists were
        // never tagged.
        this.adContainer.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // Callback 1 goes on mboundView1 and callback 2 on mboundView2, and each id is the
        // sourceId seen later in the click switch.
        mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the only bit executeBindings tests, so only this method and the
                // construction-time call make any view change.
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
        // Only variable id 18 (page) is accepted here; any other id returns false.
        if (18 == variableId) {
            setPage((ReaderHomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable ReaderHomeFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x1 is never tested by executeBindings, so a new page does not rebind views.
            // Clicks read mPage when they happen instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock keeps bits set by a concurrent setter
            // for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // isSecure() is evaluated only during a full pass, so a later change does not affect
            // the ad container until invalidateAll runs again.
            BindingAdapters.setShownAnimated(this.adContainer, SecureWindowUtil.isSecure());
            BindingAdapters.setClickListenerInterval(this.mboundView1, mCallback1);
            BindingAdapters.setClickListenerInterval(this.mboundView2, mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // page
        ReaderHomeFragment page = mPage;
        // page != null
        boolean pagePageJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {
                pagePageJavaLangObjectNull = (page) != (null);
                if (pagePageJavaLangObjectNull) {
                    // For example, clicking mboundView2 sends sourceId 2, which opens reader list
                    // 0, while mboundView1 sends 1 and opens list 1.
                    page.openReaderList(0);
                }
                break;
            }
            case 1: {
                pagePageJavaLangObjectNull = (page) != (null);
                if (pagePageJavaLangObjectNull) {
                    page.openReaderList(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): null
    flag mapping end*/
}
