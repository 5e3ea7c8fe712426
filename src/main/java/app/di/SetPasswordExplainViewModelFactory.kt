/*
 * Koin definition body that builds the SetPasswordExplainViewModel, passing it the Application
 * resolved from the scope it is invoked with.
 */
package app.di

import android.app.Application
import com.ixneren.freenovelreader.module.home_page.password.SetPasswordExplainViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 密码说明
 */

object SetPasswordExplainViewModelFactory : Function2<Scope, DefinitionParameters, SetPasswordExplainViewModel> {
    /**
     * No injection parameters are read, and each call returns a new instance.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): SetPasswordExplainViewModel =
        SetPasswordExplainViewModel(
            app = scope.get<Application>()
        )
}
