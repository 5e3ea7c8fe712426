/*
 * Constructs an ExternalDialogViewModel on each Koin request, pairing the Application looked up in
 * the resolving scope with a Bundle drawn from the request parameters. The caller must supply that
 * Bundle, because a null result from getOrNull makes the cast throw.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import android.app.Application
import android.os.Bundle
import com.ixneren.freenovelreader.module.external_dialog.ExternalDialogViewModel
import org.koin.core.scope.Scope

class ExternalDialogViewModelDefinition : (Scope, DefinitionParameters) -> ExternalDialogViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ExternalDialogViewModel {
        // First definition parameter is the screen's bundle
        val bundle = parameters.getOrNull(Bundle::class) as Bundle
        // The Application is resolved from the scope Koin passes in, with no qualifier.
        return ExternalDialogViewModel(
            scope.get(Application::class, null, null) as Application,
            bundle
        )
    }
}
