/*
 * Creates a PrivacyVideoListViewModel whenever Koin runs this definition, and needs only the
 * Application from the resolving scope. If no Application is registered there, the Koin lookup
 * fails.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import android.app.Application
import com.ixneren.freenovelreader.module.home_page.privacy_video.PrivacyVideoListViewModel
import org.koin.core.scope.Scope

class PrivacyVideoListViewModelDefinition : (Scope, DefinitionParameters) -> PrivacyVideoListViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): PrivacyVideoListViewModel {
        return PrivacyVideoListViewModel(
            scope.get(Application::class, null, null) as Application
        )
    }
}
