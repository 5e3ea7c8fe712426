/*
 * Hosts the vault's entry points. Once the activity is created, the fragment hands itself as page
 * and its view model to the layout. Each open function builds a new Navigator on this fragment and
 * starts one destination: the novel list, the video list, the password explainer or the logo
 * setup.
 */
package com.ixneren.freenovelreader.module.home_page

import android.os.Bundle
import com.ahzy.base.util.Navigator
import com.ixneren.freenovelreader.databinding.FragmentHomePageBinding
import com.ixneren.freenovelreader.module.base.MYBaseFragment
import com.ixneren.freenovelreader.module.home_page.password.SetPasswordExplainFragment
import com.ixneren.freenovelreader.module.home_page.privacy_novel.PrivacyNovelListFragment
import com.ixneren.freenovelreader.module.home_page.privacy_video.PrivacyVideoListFragment
import com.ixneren.freenovelreader.module.home_page.set_logo.SetLogoFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The vault's home page, shown in the bottom tab screen.
 */
class HomePageFragment : MYBaseFragment<FragmentHomePageBinding, HomePageViewModel>() {

    /**
     * Koin supplies the view model scoped to this fragment and creates it on first access.
     */
    private val vm by viewModel<HomePageViewModel>()

    override fun getViewModel(): HomePageViewModel = vm

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = vm
        binding.page = this
        // viewLifecycleOwner ties LiveData observation to the view's lifetime, so updates stop
        // when the view is destroyed even if the fragment remains.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    override fun isTopBarEnabled(): Boolean = false

    /** The page's entries (fragment_home_page): each opens its screen in a FragmentContainActivity. */
    fun openPrivacyNovel() = Navigator(this).start(PrivacyNovelListFragment::class.java)

    fun openPrivacyVideo() = Navigator(this).start(PrivacyVideoListFragment::class.java)

    fun openSetPassword() = Navigator(this).start(SetPasswordExplainFragment::class.java)

    fun openSetLogo() = Navigator(this).start(SetLogoFragment::class.java)
}
