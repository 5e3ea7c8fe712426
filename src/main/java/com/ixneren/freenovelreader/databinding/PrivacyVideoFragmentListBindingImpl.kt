/*
 * Binds the privacy video list screen's layout to a PrivacyVideoListFragment page and its
 * PrivacyVideoListViewModel, and carries out that screen's button actions. Setters and LiveData
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock, then pushes the edit/select-all label, the selection
 * count, the rename button and mboundView5's visibility onto the views for each set bit. Six
 * ClickCallback objects carry source ids 1 to 6, and _internalCallbackOnClick switches on those
 * ids to enter or widen selection, import, restore, rename, delete or leave selection mode. Click
 * handlers reach the view model through mPage, so a button does nothing until a page is set.
 */
package com.ixneren.freenovelreader.databinding

import android.Manifest
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ahzy.permission.PermissionHelper
import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.data.adapter.bindClickScale
import com.ixneren.freenovelreader.data.adapter.showHintDialog
import com.ixneren.freenovelreader.module.home_page.privacy_video.ClearSelectionAction
import com.ixneren.freenovelreader.module.home_page.privacy_video.ConfirmDeleteAction
import com.ixneren.freenovelreader.module.home_page.privacy_video.ConfirmRestoreAction
import com.ixneren.freenovelreader.module.home_page.privacy_video.ManageStorageAccessLambda
import com.ixneren.freenovelreader.module.home_page.privacy_video.PrivacyVideoListFragment
import com.ixneren.freenovelreader.module.home_page.privacy_video.PrivacyVideoListViewModel
import com.ixneren.freenovelreader.module.home_page.privacy_video.PrivacyVideoPermissions
import com.ixneren.freenovelreader.module.home_page.privacy_video.RenameDialogConfigurer
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import com.rainy.dialog.DialogHelper
import callback.ClickCallback
import binding.setShownAnimated
import prefs.ToastHelper
import binding.setClickListenerInterval

/**
 * The 3 passed to the base class is the number of observed local fields, matching the LiveData
 * slots 0 to 2 used by updateLiveDataRegistration and onFieldChange.
 */
class PrivacyVideoFragmentListBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : PrivacyVideoFragmentListBinding(component, view, 3, os[11] as FrameLayout, os[2] as TextView, os[8] as TextView, os[6] as TextView, os[7] as TextView, os[13] as RecyclerView, os[12] as SwipeRefreshLayout, os[10] as QMUIRoundLinearLayout), ClickCallback.ClickCallbackListener {

    /**
     * mapBindings fills a 14-slot array: slots 10 to 13 come from the ids in sViewsWithIds, and
     * the rest come from the layout's binding tags.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 14, sIncludes, sViewsWithIds))

    /**
     * Cached so each rebind reuses one listener instance and only swaps the page it points to.
     */
    private var mPageOnClickBackAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    /**
     * Bits: 0x1 fileCount, 0x2 mSelectNum, 0x4 selectStatus, 0x8 page, 0x10 view model, 0x20 full
     * rebind. The -1 start value is replaced with 0x20 by invalidateAll in init.
     */
    private var mDirtyFlags: Long = -1L
    private val mboundView0: FrameLayout
    private val mboundView1: ImageView
    private val mboundView3: TextView
    private val mboundView4: LinearLayout
    private val mboundView5: LinearLayout
    private val mboundView9: TextView
    /**
     * Each callback forwards clicks to _internalCallbackOnClick with the source id it was created
     * with in init.
     */
    private val mCallback39: View.OnClickListener?
    private val mCallback43: View.OnClickListener?
    private val mCallback42: View.OnClickListener?
    private val mCallback40: View.OnClickListener?
    private val mCallback38: View.OnClickListener?
    private val mCallback41: View.OnClickListener?


    init {
        // Clearing the tags that mapBindings used to locate these views leaves their tag slots
        // free.
        this.editText.setTag(null)
        this.ivDelete.setTag(null)
        this.ivExport.setTag(null)
        this.ivRename.setTag(null)
        this.mboundView0 = os[0] as FrameLayout
        this.mboundView0.setTag(null)
        this.mboundView1 = os[1] as ImageView
        this.mboundView1.setTag(null)
        this.mboundView3 = os[3] as TextView
        this.mboundView3.setTag(null)
        this.mboundView4 = os[4] as LinearLayout
        this.mboundView4.setTag(null)
        this.mboundView5 = os[5] as LinearLayout
        this.mboundView5.setTag(null)
        this.mboundView9 = os[9] as TextView
        this.mboundView9.setTag(null)
        setRootTag(view)
        // listeners
        mCallback39 = ClickCallback(this, 2)
        // Source ids: 1 editText, 2 mboundView4, 3 ivExport, 4 ivRename, 5 ivDelete, 6
        // mboundView9, matching the listeners attached in executeBindings' full-rebind branch.
        mCallback43 = ClickCallback(this, 6)
        mCallback42 = ClickCallback(this, 5)
        mCallback40 = ClickCallback(this, 3)
        mCallback38 = ClickCallback(this, 1)
        mCallback41 = ClickCallback(this, 4)
        // The first pass needs the 0x20 bit, because click listeners are attached only under that
        // bit.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns instead of OR-ing, but no pending change is lost because 0x20 is part
            // of every mask executeBindings tests (0x28, 0x31, 0x32, 0x34, 0x37).
            mDirtyFlags = 0x20L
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
     * 18 and 23 are the binding variable ids for page and view model. Any other id returns false
     * so the caller knows this binding does not hold that variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            18 -> setPage(variable as PrivacyVideoListFragment?)
            23 -> setViewModel(variable as PrivacyVideoListViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * OR-ing keeps other pending bits, so setting the page does not cancel a queued LiveData
     * update.
     */
    override fun setPage(Page: PrivacyVideoListFragment?) {
        this.mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(18)
        super.requestRebind()
    }
    /**
     * The 0x10 bit falls inside masks 0x31, 0x32 and 0x34, so a new view model re-registers all
     * three LiveData and re-reads their values.
     */
    override fun setViewModel(ViewModel: PrivacyVideoListViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(23)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration: 0 fileCount, 1 mSelectNum, 2
     * selectStatus.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelFileCount(`object` as MutableLiveData<Boolean>?, fieldId)
            1 -> onChangeViewModelMSelectNum(`object` as MutableLiveData<Int>?, fieldId)
            2 -> onChangeViewModelSelectStatus(`object` as MutableLiveData<Boolean>?, fieldId)
            else -> false
        }
    }
    private fun onChangeViewModelSelectStatus(ViewModelSelectStatus: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        // fieldId 0 is the whole-value change a LiveData reports. Returning true makes the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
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
    private fun onChangeViewModelFileCount(ViewModelFileCount: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var ViewModelFileCountGet = false
        var ViewModelSelectStatusBoolean = false
        var ViewModelMSelectNumSetValueAndroidStringValueOf: String? = null
        var PageOnClickBackAndroidViewViewOnClickListener: OnClickListenerImpl? = null
        var ViewModelSelectStatusBooleanGetEditEdit: String? = null
        var dirtyFlags: Long
        // Flags are copied and cleared under the lock, so a change arriving mid-binding sets bits
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val Page = mPage
        val ViewModel = mViewModel

        // 0x28 is the page bit or full rebind. With a null page the local listener stays null, and
        // mboundView1 gets a null listener further down.
        if (dirtyFlags and 0x28L != 0L && Page != null) {
            if (this.mPageOnClickBackAndroidViewViewOnClickListener == null) {
                this.mPageOnClickBackAndroidViewViewOnClickListener = OnClickListenerImpl();
            }
            PageOnClickBackAndroidViewViewOnClickListener = this.mPageOnClickBackAndroidViewViewOnClickListener!!.setValue(Page)
        }
        // 0x37 covers the three LiveData bits, the view-model bit and full rebind. A page-only
        // change (0x8) skips this whole block.
        if (dirtyFlags and 0x37L != 0L) {

            if (dirtyFlags and 0x31L != 0L) {
                val ViewModelFileCount = ViewModel?.fileCount
                // Moves observation to the current fileCount object, or drops it when the view
                // model is null, so later changes arrive through onFieldChange slot 0.
                updateLiveDataRegistration(0, ViewModelFileCount)

                // safeUnbox turns a missing view model or null value into false, which hides the
                // rename button.
                ViewModelFileCountGet = ViewDataBinding.safeUnbox(ViewModelFileCount?.value)
            }
            if (dirtyFlags and 0x32L != 0L) {
                val ViewModelMSelectNum = ViewModel?.mSelectNum
                updateLiveDataRegistration(1, ViewModelMSelectNum)

                if (ViewModelMSelectNum != null) {
                    // Stays null when the LiveData or its value is null. For example, a value of 2
                    // shows as "2".
                    ViewModelMSelectNumSetValueAndroidStringValueOf =
                        (ViewModelMSelectNum.value)?.toString()
                }
            }
            if( dirtyFlags and 0x34L != 0L){
                val selectStatus = ViewModel?.selectStatus
                updateLiveDataRegistration(2, selectStatus);

                ViewModelSelectStatusBoolean = ViewDataBinding.safeUnbox(selectStatus?.value)

                if ((dirtyFlags and 0x34L) != 0L) {
                    if (ViewModelSelectStatusBoolean) {
                        dirtyFlags = dirtyFlags or 0x80L
                    } else {
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                }

                // The label reads "全选" (select all) in select mode and "编辑" (edit) otherwise, so
                // one button first enters select mode and then selects videos, as in click case 1.
                ViewModelSelectStatusBooleanGetEditEdit = if (ViewModelSelectStatusBoolean) "全选"else "编辑"
            }
        }
        // Uses the same 0x34 mask, so the label and mboundView5 always update together.
        if (dirtyFlags and 0x34L != 0L) {

            TextViewBindingAdapter.setText(this.editText, ViewModelSelectStatusBooleanGetEditEdit)
            setShownAnimated(mboundView5,
                ViewModelSelectStatusBoolean
            )
        }
        // Listeners point at fixed callbacks rather than at data, so they are attached only on a
        // full rebind. editText gets no click-scale effect.
        if (dirtyFlags and 0x20L != 0L) {

            this.editText.setClickListenerInterval(this.mCallback38)
            bindClickScale(this.ivDelete)
            this.ivDelete.setClickListenerInterval(this.mCallback42)
            bindClickScale(this.ivExport)
            this.ivExport.setClickListenerInterval(this.mCallback40)
            bindClickScale(this.ivRename)
            this.ivRename.setClickListenerInterval(this.mCallback41)
            bindClickScale(this.mboundView4)
            this.mboundView4.setClickListenerInterval(this.mCallback39)
            bindClickScale(this.mboundView9)
            this.mboundView9.setClickListenerInterval(this.mCallback43)
        }
        if (dirtyFlags and 0x31 != 0L) {

            // Rename is shown only while fileCount is true, which case 1 sets when exactly one
            // video is selected.
            setShownAnimated(this.ivRename, ViewModelFileCountGet)
        }
        if (dirtyFlags and 0x28 != 0L) {

            this.mboundView1.setClickListenerInterval(PageOnClickBackAndroidViewViewOnClickListener)
        }
        if (dirtyFlags and 0x32 != 0L) {

            TextViewBindingAdapter.setText(this.mboundView3, ViewModelMSelectNumSetValueAndroidStringValueOf)
        }
    }

    /**
     * Each branch reads mPage at click time and does nothing when it is null.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            1 -> {
                var Page = mPage
                if (Page != null) {
                    // An empty list shows a "nothing here" toast and stops, which also keeps
                    // videos[0] below in range.
                    if (Page.viewModel.videos.size == 0) {
                        ToastHelper.show(Page, "这里什么都没有哦~")

                        return
                    }

                    (Page.binding as PrivacyVideoFragmentListBinding).videoSelectNum.visibility = View.VISIBLE

                    var viewModelSelectStatusGet = Page.viewModel.selectStatus.value!!
                    // First tap: turns select mode on, pre-selects the first video and switches on
                    // each item's selection UI.
                    if (!viewModelSelectStatusGet) {
                        var rSetValueViewModelSelectStatusBoolean = Page.viewModel.selectStatus
                        viewModelSelectStatusGet = Page.viewModel.selectStatus.value!!
                        rSetValueViewModelSelectStatusBoolean.value = !viewModelSelectStatusGet

                        Page.viewModel.videos[0].isSelect.set(true)
                        for(j in Page.viewModel.videos){
                            j.selectStatus.set(true)
                        }

                    }else{  //重新选的
                        // A tap while already in select mode selects the first min(3, size)
                        // videos. With 5 videos, indices 0 to 2 are selected; with 2 videos, both
                        // are. Other selections are left as they were.
                        var size = 3
                        //限制至多只能选3个视频
                        if (Page.viewModel.videos.size > 3){
                            size = 3
                        }else{
                            size = Page.viewModel.videos.size
                        }
                        for(i in 0 until size){
                            Page.viewModel.videos[i].isSelect.set(true)
                        }
                    }

                    var rViewModelSelectNum = Page.viewModel.mSelectNum
                    // The count is recomputed from item flags after either branch. For example,
                    // one selected video sets mSelectNum to 1 and fileCount to true; two set
                    // fileCount to false.
                    val VideoFilterIsSelectGet = Page.viewModel.videos.filter{
                    it.isSelect.get()
                    }

                    rViewModelSelectNum.value = VideoFilterIsSelectGet.size
                    Page.viewModel.fileCount.value = VideoFilterIsSelectGet.size == 1

                }

            }
            2 -> {
                val Page = this@PrivacyVideoFragmentListBindingImpl.mPage
                // Import runs only outside select mode; a null selectStatus counts as outside.
                if (Page != null && Page.viewModel.selectStatus.value != true) {
                    //需要申请文件存取权限
                    val path = Page.requireActivity().getExternalFilesDir("VIDEO")
                    val permissionList = listOf<String>(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    // The granted action receives the page and the app-specific external "VIDEO"
                    // directory, and REQUEST_STORAGE serves as the request code.
                    val grantedAction = ManageStorageAccessLambda(Page, path)
                    PermissionHelper.requestPermissions(
                        Page, permissionList, PrivacyVideoPermissions.REQUEST_STORAGE, grantedAction
                    )
                }
            }
            3 -> {
                val Page = this@PrivacyVideoFragmentListBindingImpl.mPage
                if (Page != null) {
                    val PageMViewModelVideos = Page.viewModel.videos

                    val videos = PageMViewModelVideos.filter {
                        it.isSelect.get()
                    }
                    // Four or more selected videos are refused with a toast; three or fewer reach
                    // the restore confirmation dialog.
                    if (videos.size > 3){
                        ToastHelper.show(Page, "最大只能同时导出3个视频!")
                        return
                    }

                    showHintDialog(Page.requireActivity(),"确定恢复吗?","选中的文件将会从私密空间恢复到手机本地",
                        "确认","取消", 4, ConfirmRestoreAction(Page)
                    )

                }
            }
            4 -> {
                val Page = this@PrivacyVideoFragmentListBindingImpl.mPage
                // Runs only when fileCount is true. videos[0] is then the first selected item in
                // list order.
                if (Page != null && Page.viewModel.fileCount.value == true) {
                    val videos = Page.viewModel.videos.filter {
                        it.isSelect.get()
                    }

                    val model = Page.viewModel
                    val activity = Page.requireActivity()
                    val video = videos[0]
                    val action = ClearSelectionAction(Page)
                    // The rename dialog is configured with the video, the view model and a
                    // ClearSelectionAction, and shown on the hosting activity.
                    DialogHelper.bindDialog(RenameDialogConfigurer(video, model, action))
                        .show(activity)

                }

            }
            5 -> {
                val Page = this@PrivacyVideoFragmentListBindingImpl.mPage

                if (Page != null) {

                    //弹出提示框,执行删除操作
                    showHintDialog(Page.requireActivity(),"确定删除吗？","删除后，文件将不可复原，请谨慎考虑",
                        "确认","取消", 0, ConfirmDeleteAction(Page)
                    )
                }
            }
            6 -> {
                var Page = mPage
                if (Page != null) {
                    //还原初始状态
                    Page.viewModel.selectStatus.value = false
                    for(j in Page.viewModel.videos){
                        j.selectStatus.set(false)
                        j.isSelect.set(false)
                    }
                    (Page.binding as PrivacyVideoFragmentListBinding).videoSelectNum.visibility = View.INVISIBLE
                }
            }
        }
    }
    // Listener Stub Implementations
    class OnClickListenerImpl : View.OnClickListener{
        /**
         * Set through setValue. onClick assumes it is non-null, which holds because a null page
         * yields no attached listener.
         */
        private var value: PrivacyVideoListFragment? = null

        override fun onClick(arg0: View) {
            value!!.goBack()
        }

        /**
         * Returns null for a null page, so the caller attaches no listener instead of one that
         * would fail on click.
         */
        fun setValue( value: PrivacyVideoListFragment?) : OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps the ids of the four views that have no bindings to slots 10 to 13 of the
         * mapBindings array.
         */
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.v_title, 10)
            sViewsWithIds.put(R.id.content_panel, 11)
            sViewsWithIds.put(R.id.swipeLayout, 12)
            sViewsWithIds.put(R.id.recycler_video, 13)
        }
    }
}
