package app.di

import android.app.Application
import com.ixneren.freenovelreader.module.reader.home_page.tab1.ReaderListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReaderListViewModelFactory :
    Function2<Scope, ParametersHolder, ReaderListViewModel> {
    /**
     * Needs only the Application from the scope, and any parameters passed in are unused.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ReaderListViewModel =
        ReaderListViewModel(
            application = scope.get<Application>()
        )
}
