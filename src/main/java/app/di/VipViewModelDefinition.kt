package app.di

import android.app.Application
import com.ixneren.freenovelreader.module.mine.vip.VipViewModel
import org.koin.core.scope.Scope

class VipViewModelDefinition : (Scope, sm.a_2) -> VipViewModel {

    /**
     * Definition parameters are unused, and the only constructor argument comes from the scope.
     */
    override fun invoke(scope: Scope, parameters: sm.a_2): VipViewModel {
        return VipViewModel(
            scope.c(null, Application::class, null) as Application
        )
    }
}
