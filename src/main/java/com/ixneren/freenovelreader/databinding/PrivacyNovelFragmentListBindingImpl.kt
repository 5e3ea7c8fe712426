/*
 * Binds the privacy novel list layout to a PrivacyNovelListFragment (page) and its
 * PrivacyNovelListViewModel, and routes the layout's taps back into them. Setters and LiveData
 * change callbacks only OR bits into a shared dirty-flag word and request a rebind;
 * executeBindings later takes and clears those bits and updates just the views whose inputs
 * changed. Three view-model LiveData fields (file count flag, selected count, selection mode) are
 * observed under local ids 0, 1 and 2. Six ClickCallback instances carry source ids 1 to 6, and
 * _internalCallbackOnClick reads the current page to enter or leave selection mode, select
 * shelves, or open permission, restore, rename and delete flows.
 */
package com.ixneren.freenovelreader.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import binding.setShownAnimated
import callback.ClickCallback
import binding.setClickListenerInterval
import com.ahzy.permission.PermissionHelper
import com.ixneren.freenovelreader.data.adapter.bindClickScale
import com.ixneren.freenovelreader.data.adapter.showHintDialog
import com.ixneren.freenovelreader.data.bean.BookShelf
import com.ixneren.freenovelreader.module.home_page.privacy_novel.ClearSelectionLambda
import com.ixneren.freenovelreader.module.home_page.privacy_novel.DeleteSelectedLambda
import com.ixneren.freenovelreader.module.home_page.privacy_novel.NoOpAction
import com.ixneren.freenovelreader.module.home_page.privacy_novel.PrivacyNovelListFragment
import com.ixneren.freenovelreader.module.home_page.privacy_novel.PrivacyNovelListViewModel
import com.ixneren.freenovelreader.module.home_page.privacy_novel.RenameDialogConfigurer
import com.ixneren.freenovelreader.module.home_page.privacy_novel.RestoreSelectedLambda
import com.ixneren.freenovelreader.module.home_page.privacy_novel.StoragePermissionAction
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import com.rainy.dialog.DialogHelper
import prefs.ToastHelper

/**
 * Slots 2, 6, 7, 8 and 10 to 13 of the mapped view array fill the base class fields; the 3 before
 * them is the number of observed local fields, matching local ids 0 to 2.
 */
class PrivacyNovelFragmentListBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : PrivacyNovelFragmentListBinding(component, view, 3 , os[11] as FrameLayout, os[2] as TextView, os[8] as TextView, os[6] as TextView, os[7] as TextView, os[13] as RecyclerView, os[12] as SwipeRefreshLayout, os[10] as QMUIRoundLinearLayout), ClickCallback.ClickCallbackListener {
    /**
     * Created once, then repointed at the current page on each rebind that touches the page.
     */
    private var mPageOnClickBackAndroidViewViewOnClickListener: OnClickListenerImpl? = null

    /**
     * Pending-work bits: 0x1 file count, 0x2 selected count, 0x4 selection mode, 0x8 page, 0x10
     * view model, 0x20 full rebind. Touched only inside synchronized(this); the all-bits start
     * value is replaced by invalidateAll in init.
     */
    private var mDirtyFlags: Long = -1L

    private val mboundView0: FrameLayout

    private val mboundView1: ImageView

    private val mboundView3: TextView

    private val mboundView4: LinearLayout

    private val mboundView5: LinearLayout

    private val mboundView9: TextView

    /**
     * Each callback forwards to _internalCallbackOnClick with its source id: editText 1, view 4
     * gets 2, export 3, rename 4, delete 5, view 9 gets 6.
     */
    private val mCallback8: View.OnClickListener?

    private val mCallback6: View.OnClickListener?

    private val mCallback10: View.OnClickListener?

    private val mCallback9: View.OnClickListener?

    private val mCallback7: View.OnClickListener?

    private val mCallback5: View.OnClickListener?

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 14, sIncludes, sViewsWithIds))

    init {
        // mapBindings finds bound views by their tags, so the tags are cleared once each view is
        // captured.
        this.editText.tag = null
        this.ivDelete.tag = null
        this.ivExport.tag = null
        this.ivRename.tag = null
        mboundView0 = os[0] as FrameLayout
        mboundView0.tag = null
        mboundView1 = os[1] as ImageView
        mboundView1.tag = null
        mboundView3 = os[3] as TextView
        mboundView3.tag = null
        mboundView4 = os[4] as LinearLayout
        mboundView4.tag = null
        mboundView5 = os[5] as LinearLayout
        mboundView5.tag = null
        mboundView9 = os[9] as TextView
        mboundView9.tag = null
        setRootTag(view)
        // the number is the source id handed back to _internalCallbackOnClick
        mCallback8 = ClickCallback(this, 4)
        mCallback6 = ClickCallback(this, 2)
        mCallback10 = ClickCallback(this, 6)
        mCallback9 = ClickCallback(this, 5)
        mCallback7 = ClickCallback(this, 3)
        mCallback5 = ClickCallback(this, 1)
        // Sets only 0x20 so the first executeBindings attaches every click listener and reads all
        // inputs.
        invalidateAll()
    }

    public override fun executeBindings() {
        // Flags are copied and cleared under the lock, so a change that lands while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0x0L
            flags
        }

        val page = mPage
        val viewModel = mViewModel
        var pageOnClickBack: OnClickListenerImpl? = null
        var fileCountValue = false
        var selectStatusValue = false
        var selectNumText: String? = null
        var editButtonText: String? = null

        // 0x28 is page changed or full rebind; with no page the listener stays null and the back
        // view's tap handler is cleared.
        if ((dirtyFlags and 0x28L) != 0L && page != null) {
            // page::onClickBack, the listener instance is reused between bindings
            val listener = mPageOnClickBackAndroidViewViewOnClickListener ?: OnClickListenerImpl().also { mPageOnClickBackAndroidViewViewOnClickListener = it }
            pageOnClickBack = listener.setValue(page)
        }
        // 0x37 covers the three LiveData bits plus 0x10 and 0x20; each inner mask pairs one
        // LiveData bit with those two, so swapping the view model re-reads and re-registers all
        // three fields.
        if ((dirtyFlags and 0x37L) != 0L) {
            if ((dirtyFlags and 0x31L) != 0L) {
                val fileCount = viewModel?.fileCount
                // Registering under local id 0 routes later value changes to onFieldChange case 0;
                // passing null when there is no view model drops the old registration.
                updateLiveDataRegistration(0, fileCount)
                // safeUnbox yields false for a missing value, so a null view model or unset
                // LiveData counts as false.
                fileCountValue = ViewDataBinding.safeUnbox(fileCount?.value)
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                val selectNum = viewModel?.mSelectNum
                updateLiveDataRegistration(1, selectNum)
                // A null count leaves the label text null rather than showing 0.
                selectNumText = selectNum?.value?.toString()
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                val selectStatus = viewModel?.selectStatus
                updateLiveDataRegistration(2, selectStatus)
                selectStatusValue = ViewDataBinding.safeUnbox(selectStatus?.value)
                dirtyFlags = dirtyFlags or (if (selectStatusValue) 0x80L else 0x40L)
                // The label follows selection mode, select-all while selecting and edit otherwise,
                // matching the two branches of click case 1.
                editButtonText = if (selectStatusValue) "全选" else "编辑"
            }
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            TextViewBindingAdapter.setText(this.editText, editButtonText)
            setShownAnimated(this.mboundView5, selectStatusValue)
        }
        // The callbacks are final fields, so listeners are attached only on a full rebind;
        // bindClickScale is applied to each view before its listener.
        if ((dirtyFlags and 0x20L) != 0L) {
            this.editText.setClickListenerInterval(mCallback5)
            bindClickScale(this.ivDelete)
            this.ivDelete.setClickListenerInterval(mCallback9)
            bindClickScale(this.ivExport)
            this.ivExport.setClickListenerInterval(mCallback7)
            bindClickScale(this.ivRename)
            this.ivRename.setClickListenerInterval(mCallback8)
            bindClickScale(this.mboundView4)
            this.mboundView4.setClickListenerInterval(mCallback6)
            bindClickScale(this.mboundView9)
            this.mboundView9.setClickListenerInterval(mCallback10)
        }
        // The rename button is shown only while fileCount is true, the same condition click case 4
        // checks.
        if ((dirtyFlags and 0x31L) != 0L) {
            setShownAnimated(this.ivRename, fileCountValue)
        }
        if ((dirtyFlags and 0x28L) != 0L) {
            this.mboundView1.setClickListenerInterval(pageOnClickBack)
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, selectNumText)
        }
    }

    /**
     * Bit 0x8 drives the back listener, and mPage is read by every click case at tap time; 18 is
     * the same id setVariable accepts for the page.
     */
    override fun setPage(page: PrivacyNovelListFragment?) {
        this.mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(18)
        super.requestRebind()
    }

    /**
     * Bit 0x10 re-reads all three observed LiveData fields on the next pass; 23 matches the id in
     * setVariable.
     */
    override fun setViewModel(viewModel: PrivacyNovelListViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(23)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replaces rather than ORs the flags; 0x20 alone suffices because every block's mask in
     * executeBindings includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * Ids 18 and 23 route to the page and view model setters; any other id returns false so the
     * caller knows this layout has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (18 == variableId) {
            setPage(variable as PrivacyNovelListFragment?)
        }
        else if (23 == variableId) {
            setViewModel(variable as PrivacyNovelListViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * fieldId 0 means the LiveData value itself changed; the matching bit is set and true asks for
     * a rebind.
     */
    private fun onChangeViewModelFileCount(ViewModelFileCount: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelMSelectNum(ViewModelMSelectNum: MutableLiveData<Int>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelSelectStatus(ViewModelSelectStatus: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    // Listener Stub Implementations
    class OnClickListenerImpl : View.OnClickListener {
        private var value: PrivacyNovelListFragment? = null
        /**
         * Returns null for a null page, so the back view gets no listener at all instead of one
         * that would dereference null.
         */
        fun setValue(value: PrivacyNovelListFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }
        override fun onClick(view: View) {
            this.value!!.onClickBack(view)
        }
    }

    /**
     * Local ids match the updateLiveDataRegistration calls in executeBindings: 0 file count, 1
     * selected count, 2 selection mode.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelFileCount(`object` as MutableLiveData<Boolean>?, fieldId)
            }
            1 -> {
                return onChangeViewModelMSelectNum(`object` as MutableLiveData<Int>?, fieldId)
            }
            2 -> {
                return onChangeViewModelSelectStatus(`object` as MutableLiveData<Boolean>?, fieldId)
            }
        }
        return false
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = SparseIntArray()

        /**
         * Each entry maps a view id to its slot, 10 to 13, in the array mapBindings fills, for
         * views that have an id but no bound expression.
         */
        init {
            sViewsWithIds?.put(2131364335, 10)
            sViewsWithIds?.put(2131362175, 11)
            sViewsWithIds?.put(2131363831, 12)
            sViewsWithIds?.put(2131363818, 13)
        }
    }
    /**
     * mPage is read at tap time, so each case does nothing while no page is set.
     */
    override fun _internalCallbackOnClick(sourceId: Int, listener: View) {
        when(sourceId) {
            1 -> {
            val page = mPage
            if (page != null) {
                // An empty list only shows a toast; selection mode and the count view stay as they
                // were.
                if (page.viewModel.items.size == 0) {
                    ToastHelper.show(page, "这里什么都没有哦~")
                    return
                }
                (page.binding as PrivacyNovelFragmentListBinding).videoSelectNum.visibility = View.VISIBLE
                val selectStatus = page.viewModel.selectStatus
                // The first press enters selection mode, shows every checkbox and selects the
                // first shelf. A press while already in selection mode selects every shelf.
                if (selectStatus.value as Boolean == false) {
                    page.viewModel.selectStatus.value = !page.viewModel.selectStatus.value!!
                    page.viewModel.items[0].isSelect.set(true)
                    for (bookShelf in page.viewModel.items) {
                        bookShelf.selectStatus.set(true)
                    }
                } else {
                    // For example, 10 shelves select indices 0 to 9, and 2 shelves select both.
                    val min = page.viewModel.items.size
                    for (i in 0 until min) {
                        page.viewModel.items[i].isSelect.set(true)
                    }
                }
                // Recounts after either branch; with 5 shelves the first press posts 1 and a
                // second press posts 5.
                val selectedCount = page.viewModel.mSelectNum
                val shelves = page.viewModel.items
                val arrayList = ArrayList<BookShelf>()
                for (bookShelf2 in shelves) {
                    if (bookShelf2.isSelect.get()) {
                        arrayList.add(bookShelf2)
                    }
                }
                selectedCount.value = arrayList.size
            }
        }
            2 -> {
            val page2 = mPage
            // Runs only outside selection mode; the two actions are handed to PermissionHelper
            // along with the read and write storage permissions.
            if (page2 != null && page2.viewModel.selectStatus.value != true) {
                PermissionHelper.requestPermissions(
                    page2,
                    listOf(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    ),
                    NoOpAction,
                    StoragePermissionAction(page2)
                )
            }
        }
            3 -> {
            val page3 = mPage
            if (page3 != null) {
                val activity: FragmentActivity = page3.requireActivity()
                // Confirmation dialog for restoring the selection; the confirm work lives in
                // RestoreSelectedLambda.
                showHintDialog(
                    activity,
                    "确定恢复吗?",
                    "选中的文件将会从私密空间恢复到手机本地",
                    "确认",
                    "取消",
                    4,
                    RestoreSelectedLambda(page3)
                )
            }
        }
            4 -> {
            val page4 = mPage
            // Runs only while fileCount is true, the same condition that shows the rename button.
            if (page4 != null && page4.viewModel.fileCount.value == true) {
                val shelves = page4.viewModel.items
                val arrayList = ArrayList<BookShelf>()
                for (bookShelf in shelves) {
                    if (bookShelf.isSelect.get()) {
                        arrayList.add(bookShelf)
                    }
                }
                val model = page4.viewModel
                val activity: FragmentActivity = page4.requireActivity()
                // Only the first selected shelf in list order is renamed; the dialog configurer
                // gets that shelf, the view model and ClearSelectionLambda.
                val shelf = arrayList.get(0)
                DialogHelper.bindDialog<DialogRenameLayoutBinding>(RenameDialogConfigurer(shelf, model, ClearSelectionLambda(page4))).show(activity)
            }
        }
            5 -> {
            val page5 = mPage
            if (page5 != null) {
                val activity: FragmentActivity = page5.requireActivity()
                // Confirmation dialog for deleting the selection; the confirm work lives in
                // DeleteSelectedLambda.
                showHintDialog(
                    activity,
                    "确定删除吗？",
                    "删除后，文件将不可复原，请谨慎考虑",
                    "确认",
                    "取消",
                    0,
                    DeleteSelectedLambda(page5)
                )
            }
        }
            6 -> {
            val page6 = mPage
            if (page6 != null) {
                // Leaves selection mode and clears both per-shelf flags on every shelf, the
                // reverse of what case 1 sets.
                page6.viewModel.selectStatus.value = false
                val shelves = page6.viewModel.items
                for (bookShelf in shelves) {
                    bookShelf.selectStatus.set(false)
                    bookShelf.isSelect.set(false)
                }
                (page6.binding as PrivacyNovelFragmentListBinding).videoSelectNum.visibility = View.INVISIBLE
            }
        }
    }
    }
}
