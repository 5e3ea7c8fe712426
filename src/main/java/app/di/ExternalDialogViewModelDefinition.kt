package app.di

import android.app.Application
import android.os.Bundle
import com.ixneren.freenovelreader.module.external_dialog.ExternalDialogViewModel
import org.koin.core.scope.Scope

class ExternalDialogViewModelDefinition : (Scope, sm.a_2) -> ExternalDialogViewModel {

    /**
     * Casting to a non-null Bundle makes a null parameter throw, so callers must always pass the
     * bundle.
     */
    override fun invoke(scope: Scope, parameters: sm.a_2): ExternalDialogViewModel {
        // First definition parameter is the screen's bundle
        val bundle = parameters.a(Bundle::class) as Bundle
        return ExternalDialogViewModel(
            scope.c(null, Application::class, null) as Application,
            bundle
        )
    }
}
