/*
 * Koin definition that makes a new HomePageViewModel each time it runs. It hands the view model
 * the Application resolved, without a qualifier, from the calling scope, and it ignores any
 * parameters.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import android.app.Application
import com.ixneren.freenovelreader.module.home_page.HomePageViewModel
import org.koin.core.scope.Scope

class HomePageViewModelDefinition : (Scope, DefinitionParameters) -> HomePageViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): HomePageViewModel {
        return HomePageViewModel(
            scope.get(Application::class, null, null) as Application
        )
    }
}
