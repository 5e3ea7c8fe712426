/*
 * Shows the private book vault as a three-column grid of BookShelf records and imports new books
 * into it. A picked text file is copied into the app's NOVEL external-files folder and saved as a
 * BookShelf row, and then the list is reloaded. The view model's LiveData holds the shared
 * selection state. selectStatus decides whether a tap opens the reader or toggles the item, and
 * through FunctionObserver and SwipeToggleLambda it also turns pull-to-refresh on and off.
 * pickTxtLauncher must be registered in onCreate before PickTxtAction can launch it.
 */
package com.ixneren.freenovelreader.module.home_page.privacy_novel

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.base.arch.list.loadmore.LoadMoreType
import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.compose.PrivacyNovelActivity
import com.ixneren.freenovelreader.data.adapter.showHintDialog
import com.ixneren.freenovelreader.data.bean.BookShelf
import com.ixneren.freenovelreader.databinding.PrivacyNovelFragmentListBinding
import com.ixneren.freenovelreader.module.base.MYBaseListFragment
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import listext.PageAdapters
import org.koin.androidx.viewmodel.ext.android.viewModel
import page.PageConfig
import kotlinx.coroutines.runBlocking
import java.io.File
import java.io.FileOutputStream
import java.util.Date

class PrivacyNovelListFragment : MYBaseListFragment<PrivacyNovelFragmentListBinding, PrivacyNovelListViewModel, BookShelf>() {
    /**
     * Returns the Koin-backed property declared below. It can be used before that declaration
     * because the delegate resolves lazily on first access.
     */
    override fun getViewModel(): PrivacyNovelListViewModel {
        return listViewModel
    }

    private val listViewModel by viewModel<PrivacyNovelListViewModel>()

    companion object {
        private const val DEFAULT_INDEX = 0
        // Reads the picked document's display name from the content resolver. It returns null when
        // the fragment has no context, the query yields no cursor or no rows, or the column is
        // missing (getColumnIndex gives -1, which fails the >= 0 check). use closes the cursor in
        // every case.
        private fun getFileName(fragment: PrivacyNovelListFragment, uri: Uri): String? {
            var name: String? = null
            val cursor = fragment.context?.contentResolver?.query(uri, null, null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (nameIndex >= DEFAULT_INDEX) {
                        name = it.getString(nameIndex)
                    }
                }
            }
            return name
        }
    }

    /**
     * Keeps the base page options and replaces only the layout.
     */
    override fun createPageConfig(): PageConfig.Options = super.createPageConfig()
        .apply { layoutId = R.layout.privacy_novel_fragment_list }

    /**
     * Built once when the fragment is constructed and returned by getAdapter.
     */
    private val pageAdapter = PageAdapters.createPageAdapter(this, R.layout.item_privacy_novel)

    override fun onItemClick(itemView: View, view: View, item: BookShelf, position: Int) {
        // While selectStatus is true the list is in selection mode, so a tap toggles the item instead
        // of opening it. fileCount stays true for zero or one selected item.
        if (getViewModel().selectStatus.value == true) {
            item.isSelect.set(!item.isSelect.get())
            // For example, with two items ticked the size is 2, so fileCount becomes false.
            getViewModel().fileCount.value = getViewModel().items.filter { it.isSelect.get() }.size <= 1
        } else {
            // The reader receives the stored copy's path rather than the picked source, together
            // with its name and the saved scroll index.
            val intent = Intent(requireContext(), PrivacyNovelActivity::class.java)
            intent.putExtra("path", item.txtPath)
            intent.putExtra("name", item.txtName)
            intent.putExtra("firstVisibleItemIndex", item.firstVisibleItemIndex)
            startActivity(intent)
        }
        // Runs in both branches, so mSelectNum is refreshed even after a book is opened.
        getViewModel().mSelectNum.value = getViewModel().items.filter { it.isSelect.get() }.size // 发出选中个数变化事件
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        QMUIStatusBarHelper.translucent(requireActivity())
        // Setting the lifecycle owner lets the layout's LiveData bindings update, and page exposes
        // onClickBack to the layout.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.page = this
        binding.viewModel = getViewModel()
        getViewModel().refresh()
        topBar?.m("")
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        // Pull-to-refresh follows selectStatus, so it is off while items are being selected.
        getViewModel().selectStatus.observe(viewLifecycleOwner, FunctionObserver(SwipeToggleLambda(this)))
    }

    override fun getAdapter(): CommonAdapter<BookShelf> = pageAdapter
    /**
     * No paging is used, because loadData returns every stored row in one pass.
     */
    override fun getLoadMoreType() = LoadMoreType.NONE

    override fun isTopBarEnabled(): Boolean = false

    /**
     * Read by PickTxtAction. Touching it before onCreate throws, because the launcher is assigned
     * only there.
     */
    lateinit var pickTxtLauncher: ActivityResultLauncher<String>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // GetContent delivers null when the user backs out of the picker, and then nothing is
        // imported.
        pickTxtLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) {
            try {
                it?.let { uri ->
                    val fileName = getFileName(this, uri)
                    val inputStream = context?.contentResolver?.openInputStream(uri)
                    inputStream?.let { stream ->
                        val fileNameWithoutExt = fileName?.replace(".txt", "")
                        // only the last path segment is used so the name cannot leave the target folder
                        var destFile = File(requireActivity().getExternalFilesDir("NOVEL"), File(fileNameWithoutExt.toString()).name)
                        // Target is NOVEL/<name without .txt>, e.g. "book.txt" becomes "book".
                        // replace strips every ".txt", not only a suffix. A null display name
                        // yields a file named "null". A name already in the vault gets a number
                        // in front ("1_book"), so no stored book is overwritten.
                        var n = 1
                        // Each retry prefixes the base name, not the previous candidate, so a
                        // second clash gives "2_book" and not "2_1_book".
                        while (destFile.exists()) destFile = File(destFile.parentFile, "${n++}_" + File(fileNameWithoutExt.toString()).name)
                        val outputStream = FileOutputStream(destFile)
                        // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                        val buffer = ByteArray(1024)
                        var length: Int
                        while (stream.read(buffer).also { length = it } > 0) {
                            outputStream.write(buffer, 0, length)
                        }
                        outputStream.flush()
                        outputStream.close()
                        stream.close()
                        // 转换为文件Uri
                        val destUri = Uri.fromFile(destFile)
                        destUri?.let { uriString -> // 保存路径到数据库
                            val bookShelf = BookShelf(
                                createTime = Date().time,
                                // the picked file's own path, where restore copies the book back
                                txtUrl = runCatching { runBlocking { MediaPathResolver.resolve(requireContext(), uri.toString()) } }.getOrNull() ?: uriString.toString(),
                                txtPath = destFile.absolutePath,
                                txtName = destFile.name
                            )
                            // Saves the row that loadData later reads back with LitePal.findAll.
                            // The list is then reloaded and any selection is cleared.
                            bookShelf.save()
                            getViewModel().refresh()
                            getViewModel().reset()
                            // The dialog's choice is handled by ImportConfirmLambda, which
                            // receives the original picked uri, not the copy.
                            showHintDialog(
                                requireActivity(),
                                "导入小说",
                                "有文件即将导入，是否删除手机系统内的源文件",
                                "删除文件",
                                "保留原文件",
                                0,
                                ImportConfirmLambda(this, uri)
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure in the import ends in this toast. The context check avoids a crash
                // when the fragment has already detached.
                context?.let { ctx -> Toast.makeText(ctx, "导入失败", Toast.LENGTH_SHORT).show() }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Leaves selection mode whenever the fragment returns to the foreground, for example after
        // the reader closes.
        getViewModel().reset()
    }

    /**
     * Called from the layout through the page binding variable.
     */
    fun onClickBack(view: View) {
        finishPage()
    }
}
