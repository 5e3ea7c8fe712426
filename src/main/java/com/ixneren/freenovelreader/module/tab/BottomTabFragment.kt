/*
 * Serves as the app's main screen: an Activity with a two-item bottom tab bar that swaps fragments
 * into R.id.contentLayout. initView binds the layout, shows HomePageFragment first and wires both
 * tab buttons. Each click calls selectTab to restyle the bar, then switchFragment to swap the
 * content. Launcher opens this screen from a MYBaseFragment.
 */
package com.ixneren.freenovelreader.module.tab

import android.content.Intent
import android.os.Bundle
import com.ahzy.base.arch.BaseVMFragment
import com.ahzy.base.util.IntentStarter
import com.ahzy.common.module.main.AhzyMainActivity
import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.databinding.FragmentBottomTabBinding
import com.ixneren.freenovelreader.module.base.MYBaseFragment
import com.ixneren.freenovelreader.module.home_page.HomePageFragment
import com.ixneren.freenovelreader.module.mine.MineFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import binding.setImageFromResId

class BottomTabFragment : AhzyMainActivity<FragmentBottomTabBinding, BottomTabViewModel>() {

    private val vm by viewModel<BottomTabViewModel>()

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing instance in the task forward and drops
     * activities above it, instead of stacking a new copy.
     */
    object Launcher {
        fun start(any: MYBaseFragment<*, *>) {
            val starter = IntentStarter(any)
            starter.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            starter.startActivity(BottomTabFragment::class.java, null)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = vm
        binding.page = this
        binding.lifecycleOwner = this
        topBar?.m("")
        // The first page is committed without addToBackStack, so Back from it does not pop to an
        // empty container.
        supportFragmentManager.beginTransaction().replace(R.id.contentLayout, HomePageFragment()).commit()
        //主页
        binding.llTabHome.setOnClickListener {
            selectTab(0)
            // Each click builds a new fragment instance, so a tab's earlier fragment state is not
            // reused.
            switchFragment(HomePageFragment())
        }
        binding.llTabMine.setOnClickListener {
            selectTab(1)
            switchFragment(MineFragment())
        }
    }

    /**
     * Returns the same Koin-provided instance that initView bound to the layout.
     */
    override fun getViewModel(): BottomTabViewModel {
        return vm
    }

    /**
     * Every call pushes one back-stack entry, so Back pops to the previous page.
     */
    fun switchFragment(fragment: BaseVMFragment<*, *>) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.contentLayout, fragment)
        transaction.addToBackStack(null) // 将 Fragment 添加到回退栈
        transaction.commit()
    }

    /**
     * 0 highlights Home and dims Mine, 1 does the reverse, and any other value changes nothing.
     */
    fun selectTab(tab: Int) {
        when (tab) {
            0 -> {
                setImageFromResId(binding.ivTabHome, R.drawable.icon_main_tab_home_sel)
                binding.tvTabHome.setTextColor(resources.getColor(R.color.color_text_normal))
                setImageFromResId(binding.ivTabMine, R.drawable.icon_main_tab_mine_deselect_n_2)
                binding.tvTabMine.setTextColor(resources.getColor(R.color.color_navi_text))
            }

            1 -> {
                setImageFromResId(binding.ivTabHome, R.drawable.icon_main_tab_home_deselect)
                binding.tvTabHome.setTextColor(resources.getColor(R.color.color_navi_text))
                setImageFromResId(binding.ivTabMine, R.drawable.icon_main_tab_mine_sel)
                binding.tvTabMine.setTextColor(resources.getColor(R.color.color_text_normal))
            }
        }
    }
}
