/*
 * Koin definition body that builds a CalculatorViewModel, needing only the Application resolved
 * from the given scope.
 */
package app.di

import android.app.Application
import com.ixneren.freenovelreader.module.splash.calculator.CalculatorViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 计算器
 */

object CalculatorViewModelFactory : Function2<Scope, DefinitionParameters, CalculatorViewModel> {
    /**
     * Any parameters passed at injection are ignored, and Application must be declared in the
     * graph.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): CalculatorViewModel =
        CalculatorViewModel(
            app = scope.get<Application>()
        )
}
