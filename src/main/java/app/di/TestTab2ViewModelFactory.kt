package app.di

import android.app.Application
import com.ixneren.freenovelreader.module.test_tab.TestTab2ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TestTab2ViewModelFactory : Function2<Scope, ParametersHolder, TestTab2ViewModel> {
    /**
     * Returns a fresh view model per call, and any parameters passed in are unused.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TestTab2ViewModel =
        TestTab2ViewModel(
            application = scope.get<Application>()
        )
}
