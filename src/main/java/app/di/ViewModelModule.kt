/*
 * Registers twenty-five view models into one Koin module, each keyed by its own class with no
 * qualifier and no secondary types. Each block builds a BeanDefinition in the root scope with
 * Kind.Factory, so Koin builds a new instance per resolution rather than keeping one. The block
 * then adds the definition to the module's definition set and flags it as a view model. The
 * file-level suppression lets this code reach Koin members that are not visible outside the
 * library. AppModules hands this class to module() to produce viewModelModule.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.module.addDefinition
import org.koin.androidx.viewmodel.dsl.setIsViewModel

/**
 * Passed to Koin's module() as the declaration; module() creates the Module and hands it to
 * invoke.
 */
class ViewModelModule : (Module) -> Unit {

    /**
     * The blocks share no state and can be reordered. Keep each class registered only once,
     * because entries are told apart only by class with a null qualifier.
     */
    override fun invoke(module: Module) {
        // Each view model is added as a factory definition and marked as a view model
        BeanDefinition<TestTab2ViewModel>(
            module.rootScope,
            TestTab2ViewModel::class,
            null,
            TestTab2ViewModelFactory,
            Kind.Factory,
            emptyList(),
            module.makeOptions(false)
        ).also { definition ->
            module.definitions.addDefinition(definition)
            // Flagging after addDefinition still reaches the stored entry, because the set holds
            // this same BeanDefinition object.
            definition.setIsViewModel()
        }

        // CalculatorViewModelFactory is passed as a value, not constructed. The same holds for
        // every *Factory entry, while each *Definition entry gets a new instance at its
        // registration.
        BeanDefinition<CalculatorViewModel>(
            module.rootScope,
            CalculatorViewModel::class,
            null,
            CalculatorViewModelFactory,
            Kind.Factory,
            emptyList(),
            module.makeOptions(false)
        ).also { definition ->
            module.definitions.addDefinition(definition)
            definition.setIsViewModel()
        }

        // No secondary types are listed, so this entry answers only a request for
        // SetPasswordViewModel itself, not for a supertype it extends.
        BeanDefinition<SetPasswordViewModel>(
            module.rootScope,
            SetPasswordViewModel::class,
            null,
            SetPasswordViewModelFactory,
            Kind.Factory,
            emptyList(),
            module.makeOptions(false)
        ).also { definition ->
            module.definitions.addDefinition(definition)
            definition.setIsViewModel()
        }

        // Kind.Factory keeps no instance in Koin. Reusing one SetPasswordExplainViewModel per
        // screen is left to the Android ViewModelProvider that Koin's view-model lookup goes
        // through.
        BeanDefinition<SetPasswordExplainViewModel>(
            module.rootScope,
            SetPasswordExplainViewModel::class,
            null,
            SetPasswordExplainViewModelFactory,
            Kind.Factory,
            emptyList(),
            module.makeOptions(false)
        ).also { definition ->
            module.definitions.addDefinition(definition)
            definition.setIsViewModel()
        }

        // module.rootScope places TestTabViewModel in the root scope definition instead of a named
        // scope, like every other entry in this module.
        BeanDefinition<TestTabViewModel>(
            module.rootScope,
            TestTabViewModel::class,
            null,
            TestTabViewModelFactory,
            Kind.Factory,
            emptyList(),
            module.makeOptions(false)
        ).also { definition ->
            module.definitions.addDefinition(definition)
            definition.setIsViewModel()
        }

        // BottomTabViewModel follows the same shape: null qualifier, factory kind, no secondary
        // types, and options from makeOptions(false).
        BeanDefinition<BottomTabViewModel>(
            module.rootScope,
            BottomTabViewModel::class,
            null,
            BottomTabViewModelFactory,
            Kind.Factory,
            emptyList(),
            module.makeOptions(false)
        ).also { definition ->
            module.definitions.addDefinition(definition)
            definition.setIsViewModel()
        }

        // TestListViewModelFactory is the value Koin runs for TestListViewModel, using the scope
        // and parameters of the resolving call.
        BeanDefinition<TestListViewModel>(
            module.rootScope,
            TestListViewModel::class,
            null,
            TestListViewModelFactory,
            Kind.Factory,
            emptyList(),
            module.makeOptions(false)
        ).also { definition ->
            module.definitions.addDefinition(definition)
            definition.setIsViewModel()
        }

        // TestViewModel has its own entry separate from TestListViewModel, so each class resolves
        // to its own factory value.
        BeanDefinition<TestViewModel>(
            module.rootScope,
            TestViewModel::class,
            null,
            TestViewModelFactory,
            Kind.Factory,
            emptyList(),
            module.makeOptions(false)
        ).also { definition ->
            module.definitions.addDefinition(definition)
            definition.setIsViewModel()
        }

        // From here through ExternalDialogViewModel, each entry uses a fresh *Definition object
        // from this package. VipViewModelDefinition reads only the Application from the resolving
        // scope.
        BeanDefinition<VipViewModel>(
            module.rootScope,
            VipViewModel::class,
            null,
            VipViewModelDefinition(),
            Kind.Factory,
            emptyList(),
            module.makeOptions(false)
        ).also { definition ->
            module.definitions.addDefinition(definition)
            definition.setIsViewModel()
        }

        // HomePageViewModelDefinition likewise needs only the Application, so HomePageViewModel
        // resolves without any parameters.
        BeanDefinition<HomePageViewModel>(
            module.rootScope,
            HomePageViewModel::class,
            null,
            HomePageViewModelDefinition(),
            Kind.Factory,
            emptyList(),
            module.makeOptions(false)
        ).also { definition ->
            module.definitions.addDefinition(definition)
            definition.setIsViewModel()
        }

        // MineViewModelDefinition also builds from the Application alone, and it ignores any
        // parameters given at resolution.
        BeanDefinition<MineViewModel>(
            module.rootScope,
            MineViewModel::class,
            null,
            MineViewModelDefinition(),
            Kind.Factory,
            emptyList(),
            module.makeOptions(false)
        ).also { definition ->
            module.definitions.addDefinition(definition)
            definition.setIsViewModel()
        }

        // HomeTabViewModel resolves the same way, from the Application in the scope Koin passes to
        // the definition.
        BeanDefinition<HomeTabViewModel>(
            module.rootScope,
            HomeTabViewModel::class,
            null,
            HomeTabViewModelDefinition(),
            Kind.Factory,
            emptyList(),
            module.makeOptions(false)
        ).also { definition ->
            module.definitions.addDefinition(definition)
            definition.setIsViewModel()
        }

        // VideoPlayerViewModel differs: callers must pass a Bundle when resolving it. Its
        // definition casts the Bundle found in the parameters and throws when there is none.
        BeanDefinition<VideoPlayerViewModel>(
            module.rootScope,
            VideoPlayerViewModel::class,
            null,
            VideoPlayerViewModelDefinition(),
            Kind.Factory,
            emptyList(),
            module.makeOptions(false)
        ).also { definition ->
            module.definitions.addDefinition(definition)
            definition.setIsViewModel()
        }

        // PrivacyVideoListViewModel needs no parameters; unlike the player entry just above, its
        // definition takes only the Application.
        BeanDefinition<PrivacyVideoListViewModel>(
            module.rootScope,
            PrivacyVideoListViewModel::class,
            null,
            PrivacyVideoListViewModelDefinition(),
            Kind.Factory,
            emptyList(),
            module.makeOptions(false)
        ).also { definition ->
            module.definitions.addDefinition(definition)
            definition.setIsViewModel()
        }

        // ExternalDialogViewModel, like VideoPlayerViewModel, needs a Bundle among the resolution
        // parameters, or the cast in its definition throws.
        BeanDefinition<ExternalDialogViewModel>(
            module.rootScope,
            ExternalDialogViewModel::class,
            null,
            ExternalDialogViewModelDefinition(),
            Kind.Factory,
            emptyList(),
            module.makeOptions(false)
        ).also { definition ->
            module.definitions.addDefinition(definition)
            definition.setIsViewModel()
        }

        // SetLogoViewModel goes back to a factory value passed without construction, as does every
        // entry after it.
        BeanDefinition<SetLogoViewModel>(
            module.rootScope,
            SetLogoViewModel::class,
            null,
            SetLogoViewModelFactory,
            Kind.Factory,
            emptyList(),
            module.makeOptions(false)
        ).also { definition ->
            module.definitions.addDefinition(definition)
            definition.setIsViewModel()
        }
        // ReaderHomeTabViewModel is a separate class from HomeTabViewModel, so the two class-keyed
        // entries do not clash.
        BeanDefinition<ReaderHomeTabViewModel>(
            module.rootScope,
            ReaderHomeTabViewModel::class,
            null,
            ReaderHomeTabViewModelFactory,
            Kind.Factory,
            emptyList(),
            module.makeOptions(false)
        ).also { definition ->
            module.definitions.addDefinition(definition)
            definition.setIsViewModel()
        }

        // ReaderHomeViewModel, ReaderListViewModel and ReaderDetailViewModel share the tab1
        // package, but each has its own entry keyed by its own class.
        BeanDefinition<ReaderHomeViewModel>(
            module.rootScope,
            ReaderHomeViewModel::class,
            null,
            ReaderHomeViewModelFactory,
            Kind.Factory,
            emptyList(),
            module.makeOptions(false)
        ).also { definition ->
            module.definitions.addDefinition(definition)
            definition.setIsViewModel()
        }

        // ReaderListViewModelFactory is the only source Koin uses for ReaderListViewModel, since
        // no other entry here names that class.
        BeanDefinition<ReaderListViewModel>(
            module.rootScope,
            ReaderListViewModel::class,
            null,
            ReaderListViewModelFactory,
            Kind.Factory,
            emptyList(),
            module.makeOptions(false)
        ).also { definition ->
            module.definitions.addDefinition(definition)
            definition.setIsViewModel()
        }

        // PrivacyNovelListViewModel sits among the reader entries, but its position has no effect
        // on how it resolves.
        BeanDefinition<PrivacyNovelListViewModel>(
            module.rootScope,
            PrivacyNovelListViewModel::class,
            null,
            PrivacyNovelListViewModelFactory,
            Kind.Factory,
            emptyList(),
            module.makeOptions(false)
        ).also { definition ->
            module.definitions.addDefinition(definition)
            definition.setIsViewModel()
        }

        // Removing this entry makes Koin lookups for ReaderDetailViewModel fail with no fallback,
        // because no other entry here lists that class.
        BeanDefinition<ReaderDetailViewModel>(
            module.rootScope,
            ReaderDetailViewModel::class,
            null,
            ReaderDetailViewModelFactory,
            Kind.Factory,
            emptyList(),
            module.makeOptions(false)
        ).also { definition ->
            module.definitions.addDefinition(definition)
            definition.setIsViewModel()
        }

        // ReaderIntroViewModel from tab3 and ReaderMineViewModel from tab4 are each registered
        // once, keyed by class with a null qualifier.
        BeanDefinition<ReaderIntroViewModel>(
            module.rootScope,
            ReaderIntroViewModel::class,
            null,
            ReaderIntroViewModelFactory,
            Kind.Factory,
            emptyList(),
            module.makeOptions(false)
        ).also { definition ->
            module.definitions.addDefinition(definition)
            definition.setIsViewModel()
        }

        BeanDefinition<ReaderMineViewModel>(
            module.rootScope,
            ReaderMineViewModel::class,
            null,
            ReaderMineViewModelFactory,
            Kind.Factory,
            emptyList(),
            module.makeOptions(false)
        ).also { definition ->
            module.definitions.addDefinition(definition)
            definition.setIsViewModel()
        }
        // ReaderBookViewModel and ReaderInputViewModel come from tab2 but are listed after tab4;
        // this order has no bearing on resolution.
        BeanDefinition<ReaderBookViewModel>(
            module.rootScope,
            ReaderBookViewModel::class,
            null,
            ReaderBookViewModelFactory,
            Kind.Factory,
            emptyList(),
            module.makeOptions(false)
        ).also { definition ->
            module.definitions.addDefinition(definition)
            definition.setIsViewModel()
        }

        // To add a view model, copy one block, swap in the class and its factory, and keep the
        // setIsViewModel call.
        BeanDefinition<ReaderInputViewModel>(
            module.rootScope,
            ReaderInputViewModel::class,
            null,
            ReaderInputViewModelFactory,
            Kind.Factory,
            emptyList(),
            module.makeOptions(false)
        ).also { definition ->
            module.definitions.addDefinition(definition)
            definition.setIsViewModel()
        }
    }
}
