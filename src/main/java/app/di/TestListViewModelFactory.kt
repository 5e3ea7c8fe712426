/*
 * Builds a TestListViewModel for Koin from the scope's Application plus a Bundle supplied at
 * injection.
 */
package app.di

import android.app.Application
import android.os.Bundle
import com.ixneren.freenovelreader.module.test_tab.test_list.TestListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TestListViewModelFactory : Function2<Scope, DefinitionParameters, TestListViewModel> {
    /**
     * The Bundle passed as args is read by position as the first parameter, so callers must pass
     * it first.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): TestListViewModel =
        TestListViewModel(
            app = scope.get<Application>(),
            args = parametersHolder.component1<Bundle>()
        )
}
