/*
 * Stand-in for the ahzy common library's AhzyListViewModel: the BaseListViewModel the app's list view
 * models extend.
 */
package com.ahzy.common.module.base;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ahzy.base.arch.list.BaseListViewModel;

public abstract class AhzyListViewModel<T> extends BaseListViewModel<T> {
    public AhzyListViewModel(@NonNull Application app) {
        super(app);
    }
}
