/*
 * Koin definition body for ReaderBookViewModel; as a Function2 it can be passed where Koin expects
 * a definition lambda.
 */
package app.di

import android.app.Application
import com.ixneren.freenovelreader.module.reader.home_page.tab2.ReaderBookViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReaderBookViewModelFactory :Function2<Scope, DefinitionParameters, ReaderBookViewModel> {
    /**
     * Only the scope's Application is used, and parameters are ignored.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ReaderBookViewModel =
        ReaderBookViewModel(
            app = scope.get<Application>()
        )
}
