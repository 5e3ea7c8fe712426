/*
 * Koin definition body creating a ReaderListViewModel with the Application taken from the given
 * scope.
 */
package app.di

import android.app.Application
import com.ixneren.freenovelreader.module.reader.home_page.tab1.ReaderListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReaderListViewModelFactory :
    Function2<Scope, DefinitionParameters, ReaderListViewModel> {
    /**
     * The parameters holder is not used, so injection sites need supply none.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ReaderListViewModel =
        ReaderListViewModel(
            app = scope.get<Application>()
        )
}
