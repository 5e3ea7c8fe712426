/*
 * Binds the set-password layout: four password fields and a hint text view, of which only the hint
 * is driven by data. The hint follows the view model's hintText LiveData, observed through local
 * slot 0. A LiveData change marks bit 0x4 and a new view model marks 0x2. executeBindings re-reads
 * the LiveData and re-registers its observer whenever either bit or the full-refresh bit 0x8 is
 * set. The page variable is stored, but no binding in this class reads it.
 */
package com.ixneren.freenovelreader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixneren.freenovelreader.R;


public class FragmentSetPasswordBindingImpl extends FragmentSetPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etPassword1, 1);
        sViewsWithIds.put(R.id.etPassword2, 2);
        sViewsWithIds.put(R.id.etPassword3, 3);
        sViewsWithIds.put(R.id.etPassword4, 4);
        sViewsWithIds.put(R.id.setPasswordHint, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentSetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the single observer slot that hintText occupies.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xe mask that executeBindings checks, so the first pass
                // reads the hint.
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
            setPage((com.ixneren.freenovelreader.module.home_page.password.SetPasswordFragment) variable);
        }
        else if (23 == variableId) {
            setViewModel((com.ixneren.freenovelreader.module.home_page.password.SetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.ixneren.freenovelreader.module.home_page.password.SetPasswordFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.ixneren.freenovelreader.module.home_page.password.SetPasswordViewModel ViewModel) {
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
                // Slot 0 only ever holds the hintText LiveData registered in executeBindings, so
                // this cast matches what was registered.
                return onChangeViewModelHintText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHintText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHintText, int fieldId) {
        // LiveData reports value changes as field id 0. Returning true tells the base class to
        // schedule a rebind, and the 0x4 bit makes that pass refresh the hint.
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
        com.ixneren.freenovelreader.module.home_page.password.SetPasswordViewModel viewModel = mViewModel;
        // Stays null when there is no view model or no LiveData, and setting null clears the hint
        // text.
        java.lang.String viewModelHintTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHintText = null;
        // The 0xe mask covers view model, hintText and full refresh, but not page. After setPage
        // alone the flags are 0x1, 0x1 & 0xe is 0, and the hint is left untouched.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.hintText
                    viewModelHintText = viewModel.getHintText();
                }
                // Runs even when viewModel is null, so moving to null or to another view model
                // drops the observer on the old LiveData and watches the new one, if any. LiveData
                // is only observed once a lifecycle owner has been set on the binding.
                updateLiveDataRegistration(0, viewModelHintText);
                if (viewModelHintText != null) {
                    // read viewModel.hintText.getValue()
                    viewModelHintTextGetValue = viewModelHintText.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setPasswordHint, viewModelHintTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.hintText
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
