/*
 * Koin definition body for SetPasswordViewModel; unlike most factories here, it also needs a
 * Bundle passed in at injection.
 */
package app.di

import android.app.Application
import android.os.Bundle
import com.ixneren.freenovelreader.module.home_page.password.SetPasswordViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 设置密码ViewModel
 */

object SetPasswordViewModelFactory : Function2<Scope, DefinitionParameters, SetPasswordViewModel> {
    /**
     * The Bundle must be the first injection parameter, because component1 reads it by position.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): SetPasswordViewModel =
        SetPasswordViewModel(
            app = scope.get<Application>(),
            arguments = parametersHolder.component1<Bundle>()
        )
}
