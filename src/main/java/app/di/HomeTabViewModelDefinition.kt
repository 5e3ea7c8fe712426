package app.di

import android.app.Application
import com.ixneren.freenovelreader.module.home_tab.HomeTabViewModel
import org.koin.core.scope.Scope

class HomeTabViewModelDefinition : (Scope, sm.a_2) -> HomeTabViewModel {

    /**
     * Parameters are ignored, and a null scope result makes the Application cast throw.
     */
    override fun invoke(scope: Scope, parameters: sm.a_2): HomeTabViewModel {
        return HomeTabViewModel(
            scope.c(null, Application::class, null) as Application
        )
    }
}
