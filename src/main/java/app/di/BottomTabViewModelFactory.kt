/*
 * Koin definition body that builds a BottomTabViewModel from the Application held in the scope it
 * is invoked with.
 */
package app.di

import android.app.Application
import com.ixneren.freenovelreader.module.tab.BottomTabViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BottomTabViewModelFactory : Function2<Scope, DefinitionParameters, BottomTabViewModel> {
    /**
     * Parameters are ignored, and resolution fails if no Application is declared in the graph.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): BottomTabViewModel =
        BottomTabViewModel(
            app = scope.get<Application>()
        )
}
