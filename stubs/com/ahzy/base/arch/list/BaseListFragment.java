/*
 * Stand-in for the ahzy base library's BaseListFragment: a BaseVMFragment whose page holds a
 * RecyclerView; it sets the page's adapter and layout manager there, fills the adapter from the view
 * model's listData, and reports row taps (onItemClick) and taps on a row's views (onItemChildClick).
 */
package com.ahzy.base.arch.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ahzy.base.arch.BaseVMFragment;
import com.ahzy.base.arch.list.adapter.CommonAdapter;
import com.ahzy.base.arch.list.loadmore.LoadMoreType;

import listener.OnItemClickListener;
import page.PageConfig;

public abstract class BaseListFragment<VB extends ViewBinding, VM extends BaseListViewModel<T>, T>
        extends BaseVMFragment<VB, VM> implements OnItemClickListener<T> {

    protected final DiffUtil.ItemCallback<T> diffCallback = ListHelper.getSimpleItemCallback();

    public abstract CommonAdapter<T> getAdapter();

    public LoadMoreType getLoadMoreType() {
        return LoadMoreType.AUTO;
    }

    public PageConfig.Options createPageConfig() {
        return new PageConfig.Options();
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(requireContext());
    }

    @Override
    public void onItemClick(View itemView, View view, T item, int position) {
        if (view != itemView) {
            onItemChildClick(itemView, view, item, position);
        }
    }

    public void onItemChildClick(View itemView, View view, T item, int position) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = createPageConfig().getLayoutId();
        if (layoutId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        mViewBinding = (VB) DataBindingUtil.inflate(inflater, layoutId, container, false);
        return mViewBinding.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void v(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.v(view, savedInstanceState);
        RecyclerView list = findList(view);
        if (list != null) {
            if (list.getLayoutManager() == null) list.setLayoutManager(createLayoutManager());
            list.setAdapter(getAdapter());
        }
        ((BaseListViewModel<T>) getViewModel()).getListData().observe(getViewLifecycleOwner(), items -> getAdapter().submitList(items));
    }

    @Nullable
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
