/*
 * Stand-in for the ahzy base library's CommonAdapter: a ListAdapter that inflates each row's
 * data-binding layout (getLayoutId), binds the item under the variable id brItem and the click
 * listener under brListener, and reports row taps to the listener.
 */
package com.ahzy.base.arch.list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import listener.OnItemClickListener;

public abstract class CommonAdapter<T> extends ListAdapter<T, BaseViewHolder<ViewDataBinding>> {
    private final int brItem;
    private final int brListener;
    private final OnItemClickListener<T> listener;

    public CommonAdapter(int brItem, int brListener, DiffUtil.ItemCallback<T> diffCallback, OnItemClickListener<T> listener) {
        super(diffCallback);
        this.brItem = brItem;
        this.brListener = brListener;
        this.listener = listener;
    }

    public abstract int getLayoutId(int viewType);

    @NonNull
    @Override
    public BaseViewHolder<ViewDataBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(viewType), parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<ViewDataBinding> holder, int position) {
        T item = getItem(position);
        ViewDataBinding binding = holder.getBinding();
        binding.setVariable(brItem, item);
        binding.setVariable(brListener, (android.view.View.OnClickListener) v -> {
            if (listener != null) listener.onItemClick(holder.itemView, v, item, holder.getBindingAdapterPosition());
        });
        if (listener != null) {
            holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.itemView, v, item, holder.getBindingAdapterPosition()));
        }
        binding.executePendingBindings();
    }
}
