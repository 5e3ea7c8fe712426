/*
 * Koin definition body that constructs a ReaderInputViewModel from the scope's Application.
 */
package app.di

import android.app.Application
import com.ixneren.freenovelreader.module.reader.home_page.tab2.ReaderInputViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReaderInputViewModelFactory :Function2<Scope, DefinitionParameters, ReaderInputViewModel> {
    /**
     * Nothing is taken from the parameters holder, and a fresh instance is returned on every call.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ReaderInputViewModel =
        ReaderInputViewModel(
            app = scope.get<Application>()
        )
}
