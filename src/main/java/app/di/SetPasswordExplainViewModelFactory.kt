package app.di

import android.app.Application
import com.ixneren.freenovelreader.module.home_page.password.SetPasswordExplainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * 密码说明
 */

object SetPasswordExplainViewModelFactory : Function2<Scope, ParametersHolder, SetPasswordExplainViewModel> {
    /**
     * Returns a fresh view model per call and needs only the Application from the Koin scope.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SetPasswordExplainViewModel =
        SetPasswordExplainViewModel(
            application = scope.get<Application>()
        )
}
