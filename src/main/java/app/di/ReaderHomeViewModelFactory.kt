package app.di

import android.app.Application
import com.ixneren.freenovelreader.module.reader.home_page.tab1.ReaderHomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReaderHomeViewModelFactory :
    Function2<Scope, ParametersHolder, ReaderHomeViewModel> {
    /**
     * Returns a fresh view model per call, and any parameters passed in are unused.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ReaderHomeViewModel =
        ReaderHomeViewModel(
            application = scope.get<Application>()
        )
}
