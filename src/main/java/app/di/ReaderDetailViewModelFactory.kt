package app.di

import android.app.Application
import com.ixneren.freenovelreader.module.reader.home_page.tab1.ReaderDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Holds no state, so one shared instance can serve every lookup.
 */
object ReaderDetailViewModelFactory :
    Function2<Scope, ParametersHolder, ReaderDetailViewModel> {
    /**
     * Any parameters passed in are unused; only Application is resolved.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ReaderDetailViewModel =
        ReaderDetailViewModel(
            application = scope.get<Application>()
        )
}
