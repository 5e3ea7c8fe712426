package app.di

import android.app.Application
import com.ixneren.freenovelreader.module.test_tab.TestTabViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TestTabViewModelFactory : Function2<Scope, ParametersHolder, TestTabViewModel> {
    /**
     * Returns a fresh view model per call, and any parameters passed in are unused.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TestTabViewModel =
        TestTabViewModel(
            application = scope.get<Application>()
        )
}
