/*
 * Koin definition body that creates a TestTab2ViewModel from the Application in the given scope.
 */
package app.di

import android.app.Application
import com.ixneren.freenovelreader.module.test_tab.TestTab2ViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TestTab2ViewModelFactory : Function2<Scope, DefinitionParameters, TestTab2ViewModel> {
    /**
     * Parameters are ignored, and each call returns a new instance.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): TestTab2ViewModel =
        TestTab2ViewModel(
            app = scope.get<Application>()
        )
}
