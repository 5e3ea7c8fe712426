/*
 * Binds the calculator display and keypad. One TextView shows viewModel.input, and twelve key
 * TextViews send taps to the page. Each key gets a ClickCallback built with this binding and a
 * source id from 1 to 12, and _internalCallbackOnClick maps that id to appendDigit with a digit,
 * percent or showResult on the current mPage. mDirtyFlags has four bits, 0x1 input value, 0x2
 * page, 0x4 view model and 0x8 full invalidation, and executeBindings tests the masks 0xd and 0x8
 * to decide whether to refresh the display text or attach the key listeners.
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

public class FragmentCalculatorBindingImpl extends FragmentCalculatorBinding implements ClickCallback.ClickCallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id map, all 14 views are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * The root LinearLayout only has its tag cleared; no value is bound to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView2 through mboundView13 are the twelve keys, paired in executeBindings with
     * mCallback1 through mCallback12 in that order.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Each listener is created once in the constructor. The id passed to its ClickCallback is the
     * case it reaches in _internalCallbackOnClick; for example, mCallback10 has id 10 and appends
     * 0.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback12;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentCalculatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0, the display at 1 and the keys at 2 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCalculatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field, slot 0, which updateLiveDataRegistration fills with viewModel.input.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        this.mboundView5.setTag(null);
        this.mboundView6.setTag(null);
        this.mboundView7.setTag(null);
        this.mboundView8.setTag(null);
        this.mboundView9.setTag(null);
        this.mboundView10.setTag(null);
        this.mboundView11.setTag(null);
        this.mboundView12.setTag(null);
        this.mboundView13.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        mCallback4 = new ClickCallback(this, 4);
        mCallback5 = new ClickCallback(this, 5);
        mCallback6 = new ClickCallback(this, 6);
        mCallback7 = new ClickCallback(this, 7);
        mCallback8 = new ClickCallback(this, 8);
        mCallback9 = new ClickCallback(this, 9);
        mCallback10 = new ClickCallback(this, 10);
        mCallback11 = new ClickCallback(this, 11);
        mCallback12 = new ClickCallback(this, 12);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, but 0x8 also lies inside mask 0xd. A full invalidation
                // therefore both refreshes the display and attaches the listeners: 0x8 & 0xd = 0x8
                // and 0x8 & 0x8 = 0x8.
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
        // 18 routes to setPage and 23 to setViewModel; any other id returns false and the object
        // is ignored.
        if (18 == variableId) {
            setPage((com.ixneren.freenovelreader.module.splash.calculator.CalculatorFragment) variable);
        }
        else if (23 == variableId) {
            setViewModel((com.ixneren.freenovelreader.module.splash.calculator.CalculatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.ixneren.freenovelreader.module.splash.calculator.CalculatorFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x2 falls outside both masks (0x2 & 0xd = 0 and 0x2 & 0x8 = 0), so this rebind
            // writes no view. The new page takes effect at the next tap, when
            // _internalCallbackOnClick reads mPage.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.ixneren.freenovelreader.module.splash.calculator.CalculatorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside 0xd, so the next executeBindings reads the new view model's
            // input and moves the LiveData observer to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered field, and it holds viewModel.input.
            case 0 :
                return onChangeViewModelInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInput, int fieldId) {
        // Field id 0 sets 0x1, which 0xd includes but 0x8 does not, so only the display text is
        // refreshed and the listeners are not reattached. Any other field id returns false and
        // leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        // Read once into a local, so the whole pass uses one view model even if setViewModel runs
        // in the meantime.
        com.ixneren.freenovelreader.module.splash.calculator.CalculatorViewModel viewModel = mViewModel;
        java.lang.String viewModelInputGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInput = null;
        // 0xd = 0x1 | 0x4 | 0x8: the input value changed, the view model changed, or everything
        // was invalidated.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.input
                    viewModelInput = viewModel.getInput();
                }
                // This runs even when viewModelInput is null, so a null view model drops the
                // observer on the previous input LiveData. The LiveData is only observed once a
                // lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, viewModelInput);
                // With no view model or no input, the value stays null and the display is given
                // null text.
                if (viewModelInput != null) {
                    // read viewModel.input.getValue()
                    viewModelInputGetValue = viewModelInput.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelInputGetValue);
        }
        // Only invalidateAll sets 0x8, so the listeners are attached on a full invalidation but
        // not on input or view-model changes.
        if ((dirtyFlags & 0x8L) != 0) {
            // The keys follow layout order: mboundView2 gets id 1, which appends 7, and
            // mboundView13 gets id 12, which calls showResult.
            BindingAdapters.setClickListenerInterval(this.mboundView2, mCallback1);
            BindingAdapters.setClickListenerInterval(this.mboundView3, mCallback2);
            BindingAdapters.setClickListenerInterval(this.mboundView4, mCallback3);
            BindingAdapters.setClickListenerInterval(this.mboundView5, mCallback4);
            BindingAdapters.setClickListenerInterval(this.mboundView6, mCallback5);
            BindingAdapters.setClickListenerInterval(this.mboundView7, mCallback6);
            BindingAdapters.setClickListenerInterval(this.mboundView8, mCallback7);
            BindingAdapters.setClickListenerInterval(this.mboundView9, mCallback8);
            BindingAdapters.setClickListenerInterval(this.mboundView10, mCallback9);
            BindingAdapters.setClickListenerInterval(this.mboundView11, mCallback10);
            BindingAdapters.setClickListenerInterval(this.mboundView12, mCallback11);
            BindingAdapters.setClickListenerInterval(this.mboundView13, mCallback12);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // mPage is read at tap time, not bound, so the most recently set page receives the call;
        // every case skips the call when the page is null.
        com.ixneren.freenovelreader.module.splash.calculator.CalculatorFragment page = mPage;
        // Ids 1 to 3 append 7, 8 and 9; ids 4 to 6 append 4, 5 and 6; ids 7 to 9 append 1, 2 and
        // 3; id 10 appends 0; id 11 calls percent; id 12 calls showResult.
        switch(sourceId) {
            case 1: {
                if ((page) != (null)) {
                    page.appendDigit(7);
                }
                break;
            }
            case 2: {
                if ((page) != (null)) {
                    page.appendDigit(8);
                }
                break;
            }
            case 3: {
                if ((page) != (null)) {
                    page.appendDigit(9);
                }
                break;
            }
            case 4: {
                if ((page) != (null)) {
                    page.appendDigit(4);
                }
                break;
            }
            case 5: {
                if ((page) != (null)) {
                    page.appendDigit(5);
                }
                break;
            }
            case 6: {
                if ((page) != (null)) {
                    page.appendDigit(6);
                }
                break;
            }
            case 7: {
                if ((page) != (null)) {
                    page.appendDigit(1);
                }
                break;
            }
            case 8: {
                if ((page) != (null)) {
                    page.appendDigit(2);
                }
                break;
            }
            case 9: {
                if ((page) != (null)) {
                    page.appendDigit(3);
                }
                break;
            }
            case 10: {
                if ((page) != (null)) {
                    page.appendDigit(0);
                }
                break;
            }
            // Id 11 appends no digit and calls percent on the page instead.
            case 11: {
                if ((page) != (null)) {
                    page.percent();
                }
                break;
            }
            // Id 12 is the only key that calls showResult.
            case 12: {
                if ((page) != (null)) {
                    page.showResult();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.input
        flag 1 (0x2L): page
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
