/*
 * Koin definition body that builds the SetLogoViewModel, handing it the Application resolved from
 * the given scope.
 */
package app.di

import android.app.Application
import com.ixneren.freenovelreader.module.home_page.set_logo.SetLogoViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 设置Logo数据
 */

object SetLogoViewModelFactory : Function2<Scope, DefinitionParameters, SetLogoViewModel> {
    /**
     * Injection parameters are not read, and each call returns a new instance.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): SetLogoViewModel =
        SetLogoViewModel(
            app = scope.get<Application>()
        )
}
