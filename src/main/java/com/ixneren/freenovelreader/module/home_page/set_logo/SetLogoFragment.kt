/*
 * Shows the grid of selectable app icons and restores the choice that was previously applied. On
 * creation it marks the stored entry, seeds selectedLogo and selectedIndex with it, and attaches
 * an adapter over logoList whose clicks go to IconItemClickListener. The replace button calls
 * showIconDialog, which opens the confirmation dialog that switches the launcher entry.
 */
package com.ixneren.freenovelreader.module.home_page.set_logo

import android.os.Bundle
import android.view.View
import analytics.AppContextHolder
import com.ahzy.base.arch.list.ListHelper
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.data.bean.DialogLogo
import com.ixneren.freenovelreader.databinding.FragmentSetLogoBinding
import com.ixneren.freenovelreader.module.base.MYBaseFragment
import com.ixneren.freenovelreader.module.base.NoOpAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.rainy.dialog.DialogHelper

class SetLogoFragment :
    MYBaseFragment<FragmentSetLogoBinding, SetLogoViewModel>() {

    private val mViewModel: SetLogoViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        QMUIStatusBarHelper.translucent(requireActivity())
        binding.viewModel = getViewModel()
        binding.page = this
        binding.lifecycleOwner = viewLifecycleOwner
        topBar?.m("")
        guardAction("hide_app_ad", NoOpAction)
        val sharedPreferences = AppContextHolder.appContext.getSharedPreferences("file", 0)
        sharedPreferences.edit().apply()
        // The stored index defaults to 0, the first logo, when nothing has been saved. It is used
        // directly as a position in logoList.
        getViewModel().logoList[sharedPreferences.getInt("icon_status", 0)].selectStatus.set(true)
        val sharedPreferences1 = AppContextHolder.appContext.getSharedPreferences("file", 0)
        sharedPreferences1.edit().apply()
        // selectedLogo must be the same object as the marked entry, because a click clears
        // selectStatus on whatever selectedLogo holds; selectedIndex is what applying enables.
        getViewModel().selectedLogo.value = getViewModel().logoList[sharedPreferences1.getInt("icon_status", 0)]
        getViewModel().selectedIndex.value = sharedPreferences1.getInt("icon_status", 0)
        getViewModel().listVisible.value = false
        binding.recyclerView.visibility = View.VISIBLE
        binding.recyclerView.adapter =
            object : CommonAdapter<DialogLogo>(
                9,
                17,
                ListHelper.getSimpleItemCallback(),
                IconItemClickListener(this)
            ) {
                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.item_dialog_logo
                }
            }
        (binding.recyclerView.adapter as CommonAdapter<DialogLogo>).submitList(getViewModel().logoList)
    }

    override fun getViewModel(): SetLogoViewModel {
        return mViewModel
    }

    /** iconReplaceBtn: asks to apply the chosen icon (IconDialogBinder). */
    fun showIconDialog() {
        // With EmptyCallback, nothing runs after applying beyond IconApplyClickListener's own
        // steps.
        DialogHelper.bindDialog(IconDialogBinder(getViewModel(), EmptyCallback)).show(this)
    }

    override fun shouldShowBackButton(): Boolean {
        return false
    }
}
