package app.di

import android.app.Application
import com.ixneren.freenovelreader.module.mine.MineViewModel
import org.koin.core.scope.Scope

class MineViewModelDefinition : (Scope, sm.a_2) -> MineViewModel {

    /**
     * Needs no definition parameters, and the Application is its sole constructor argument.
     */
    override fun invoke(scope: Scope, parameters: sm.a_2): MineViewModel {
        return MineViewModel(
            scope.c(null, Application::class, null) as Application
        )
    }
}
