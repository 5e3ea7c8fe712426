/*
 * Hosts the third home tab as a page without a top bar, backed by a Koin-provided
 * ReaderIntroViewModel that it hands to the base class.
 */
package com.ixneren.freenovelreader.module.reader.home_page.tab3

import com.ahzy.base.arch.BaseViewModel
import com.ixneren.freenovelreader.databinding.FragmentReaderIntroBinding
import com.ixneren.freenovelreader.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReaderIntroFragment : MYBaseFragment<FragmentReaderIntroBinding, ReaderIntroViewModel>() {

    override fun isTopBarEnabled(): Boolean = false

    protected val viewModelLazy by viewModel<ReaderIntroViewModel>()

    override fun getViewModel(): BaseViewModel = viewModelLazy
}
