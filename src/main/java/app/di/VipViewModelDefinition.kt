/*
 * Makes a VipViewModel on each call from the unqualified Application in the scope Koin passes in.
 * The DefinitionParameters argument goes unused.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import android.app.Application
import com.ixneren.freenovelreader.module.mine.vip.VipViewModel
import org.koin.core.scope.Scope

class VipViewModelDefinition : (Scope, DefinitionParameters) -> VipViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): VipViewModel {
        return VipViewModel(
            scope.get(Application::class, null, null) as Application
        )
    }
}
