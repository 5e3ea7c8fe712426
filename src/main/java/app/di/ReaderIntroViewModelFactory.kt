/*
 * Builds a ReaderIntroViewModel for Koin, and its only dependency is the Application resolved from
 * the scope.
 */
package app.di

import android.app.Application
import com.ixneren.freenovelreader.module.reader.home_page.tab3.ReaderIntroViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReaderIntroViewModelFactory :Function2<Scope, DefinitionParameters, ReaderIntroViewModel> {
    /**
     * Parameters passed at injection, if any, are ignored.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ReaderIntroViewModel =
        ReaderIntroViewModel(
            app = scope.get<Application>()
        )
}
