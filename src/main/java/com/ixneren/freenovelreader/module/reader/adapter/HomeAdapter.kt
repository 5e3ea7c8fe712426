/*
 * Shows a list of Book items in a RecyclerView, inflating each row with data binding and binding
 * the book at that position when the row is shown. Clicks go to an ItemClickListener built with
 * this adapter and the row's position.
 */
package com.ixneren.freenovelreader.module.reader.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.databinding.ReaderHomeRecyclerItemBinding
import com.ixneren.freenovelreader.util.Book
import listener.ItemClickListener

class HomeAdapter (private val context: Context, val list: ArrayList<Book>) : RecyclerView.Adapter<HomeAdapter.ViewHolder>(){

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This works only because onCreateViewHolder inflated the row through DataBindingUtil;
        // otherwise the binding is null and the row stays unbound.
        val binding: ReaderHomeRecyclerItemBinding? = DataBindingUtil.getBinding(holder.itemView)
        binding?.item = list[position]
        binding?.executePendingBindings()

        binding?.root?.setOnClickListener(ItemClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.reader_home_recycler_item,
            parent,
            false
        )
        // The cast needs the item layout's root to be a LinearLayout, or it throws
        // ClassCastException.
        return ViewHolder(binding.root as LinearLayout)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(itemView: LinearLayout) : RecyclerView.ViewHolder(itemView)

}
