/*
 * Koin definition body that builds a PrivacyNovelListViewModel, supplying the Application resolved
 * from the scope it is invoked with.
 */
package app.di

import android.app.Application
import com.ixneren.freenovelreader.module.home_page.privacy_novel.PrivacyNovelListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 隐私小说页面的数据
 */

object PrivacyNovelListViewModelFactory :
    Function2<Scope, DefinitionParameters, PrivacyNovelListViewModel> {

    /**
     * Injection parameters go unused here, and each call returns a new instance.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): PrivacyNovelListViewModel =
        PrivacyNovelListViewModel(
            app = scope.get<Application>()
        )
}
