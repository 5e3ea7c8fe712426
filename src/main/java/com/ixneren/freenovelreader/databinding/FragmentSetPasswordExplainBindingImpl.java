/*
 * Binds the password-explain layout, which has an on button and an off button. The view model's
 * hasPassword LiveData, observed in slot 0, decides the on button's label and whether the off
 * button shows. That value is re-read when the view model, the LiveData or the full-refresh bit
 * changes. Two click callbacks, attached only on a full refresh, route through
 * _internalCallbackOnClick to the page's openSetPassword. The mode is chosen from the button
 * pressed and, for the on button, from the current hasPassword value.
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


public class FragmentSetPasswordExplainBindingImpl extends FragmentSetPasswordExplainBinding implements ClickCallback.ClickCallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnOff, 1);
        // Slot 0 is the root, so the two button ids need an array of three.
        sViewsWithIds.put(R.id.btnOn, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Listener for btnOn, built with id 1. mCallback2 serves btnOff with id 2, and these ids come
     * back as sourceId.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentSetPasswordExplainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSetPasswordExplainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the one observer slot that hasPassword uses.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            setPage((com.ixneren.freenovelreader.module.home_page.password.SetPasswordExplainFragment) variable);
        }
        else if (23 == variableId) {
            setViewModel((com.ixneren.freenovelreader.module.home_page.password.SetPasswordExplainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.ixneren.freenovelreader.module.home_page.password.SetPasswordExplainFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.ixneren.freenovelreader.module.home_page.password.SetPasswordExplainViewModel ViewModel) {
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
            case 0 :
                return onChangeViewModelHasPassword((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasPassword(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasPassword, int fieldId) {
        // Field id 0 is how a LiveData value change arrives. Marking 0x4 and returning true
        // schedules a pass that re-reads the label and visibility.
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
            mDirtyFlags = 0;
        }
        com.ixneren.freenovelreader.module.home_page.password.SetPasswordExplainViewModel viewModel = mViewModel;
        // Defaults to false, so with no view model, no LiveData or a null value, the on button
        // shows vault_password_on and the off button is gone.
        boolean viewModelHasPassword = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasPasswordLive = null;
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasPassword
                    viewModelHasPasswordLive = viewModel.getHasPassword();
                }
                // Registering null when there is no LiveData drops the observer on any earlier
                // one.
                updateLiveDataRegistration(0, viewModelHasPasswordLive);
                if (viewModelHasPasswordLive != null) {
                    // read viewModel.hasPassword.getValue()
                    viewModelHasPassword = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasPasswordLive.getValue());
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1
            this.btnOn.setText(viewModelHasPassword ? R.string.vault_password_change : R.string.vault_password_on);
            // For example, hasPassword true gives vault_password_change and a visible off button.
            // False or unset gives vault_password_on and hides the off button, so it cannot be
            // clicked.
            this.btnOff.setVisibility(viewModelHasPassword ? View.VISIBLE : View.GONE);
        }
        // Listeners are attached only on a full refresh (0x8), not on view model changes. The
        // callbacks read mPage and mViewModel at click time, so later changes need no reattach.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setClickListenerInterval(this.btnOn, mCallback1);
            BindingAdapters.setClickListenerInterval(this.btnOff, mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        com.ixneren.freenovelreader.module.home_page.password.SetPasswordExplainFragment page = mPage;
        com.ixneren.freenovelreader.module.home_page.password.SetPasswordExplainViewModel viewModel = mViewModel;
        // With no page set, clicks on either button are ignored.
        if ((page) == (null)) {
            return;
        }
        switch(sourceId) {
            case 1: {
                // turn on (0), or change (1) once a password is set
                boolean hasPassword = viewModel != null && androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getHasPassword().getValue());
                page.openSetPassword(hasPassword ? 1 : 0);
                break;
            }
            case 2: {
                // The off button always sends mode 2, whatever hasPassword holds. Any other
                // sourceId matches no case and does nothing.
                page.openSetPassword(2);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.hasPassword
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
