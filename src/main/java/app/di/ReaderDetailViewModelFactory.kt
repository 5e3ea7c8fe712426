/*
 * Builds a ReaderDetailViewModel for Koin from the Application found in the given scope.
 */
package app.di

import android.app.Application
import com.ixneren.freenovelreader.module.reader.home_page.tab1.ReaderDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReaderDetailViewModelFactory :
    Function2<Scope, DefinitionParameters, ReaderDetailViewModel> {
    /**
     * The parameters holder is unused, so callers need pass nothing at injection.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ReaderDetailViewModel =
        ReaderDetailViewModel(
            app = scope.get<Application>()
        )
}
