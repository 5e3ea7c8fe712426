/*
 * Builds a ReaderHomeViewModel for Koin, taking the Application from the scope it is invoked with.
 */
package app.di

import android.app.Application
import com.ixneren.freenovelreader.module.reader.home_page.tab1.ReaderHomeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReaderHomeViewModelFactory :
    Function2<Scope, DefinitionParameters, ReaderHomeViewModel> {
    /**
     * Each call creates a new instance, and parameters are not read.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ReaderHomeViewModel =
        ReaderHomeViewModel(
            app = scope.get<Application>()
        )
}
