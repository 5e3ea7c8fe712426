/*
 * Stand-in for the ahzy base library's BaseViewHolder: a RecyclerView holder of one row's binding.
 */
package com.ahzy.base.arch.list.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class BaseViewHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
    private final VB binding;

    public BaseViewHolder(VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public VB getBinding() {
        return binding;
    }
}
