/*
 * Stand-in for the ahzy base library's BaseVMActivity (com.ahzy.base.arch): an activity that inflates
 * its ViewBinding (the VB type argument) as content view (under a title bar unless isTopBarEnabled is
 * false) and hands setup to initView(savedInstanceState).
 */
package com.ahzy.base.arch;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.ahzy.base.util.f;

public abstract class BaseVMActivity<VB extends ViewBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected VB mViewBinding;
    private TopBar topBar;

    public abstract BaseViewModel getViewModel();

    public VB getBinding() {
        return mViewBinding;
    }

    @Nullable
    public TopBar getTopBar() {
        return topBar;
    }

    public boolean isTopBarEnabled() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = f.b(this, getLayoutInflater(), null);
        if (isTopBarEnabled()) {
            LinearLayout page = new LinearLayout(this);
            page.setOrientation(LinearLayout.VERTICAL);
            topBar = new TopBar(this);
            page.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            page.addView(mViewBinding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            setContentView(page);
        } else {
            setContentView(mViewBinding.getRoot());
        }
        initView(savedInstanceState);
    }

    /** Screen setup after the content view is set. */
    protected void initView(@Nullable Bundle savedInstanceState) {
    }
}
