/*
 * Builds a TestTabViewModel for Koin using only the Application resolved from the scope.
 */
package app.di

import android.app.Application
import com.ixneren.freenovelreader.module.test_tab.TestTabViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TestTabViewModelFactory : Function2<Scope, DefinitionParameters, TestTabViewModel> {
    /**
     * Any injection parameters go unused, and a fresh instance is returned each time.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): TestTabViewModel =
        TestTabViewModel(
            app = scope.get<Application>()
        )
}
