/*
 * Collects what one new book needs (a text file, a name and a cover choice) in
 * ReaderInputViewModel, then stores it. Two result launchers registered in onCreate pass the
 * picked file and image to NovelFileImportCallback and CoverImagePickCallback. saveBook writes a
 * BookShelf row from the view model's values, posts BookShelfChangedEvent so the shelf reloads,
 * and closes the page. queryDisplayName reads a content URI's display name for callers holding
 * this fragment.
 */
package com.ixneren.freenovelreader.module.reader.home_page.tab2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.OpenableColumns
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.ixneren.freenovelreader.data.bean.BookShelf
import com.ixneren.freenovelreader.databinding.FragmentReaderInputBinding
import com.ixneren.freenovelreader.module.base.MYBaseFragment
import event.BookShelfChangedEvent
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.ToastHelper
import prefs.saveGoHome

class ReaderInputFragment : MYBaseFragment<FragmentReaderInputBinding, ReaderInputViewModel>() {

    // 声明文件选择器
    lateinit var txtPickLauncher: ActivityResultLauncher<String>

    // 声明图片选择器
    lateinit var imgPickLauncher: ActivityResultLauncher<Intent>

    var countDownTimer: CountDownTimer? = null

    /**
     * 注册文件导入回调
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Launchers are registered during creation because AndroidX rejects registration once the
        // fragment has moved past CREATED.
        super.onCreate(savedInstanceState)
        // 文件选择回调注册
        txtPickLauncher =
            registerForActivityResult(ActivityResultContracts.GetContent(), NovelFileImportCallback(this))
        // 🔴 图片选择回调注册
        imgPickLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CoverImagePickCallback(this))
    }

    // 设置图片ID, 非默认图片才更新
    fun setImgIndex(index: Int) {
        // When imgIndex equals defaultFlag (0), the call is ignored. Example: with imgIndex 1,
        // setImgIndex(2) gives 2; with imgIndex 0, setImgIndex(2) leaves 0.
        if (mViewModel.imgIndex.value == defaultFlag) {
            return
        } else {
            mViewModel.imgIndex.value = index
        }
    }

    fun saveBook() {
        // Without a chosen file the user gets a toast, and the page stays open with nothing saved.
        if (mViewModel.selectedFile.value == null) {
            ToastHelper.show(this, "请选择文件")
            return
        }
        val uri = Uri.fromFile(mViewModel.selectedFile.value)
        if (uri != null) {
            val txtUri = uri.toString()
            val txtPath = mViewModel.selectedFile.value?.absolutePath
            val txtName = mViewModel.bookName.value
            // A null imgIndex falls back to 1 and a null cover path to an empty string.
            val txtImg = mViewModel.imgIndex.value ?: 1
            val txtImgFile = mViewModel.bookCoverPath.value ?: ""
            BookShelf(txtUrl = txtUri, txtPath = txtPath, txtName = txtName, coverIndex = txtImg, coverPath = txtImgFile).save()
        }
        // Posted after the save, so the shelf's reload sees the new row.
        EventBus.getDefault().post(BookShelfChangedEvent())
        finishPage()
    }

    private val mViewModel: ReaderInputViewModel by viewModel()

    override fun getViewModel(): ReaderInputViewModel = mViewModel

    override fun isTopBarEnabled(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.setLifecycleOwner(this)
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
    }

    override fun v(view: View, savedInstanceState: Bundle?) {
        super.v(view, savedInstanceState)
        saveGoHome(true)
        guardAction("inter_input_book_ad") {

        }
    }

    companion object {
        const val defaultFlag = 0
        @JvmStatic
        fun queryDisplayName(fragment: ReaderInputFragment, uri: Uri): String? {
            // Returns null when the fragment has no context.
            val contentResolver = fragment.context?.contentResolver ?: return null
            val cursor = contentResolver.query(uri, null, null, null, null)

            return cursor?.use { c ->
                var displayName: String? = null
                // An empty cursor gives -1, and getColumnIndex also gives -1 for a missing column;
                // either way the result is null. use closes the cursor, and a null cursor yields
                // null.
                val nameIndex = if (c.moveToFirst()) {
                    c.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                } else {
                    -1
                }
                if (nameIndex >= 0) {
                    displayName = c.getString(nameIndex)
                }
                return@use displayName
            }
        }
    }
}
