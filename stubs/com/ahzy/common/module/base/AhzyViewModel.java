/*
 * Stand-in for the ahzy common library's AhzyViewModel: the BaseViewModel the app's view models extend.
 */
package com.ahzy.common.module.base;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ahzy.base.arch.BaseViewModel;

public class AhzyViewModel extends BaseViewModel {
    public AhzyViewModel(@NonNull Application app) {
        super(app);
    }
}
