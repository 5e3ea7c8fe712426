/*
 * Shows the bookshelf as a three-column grid: one cell per saved book (cover, editable name,
 * optional selection mark), followed by a final "add" cell. The adapter takes each row by position
 * from ReaderBookViewModel.items, and the fragment starts the first load once its binding is
 * ready. Tapping the add cell leaves select mode and opens ReaderInputFragment. Tapping a book
 * either toggles its selection (in select mode) or opens PrivacyNovelActivity. Renamed titles are
 * written straight to storage through updateBookName when the keyboard action fires or the name
 * field loses focus.
 */
package com.ixneren.freenovelreader.module.reader.home_page.tab2

import helper.ActivityHelper
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.method.KeyListener
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.arch.list.adapter.BaseViewHolder
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.base.arch.list.loadmore.LoadMoreType
import com.ahzy.base.util.IntentStarter
import com.ahzy.common.util.SecureWindowUtil
import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.compose.PrivacyNovelActivity
import com.ixneren.freenovelreader.data.bean.BookShelf
import com.ixneren.freenovelreader.data.bean.BookShelfInfo
import com.ixneren.freenovelreader.databinding.FragmentReaderBookBinding
import com.ixneren.freenovelreader.databinding.ReaderAdapterBookItemBinding
import com.ixneren.freenovelreader.module.base.MYBaseListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.ToastHelper

class ReaderBookFragment : MYBaseListFragment<FragmentReaderBookBinding, ReaderBookViewModel, BookShelfInfo>() {
    override fun getLoadMoreType(): LoadMoreType = LoadMoreType.NONE

    /**
     * Lazy, so requireActivity runs only when the ad is first loaded in v, after the fragment is
     * attached.
     */
    val adLoaderLazy = lazy { ActivityHelper(requireActivity()) }

    /**
     * Binding reads items from mViewModel.items by position, not from a list held by the adapter.
     */
    private val mAdapter = object : CommonAdapter<BookShelfInfo>(9, 17, diffCallback, this@ReaderBookFragment) {
        @SuppressLint("ResourceAsColor")
        override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
            super.onBindViewHolder(holder, position)
            val binding = holder.binding as ReaderAdapterBookItemBinding
            val item = mViewModel.items[position]
            // The last flag marks the add cell. Views are recycled, so each branch must reset
            // whatever the other branch changes.
            if (item.last) {
                binding.ivIcon.setImageResource(R.drawable.reader_me_add__128dp)
                binding.rlSelect.visibility = View.GONE
                binding.ivEdit.visibility = View.GONE
                // The key listener is parked in the tag before being nulled, which makes the field
                // read-only. The null check keeps an already disabled view from overwriting the
                // stored listener, and the else branch restores it when the view is reused for a
                // real book.
                binding.etName.keyListener?.let { binding.etName.tag = it }
                binding.etName.keyListener = null
                binding.etName.setText("添加书籍")
                binding.tvName.visibility = View.GONE
            } else {
                binding.ivEdit.visibility = View.VISIBLE
                (binding.etName.tag as? KeyListener)?.let { binding.etName.keyListener = it }
                var imgSetSuccess = false
                // With coverIndex 0 the image comes from the file at coverPath. decodeFile returns
                // null for a missing or unreadable file, which leaves imgSetSuccess false.
                if (item.data.coverIndex == 0) {
                    try {
                        val coverPath = item.data.coverPath
                        val bitmap = BitmapFactory.decodeFile(coverPath)
                        if (bitmap != null) {
                            binding.ivIcon.setImageBitmap(bitmap)
                            binding.tvName.visibility = View.GONE
                            imgSetSuccess = true
                        }
                    } catch (_: Exception) {
                    }
                }
                // Fallback artwork: index 2 gets the second drawable, and every other value
                // (including 0 after a failed decode) gets the first, with the title drawn over it
                // in tvName.
                if (!imgSetSuccess) {
                    if (item.data.coverIndex == 2) {
                        binding.ivIcon.setImageResource(R.drawable.reader_bg_book_2)
                        binding.tvName.visibility = View.VISIBLE
                        binding.tvName.setTextColor(Color.parseColor("#002A5A"))
                    } else {
                        binding.ivIcon.setImageResource(R.drawable.reader_bg_book_1)
                        binding.tvName.visibility = View.VISIBLE
                        binding.tvName.setTextColor(Color.parseColor("#5A5A00"))
                    }
                }
                binding.tvName.text = item.data.txtName
                binding.etName.setText(item.data.txtName)
                // Replaced on every bind so the listener captures the id of the item now shown.
                binding.etName.setOnEditorActionListener { textView, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)
                    ) {
                        // The search action or an Enter key-down saves the trimmed text. The
                        // clearFocus that follows also fires the focus listener below, which saves
                        // the same name again.
                        updateBookName(binding.etName.text.toString().trim(), item.data.id)
                        binding.etName.clearFocus()
                        (textView.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                                as InputMethodManager).hideSoftInputFromWindow(
                            textView.windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS
                        )
                        return@setOnEditorActionListener true
                    }
                    false
                }
                // Selection marks show only in select mode; the ivSel icon reflects hasSelect.
                if (mViewModel.selectMode.value == true) {
                    binding.rlSelect.visibility = View.VISIBLE
                } else {
                    binding.rlSelect.visibility = View.GONE
                }
                binding.ivSel.setImageResource(if (item.hasSelect) R.drawable.reader_fai_48dp_3 else R.drawable.reader_fai_48dp_4)
            }
            // Set in both branches. While the field has focus the item's stopRefresh is true;
            // losing focus clears it and saves the current text.
            binding.etName.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    item.stopRefresh = true
                } else {
                    item.stopRefresh = false
                    updateBookName(binding.etName.text.toString().trim(), item.data.id)
                }
            }
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.reader_adapter_book_item
        }
    }

    override fun getAdapter(): CommonAdapter<BookShelfInfo> = mAdapter

    override fun onItemChildClick(itemView: View, view: View, item: BookShelfInfo, position: Int) {
        // Only clicks on the root_all view are handled.
        if (view.id == R.id.root_all) {
            if (item.last) {
                // Select mode is turned off before the import page opens.
                mViewModel.selectMode.value = false
                IntentStarter(this).startFragment(ReaderInputFragment::class.java)
            } else {
                if (mViewModel.selectMode.value == true) {
                    item.hasSelect = !item.hasSelect
                    // Only this cell is rebound so its ivSel icon picks up the toggled state.
                    mAdapter.notifyItemChanged(position)
                } else {
                    val intent = Intent(requireContext(), PrivacyNovelActivity::class.java)
                    intent.putExtra("path", item.data.txtPath)
                    intent.putExtra("name", item.data.txtName)
                    // The reader receives the file path, the title and the stored scroll index.
                    intent.putExtra("firstVisibleItemIndex", item.data.firstVisibleItemIndex)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.setLifecycleOwner(this)
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        // 初始化数据
        mViewModel.prepareRefresh()
        // Same prepareRefresh-then-refresh order that the view model's event handler uses.
        mViewModel.refresh()
    }

    override fun v(view: View, savedInstanceState: Bundle?) {
        super.v(view, savedInstanceState)
        // The native ad is loaded into adContainer only when the "native_book_self_ad" switch is
        // enabled, and only then is the lazy helper created.
        if (SecureWindowUtil.isEnabled("native_book_self_ad")) {
            adLoaderLazy.value
                .loadNativeAd("YOUR_NATIVE_AD_PLACEMENT_ID", mViewBinding.adContainer)

        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(requireContext(), 3)
    }

    private val mViewModel: ReaderBookViewModel by viewModel()

    override fun getViewModel(): ReaderBookViewModel = mViewModel

    override fun isTopBarEnabled(): Boolean {
        return false
    }

    fun updateBookName(bookName: String?, bookId: Long?) {
        // A null id or name returns without writing anything.
        if (bookId == null || bookName == null) return
        // A BookShelf carrying only the new name is applied to the stored row with bookId. The
        // grid is not reloaded here; the edited field already shows the text.
        val book = BookShelf(txtName = bookName)
        book.update(bookId)
        ToastHelper.show(this, "更新成功")
    }
}
