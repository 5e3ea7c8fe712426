package com.ixneren.freenovelreader.module.home_page

import android.os.Bundle
import com.ixneren.freenovelreader.databinding.FragmentHomePageBinding
import com.ixneren.freenovelreader.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The vault's home page, shown in the bottom tab screen.
 */
class HomePageFragment : MYBaseFragment<FragmentHomePageBinding, HomePageViewModel>() {

    private val vm by viewModel<HomePageViewModel>()

    override fun getViewModel(): HomePageViewModel = vm

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = vm
        binding.page = this
        binding.lifecycleOwner = viewLifecycleOwner
    }

    override fun isTopBarEnabled(): Boolean = false
}
