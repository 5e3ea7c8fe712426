/*
 * Stand-in for the ahzy common library's AhzyMainActivity: the app's main screen base, a BaseVMActivity.
 */
package com.ahzy.common.module.main;

import androidx.viewbinding.ViewBinding;

import com.ahzy.base.arch.BaseVMActivity;
import com.ahzy.base.arch.BaseViewModel;

public abstract class AhzyMainActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseVMActivity<VB, VM> {
    /** The main screen has no title bar. */
    @Override
    public boolean isTopBarEnabled() {
        return false;
    }
}
