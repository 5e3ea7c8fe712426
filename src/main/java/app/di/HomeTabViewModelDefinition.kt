/*
 * Builds a HomeTabViewModel on each Koin resolution from the Application found in the resolving
 * scope. Definition parameters are accepted but never read.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import android.app.Application
import com.ixneren.freenovelreader.module.home_tab.HomeTabViewModel
import org.koin.core.scope.Scope

class HomeTabViewModelDefinition : (Scope, DefinitionParameters) -> HomeTabViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): HomeTabViewModel {
        return HomeTabViewModel(
            scope.get(Application::class, null, null) as Application
        )
    }
}
