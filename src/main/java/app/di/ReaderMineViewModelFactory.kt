/*
 * Builds a ReaderMineViewModel for Koin from the Application held in the scope.
 */
package app.di

import android.app.Application
import com.ixneren.freenovelreader.module.reader.home_page.tab4.ReaderMineViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReaderMineViewModelFactory :Function2<Scope, DefinitionParameters, ReaderMineViewModel> {
    /**
     * Resolution fails if Application is not declared in the graph, and parameters are ignored.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ReaderMineViewModel =
        ReaderMineViewModel(
            app = scope.get<Application>()
        )
}
