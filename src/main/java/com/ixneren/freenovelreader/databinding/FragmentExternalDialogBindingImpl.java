/*
 * Connects the external-dialog layout to an ExternalDialogActivity page and an
 * ExternalDialogViewModel. The layout holds a root FrameLayout, a close image, a guide text and an
 * open button. The setters record bits in mDirtyFlags and request a rebind. executeBindings then
 * reads and clears those bits under a lock and writes the view model's hintText into tvGuide. On a
 * full invalidation it also attaches the two ClickCallback listeners through
 * BindingAdapters.setClickListenerInterval. Each click comes back through
 * _internalCallbackOnClick: id 1 finishes the page, and id 2 opens the all-files-access settings
 * screen for this package and then finishes the page.
 */
package com.ixneren.freenovelreader.databinding;

import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixneren.freenovelreader.module.external_dialog.ExternalDialogActivity;
import com.ixneren.freenovelreader.module.external_dialog.ExternalDialogViewModel;

import callback.ClickCallback;

import binding.BindingAdapters;

public class FragmentExternalDialogBindingImpl extends FragmentExternalDialogBinding implements ClickCallback.ClickCallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback36;
    @Nullable
    private final View.OnClickListener mCallback37;

    public FragmentExternalDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array, one slot per tagged view, with the root at index 0.
        // There are no included layouts and no id map, so the tags alone locate the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentExternalDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 1 and 2 become btnOpen, ivClose and tvGuide. The 0 means no observable local
        // fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // The tags were only needed to find the views, so each one is cleared once its view is
        // captured.
        this.btnOpen.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGuide.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new ClickCallback(this, 1);
        // Ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on.
        // executeBindings wires callback 1 to ivClose and callback 2 to btnOpen.
        mCallback37 = new ClickCallback(this, 2);
        // This sets flag 0x4, so the first binding pass both attaches the listeners and sets the
        // guide text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, so any pending page or viewModel bits are
                // dropped. That is harmless because 0x4 on its own passes both the 0x6 and the 0x4
                // tests in executeBindings.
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
        if (18 == variableId) {
            setPage((ExternalDialogActivity) variable);
        }
        else if (23 == variableId) {
            setViewModel((ExternalDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable ExternalDialogActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // No binding expression tests bit 0x1, so a new page does not change any view. The
            // click handler reads mPage when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ExternalDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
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
            // Taking a copy of the flags and clearing them in the same lock means a setter that
            // runs during this pass sets its bit for the next pass instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelHintText = null;
        ExternalDialogViewModel viewModel = mViewModel;

        // For example, after setViewModel the flags are 0x2, and 0x2 & 0x6 is nonzero, so hintText
        // is read. A null viewModel leaves the text null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.hintText
                    viewModelHintText = viewModel.hintText;
                }
        }
        // Listeners are attached only on a full invalidation, never because page or viewModel
        // changed.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setClickListenerInterval(this.btnOpen, mCallback37);
            BindingAdapters.setClickListenerInterval(this.ivClose, mCallback36);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // hintText is read as a plain field and is not observed. A later change to it shows
            // only after setViewModel or invalidateAll is called again.
            TextViewBindingAdapter.setText(this.tvGuide, viewModelHintText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // page != null
        boolean pagePageJavaLangObjectNull = false;
        // page
        ExternalDialogActivity page = mPage;



        switch(sourceId) {
            case 1: {
                pagePageJavaLangObjectNull = (page) != (null);
                if (pagePageJavaLangObjectNull) {


                    page.finish();
                }
                break;
            }
            case 2: {
                pagePageJavaLangObjectNull = (page) != (null);
                if (pagePageJavaLangObjectNull) {
                    // open the system "all files access" settings page for this app
                    Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                    // The "package:" URI points the settings screen at this app's own entry, and
                    // the request code comes from the page.
                    intent.setData(Uri.parse("package:" + page.getPackageName()));
                    page.startActivityForResult(intent, page.requestCode);
                    page.finish();
                }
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
}
