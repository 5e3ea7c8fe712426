package app.di

import com.ixneren.freenovelreader.module.external_dialog.ExternalDialogViewModel
import com.ixneren.freenovelreader.module.home_page.HomePageViewModel
import com.ixneren.freenovelreader.module.home_page.password.SetPasswordExplainViewModel
import com.ixneren.freenovelreader.module.home_page.password.SetPasswordViewModel
import com.ixneren.freenovelreader.module.home_page.privacy_novel.PrivacyNovelListViewModel
import com.ixneren.freenovelreader.module.home_page.privacy_video.PrivacyVideoListViewModel
import com.ixneren.freenovelreader.module.home_page.privacy_video.video_player.VideoPlayerViewModel
import com.ixneren.freenovelreader.module.home_page.set_logo.SetLogoViewModel
import com.ixneren.freenovelreader.module.home_tab.HomeTabViewModel
import com.ixneren.freenovelreader.module.mine.MineViewModel
import com.ixneren.freenovelreader.module.mine.vip.VipViewModel
import com.ixneren.freenovelreader.module.reader.home_page.tab1.ReaderDetailViewModel
import com.ixneren.freenovelreader.module.reader.home_page.tab1.ReaderHomeViewModel
import com.ixneren.freenovelreader.module.reader.home_page.tab1.ReaderListViewModel
import com.ixneren.freenovelreader.module.reader.home_page.tab2.ReaderBookViewModel
import com.ixneren.freenovelreader.module.reader.home_page.tab2.ReaderInputViewModel
import com.ixneren.freenovelreader.module.reader.home_page.tab3.ReaderIntroViewModel
import com.ixneren.freenovelreader.module.reader.home_page.tab4.ReaderMineViewModel
import com.ixneren.freenovelreader.module.reader.home_tab.ReaderHomeTabViewModel
import com.ixneren.freenovelreader.module.splash.calculator.CalculatorViewModel
import com.ixneren.freenovelreader.module.tab.BottomTabViewModel
import com.ixneren.freenovelreader.module.test_tab.TestTab2ViewModel
import com.ixneren.freenovelreader.module.test_tab.TestTabViewModel
import com.ixneren.freenovelreader.module.test_tab.test_list.TestListViewModel
import com.ixneren.freenovelreader.module.test_tab.test_list.test.TestViewModel
import org.koin.core.definition.Kind

class ViewModelModule : (rm.a_2) -> Unit {

    /**
     * Every entry uses Kind.Factory, so each resolution from Koin builds a new instance.
     */
    override fun invoke(module: rm.a_2) {
        // Each view model is added as a factory definition and marked as a view model
        om.a_2<TestTab2ViewModel>(
            module.a,
            TestTab2ViewModel::class,
            TestTab2ViewModelFactory(),
            Kind.Factory,
            emptyList(),
            module.a(false)
        ).also { definition ->
            rm.b_2.a(module.d, definition)
            km.a_2.a(definition)
        }

        om.a_2<CalculatorViewModel>(
            module.a,
            CalculatorViewModel::class,
            CalculatorViewModelFactory(),
            Kind.Factory,
            emptyList(),
            module.a(false)
        ).also { definition ->
            rm.b_2.a(module.d, definition)
            km.a_2.a(definition)
        }

        om.a_2<SetPasswordViewModel>(
            module.a,
            SetPasswordViewModel::class,
            SetPasswordViewModelFactory(),
            Kind.Factory,
            emptyList(),
            module.a(false)
        ).also { definition ->
            rm.b_2.a(module.d, definition)
            km.a_2.a(definition)
        }

        om.a_2<SetPasswordExplainViewModel>(
            module.a,
            SetPasswordExplainViewModel::class,
            SetPasswordExplainViewModelFactory(),
            Kind.Factory,
            emptyList(),
            module.a(false)
        ).also { definition ->
            rm.b_2.a(module.d, definition)
            km.a_2.a(definition)
        }

        om.a_2<TestTabViewModel>(
            module.a,
            TestTabViewModel::class,
            TestTabViewModelFactory(),
            Kind.Factory,
            emptyList(),
            module.a(false)
        ).also { definition ->
            rm.b_2.a(module.d, definition)
            km.a_2.a(definition)
        }

        om.a_2<BottomTabViewModel>(
            module.a,
            BottomTabViewModel::class,
            BottomTabViewModelFactory(),
            Kind.Factory,
            emptyList(),
            module.a(false)
        ).also { definition ->
            rm.b_2.a(module.d, definition)
            km.a_2.a(definition)
        }

        om.a_2<TestListViewModel>(
            module.a,
            TestListViewModel::class,
            TestListViewModelFactory(),
            Kind.Factory,
            emptyList(),
            module.a(false)
        ).also { definition ->
            rm.b_2.a(module.d, definition)
            km.a_2.a(definition)
        }

        om.a_2<TestViewModel>(
            module.a,
            TestViewModel::class,
            TestViewModelFactory(),
            Kind.Factory,
            emptyList(),
            module.a(false)
        ).also { definition ->
            rm.b_2.a(module.d, definition)
            km.a_2.a(definition)
        }

        // VipViewModelDefinition never reads the definition parameters, so callers need pass none.
        om.a_2<VipViewModel>(
            module.a,
            VipViewModel::class,
            VipViewModelDefinition(),
            Kind.Factory,
            emptyList(),
            module.a(false)
        ).also { definition ->
            rm.b_2.a(module.d, definition)
            km.a_2.a(definition)
        }

        // HomePageViewModelDefinition ignores definition parameters and passes only the
        // Application.
        om.a_2<HomePageViewModel>(
            module.a,
            HomePageViewModel::class,
            HomePageViewModelDefinition(),
            Kind.Factory,
            emptyList(),
            module.a(false)
        ).also { definition ->
            rm.b_2.a(module.d, definition)
            km.a_2.a(definition)
        }

        // MineViewModelDefinition likewise reads no definition parameters.
        om.a_2<MineViewModel>(
            module.a,
            MineViewModel::class,
            MineViewModelDefinition(),
            Kind.Factory,
            emptyList(),
            module.a(false)
        ).also { definition ->
            rm.b_2.a(module.d, definition)
            km.a_2.a(definition)
        }

        // HomeTabViewModelDefinition reads no definition parameters.
        om.a_2<HomeTabViewModel>(
            module.a,
            HomeTabViewModel::class,
            HomeTabViewModelDefinition(),
            Kind.Factory,
            emptyList(),
            module.a(false)
        ).also { definition ->
            rm.b_2.a(module.d, definition)
            km.a_2.a(definition)
        }

        // Callers must supply a Bundle parameter. VideoPlayerViewModelDefinition casts it to a
        // non-null Bundle, so a missing or null bundle fails on every request.
        om.a_2<VideoPlayerViewModel>(
            module.a,
            VideoPlayerViewModel::class,
            VideoPlayerViewModelDefinition(),
            Kind.Factory,
            emptyList(),
            module.a(false)
        ).also { definition ->
            rm.b_2.a(module.d, definition)
            km.a_2.a(definition)
        }

        // PrivacyVideoListViewModelDefinition needs no parameters.
        om.a_2<PrivacyVideoListViewModel>(
            module.a,
            PrivacyVideoListViewModel::class,
            PrivacyVideoListViewModelDefinition(),
            Kind.Factory,
            emptyList(),
            module.a(false)
        ).also { definition ->
            rm.b_2.a(module.d, definition)
            km.a_2.a(definition)
        }

        // The same rule applies here: ExternalDialogViewModelDefinition needs a non-null Bundle
        // parameter, or the cast throws.
        om.a_2<ExternalDialogViewModel>(
            module.a,
            ExternalDialogViewModel::class,
            ExternalDialogViewModelDefinition(),
            Kind.Factory,
            emptyList(),
            module.a(false)
        ).also { definition ->
            rm.b_2.a(module.d, definition)
            km.a_2.a(definition)
        }

        om.a_2<SetLogoViewModel>(
            module.a,
            SetLogoViewModel::class,
            SetLogoViewModelFactory(),
            Kind.Factory,
            emptyList(),
            module.a(false)
        ).also { definition ->
            rm.b_2.a(module.d, definition)
            km.a_2.a(definition)
        }
        om.a_2<ReaderHomeTabViewModel>(
            module.a,
            ReaderHomeTabViewModel::class,
            ReaderHomeTabViewModelFactory(),
            Kind.Factory,
            emptyList(),
            module.a(false)
        ).also { definition ->
            rm.b_2.a(module.d, definition)
            km.a_2.a(definition)
        }

        om.a_2<ReaderHomeViewModel>(
            module.a,
            ReaderHomeViewModel::class,
            ReaderHomeViewModelFactory(),
            Kind.Factory,
            emptyList(),
            module.a(false)
        ).also { definition ->
            rm.b_2.a(module.d, definition)
            km.a_2.a(definition)
        }

        om.a_2<ReaderListViewModel>(
            module.a,
            ReaderListViewModel::class,
            ReaderListViewModelFactory(),
            Kind.Factory,
            emptyList(),
            module.a(false)
        ).also { definition ->
            rm.b_2.a(module.d, definition)
            km.a_2.a(definition)
        }

        om.a_2<PrivacyNovelListViewModel>(
            module.a,
            PrivacyNovelListViewModel::class,
            PrivacyNovelListViewModelFactory(),
            Kind.Factory,
            emptyList(),
            module.a(false)
        ).also { definition ->
            rm.b_2.a(module.d, definition)
            km.a_2.a(definition)
        }

        om.a_2<ReaderDetailViewModel>(
            module.a,
            ReaderDetailViewModel::class,
            ReaderDetailViewModelFactory(),
            Kind.Factory,
            emptyList(),
            module.a(false)
        ).also { definition ->
            rm.b_2.a(module.d, definition)
            km.a_2.a(definition)
        }

        om.a_2<ReaderIntroViewModel>(
            module.a,
            ReaderIntroViewModel::class,
            ReaderIntroViewModelFactory(),
            Kind.Factory,
            emptyList(),
            module.a(false)
        ).also { definition ->
            rm.b_2.a(module.d, definition)
            km.a_2.a(definition)
        }

        om.a_2<ReaderMineViewModel>(
            module.a,
            ReaderMineViewModel::class,
            ReaderMineViewModelFactory(),
            Kind.Factory,
            emptyList(),
            module.a(false)
        ).also { definition ->
            rm.b_2.a(module.d, definition)
            km.a_2.a(definition)
        }
        om.a_2<ReaderBookViewModel>(
            module.a,
            ReaderBookViewModel::class,
            ReaderBookViewModelFactory(),
            Kind.Factory,
            emptyList(),
            module.a(false)
        ).also { definition ->
            rm.b_2.a(module.d, definition)
            km.a_2.a(definition)
        }

        om.a_2<ReaderInputViewModel>(
            module.a,
            ReaderInputViewModel::class,
            ReaderInputViewModelFactory(),
            Kind.Factory,
            emptyList(),
            module.a(false)
        ).also { definition ->
            rm.b_2.a(module.d, definition)
            km.a_2.a(definition)
        }
    }
}
