/*
 * Koin definition body for TestViewModel that combines two scope dependencies, Application and
 * MyApi, with a Bundle given as the first injection parameter.
 */
package app.di

import android.app.Application
import android.os.Bundle
import com.ixneren.freenovelreader.data.net.MyApi
import com.ixneren.freenovelreader.module.test_tab.test_list.test.TestViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TestViewModelFactory : Function2<Scope, DefinitionParameters, TestViewModel> {
    /**
     * Both Application and MyApi must be declared in the graph, or resolution fails before
     * construction.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): TestViewModel =
        TestViewModel(
            app = scope.get<Application>(),
            api = scope.get<MyApi>(),
            args = parametersHolder.component1<Bundle>()
        )
}
