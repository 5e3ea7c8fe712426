package app.di

import android.app.Application
import com.ixneren.freenovelreader.module.home_page.HomePageViewModel
import org.koin.core.scope.Scope

class HomePageViewModelDefinition : (Scope, sm.a_2) -> HomePageViewModel {

    /**
     * Ignores parameters, and a null or non-Application scope result makes the cast throw.
     */
    override fun invoke(scope: Scope, parameters: sm.a_2): HomePageViewModel {
        return HomePageViewModel(
            scope.c(null, Application::class, null) as Application
        )
    }
}
