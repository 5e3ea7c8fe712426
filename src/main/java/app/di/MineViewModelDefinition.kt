/*
 * Supplies MineViewModel to Koin: each call constructs one with the Application fetched from the
 * given scope, using no qualifier and no parameters.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import android.app.Application
import com.ixneren.freenovelreader.module.mine.MineViewModel
import org.koin.core.scope.Scope

class MineViewModelDefinition : (Scope, DefinitionParameters) -> MineViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): MineViewModel {
        return MineViewModel(
            scope.get(Application::class, null, null) as Application
        )
    }
}
