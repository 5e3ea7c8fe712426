/*
 * Binds one row of a book list: a Book fills an image and four text views, and a click listener is
 * placed on the root view. It observes no fields, so rebinds come only from setItem,
 * setOnItemClickListener or invalidateAll. Each of those sets a bit in mDirtyFlags, and
 * executeBindings takes and clears those bits before updating the matching views.
 */
package com.ixneren.freenovelreader.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.bumptech.glide.Glide
import com.ixneren.freenovelreader.util.Book
import binding.setClickListenerInterval

/**
 * Zero observed local fields are declared, and the root FrameLayout sits in slot 0 of the mapped
 * array.
 */
class ReaderListItemBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : ReaderListItemBinding(component, view, 0, os[0] as FrameLayout) {

    /**
     * All six slots come from the layout's binding tags; sViewsWithIds is null because no view is
     * looked up by id alone.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds))

    /**
     * Bits: 0x1 item, 0x2 click listener, 0x4 full rebind. The -1 start value is replaced by
     * invalidateAll in init.
     */
    private var mDirtyFlags: Long = -1L
    private val mboundView1: ImageView
    private val mboundView2: TextView
    private val mboundView3: TextView
    private val mboundView4: TextView
    private val mboundView5: TextView


    init {
        this.mboundView1 = os[1] as ImageView
        this.mboundView1.setTag(null)
        this.mboundView2 = os[2] as TextView
        this.mboundView2.setTag(null)
        this.mboundView3 = os[3] as TextView
        this.mboundView3.setTag(null)
        this.mboundView4 = os[4] as TextView
        this.mboundView4.setTag(null)
        this.mboundView5 = os[5] as TextView
        this.mboundView5.setTag(null)
        this.root.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x4 falls in both masks, 0x5 and 0x6, so the first pass binds the item and the
            // listener.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * 9 is the item variable id and 17 the listener id; other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            9 -> setItem(variable as Book?)
            17 -> setOnItemClickListener(variable as View.OnClickListener?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setItem(Item: Book?) {
        this.mItem = Item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(9)
        super.requestRebind()
    }
    override fun setOnItemClickListener(OnItemClickListener: View.OnClickListener?) {
        this.mOnItemClickListener = OnItemClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    /**
     * Always false because nothing is registered for observation.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var ItemHot: String? = null
        var v: Int = 0
        var ItemScore: String? = null
        var ItemName: String? = null
        var StringFormatItemTypeItemTypeDone: String? = null
        var dirtyFlags: Long
        // Flags are copied and cleared under the lock, so changes made during binding wait for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val Item = mItem
        val OnItemClickListener = mOnItemClickListener
        // Item or full rebind. A listener-only change (0x2) skips re-reading the book and
        // reloading the image.
        if (dirtyFlags and 0x5L != 0L) {
            var ItemType: String? = null
            var ItemHotValue: String? = null
            var ItemScoreValue: String? = null

            if (Item != null) {
                ItemName = Item.name
                ItemType = Item.type
                // icon is an Int handed to Glide's load, which treats it as a resource id; v stays
                // 0 when there is no item.
                v = Item.icon
                ItemHotValue = Item.hot
                ItemScoreValue = Item.scope
            }
            // Suffixes are appended to the raw fields. For example, hot "120" becomes "120热度" and
            // scope "9.1" becomes "9.1评分"; the score text is read from scope.
            StringFormatItemTypeItemTypeDone = ItemType + "  已完结"
            ItemHot = ItemHotValue + "热度"
            ItemScore = ItemScoreValue + "评分"
        }
        if (dirtyFlags and 0x5L != 0L) {

            Glide.with(this.mboundView1).load(v).into(this.mboundView1)

            TextViewBindingAdapter.setText(this.mboundView2, ItemName)
            TextViewBindingAdapter.setText(this.mboundView3, StringFormatItemTypeItemTypeDone)
            TextViewBindingAdapter.setText(this.mboundView4, ItemHot)
            TextViewBindingAdapter.setText(this.mboundView5, ItemScore)
        }
        // Listener or full rebind; the listener, possibly null, is passed straight to the root
        // view.
        if (dirtyFlags and 0x6 != 0L) {

            this.root.setClickListenerInterval(OnItemClickListener)
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
