/*
 * Stand-in for the ahzy base library's BaseListViewModel: loads the list (loadData) on refresh and
 * publishes it in listData; items is the list last loaded.
 */
package com.ahzy.base.arch.list;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.ahzy.base.arch.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListViewModel<T> extends BaseViewModel {
    private final MutableLiveData<List<T>> listData = new MutableLiveData<>(new ArrayList<>());
    private boolean refreshing;

    public BaseListViewModel(@NonNull Application app) {
        super(app);
    }

    /** The items of the list: a List of T, or null for none. */
    @Nullable
    public abstract Object loadData();

    public MutableLiveData<List<T>> getListData() {
        return listData;
    }

    @NonNull
    public List<T> getItems() {
        List<T> items = listData.getValue();
        return items == null ? new ArrayList<>() : items;
    }

    /** Marks the next refresh as a reload from the start. */
    public void prepareRefresh() {
        refreshing = true;
    }

    @SuppressWarnings("unchecked")
    public void refresh() {
        Object data = loadData();
        refreshing = false;
        listData.setValue(data == null ? new ArrayList<>() : new ArrayList<>((List<T>) data));
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Returns the list to its initial state. */
    public void reset() {
        refreshing = false;
    }
}
