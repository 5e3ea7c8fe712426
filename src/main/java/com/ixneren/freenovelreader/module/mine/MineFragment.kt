package com.ixneren.freenovelreader.module.mine

import android.os.Bundle
import com.ixneren.freenovelreader.databinding.FragmentMineBinding
import com.ixneren.freenovelreader.module.base.MYBaseFragment
import com.ixneren.freenovelreader.util.CheckLoginAndVip
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The vault's mine page, shown in the bottom tab screen.
 */
class MineFragment : MYBaseFragment<FragmentMineBinding, MineViewModel>() {

    private val vm by viewModel<MineViewModel>()

    override fun getViewModel(): MineViewModel = vm

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = vm
        binding.page = this
        binding.lifecycleOwner = viewLifecycleOwner
    }

    override fun isTopBarEnabled(): Boolean = false

    /** The VIP entry: the login and VIP check, which opens the VIP page unless it passes. */
    fun openVip() = CheckLoginAndVip.checkAccess(requireActivity()) {}
}
