/*
 * Koin definition body that creates a ReaderHomeTabViewModel around the Application held in the
 * scope.
 */
package app.di

import android.app.Application
import com.ixneren.freenovelreader.module.reader.home_tab.ReaderHomeTabViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReaderHomeTabViewModelFactory :
    Function2<Scope, DefinitionParameters, ReaderHomeTabViewModel> {
    /**
     * Fails with Koin's resolution error if no Application is declared, and parameters are
     * ignored.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ReaderHomeTabViewModel =
        ReaderHomeTabViewModel(
            app = scope.get<Application>()
        )
}
