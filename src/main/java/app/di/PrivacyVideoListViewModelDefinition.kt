package app.di

import android.app.Application
import com.ixneren.freenovelreader.module.home_page.privacy_video.PrivacyVideoListViewModel
import org.koin.core.scope.Scope

class PrivacyVideoListViewModelDefinition : (Scope, sm.a_2) -> PrivacyVideoListViewModel {

    /**
     * Reads no definition parameters, so it can be resolved without passing any.
     */
    override fun invoke(scope: Scope, parameters: sm.a_2): PrivacyVideoListViewModel {
        return PrivacyVideoListViewModel(
            scope.c(null, Application::class, null) as Application
        )
    }
}
