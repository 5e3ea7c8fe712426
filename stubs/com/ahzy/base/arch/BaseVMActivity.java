/*
 * Stand-in for the ahzy base library's BaseVMActivity (com.ahzy.base.arch): an activity that inflates
 * its ViewBinding (the VB type argument) as content view and hands setup to initView(savedInstanceState).
 */
package com.ahzy.base.arch;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.ahzy.base.util.f;

public abstract class BaseVMActivity<VB extends ViewBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected VB mViewBinding;

    public abstract BaseViewModel getViewModel();

    public VB getBinding() {
        return mViewBinding;
    }

    @Nullable
    public TopBar getTopBar() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = f.b(this, getLayoutInflater(), null);
        setContentView(mViewBinding.getRoot());
        initView(savedInstanceState);
    }

    /** Screen setup after the content view is set. */
    protected void initView(@Nullable Bundle savedInstanceState) {
    }
}
