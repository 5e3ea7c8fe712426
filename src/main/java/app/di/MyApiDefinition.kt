package app.di

import com.ixneren.freenovelreader.data.net.RetrofitServiceProvider
import com.ixneren.freenovelreader.data.net.MyApi
import org.koin.core.scope.Scope

class MyApiDefinition : (Scope, sm.a_2) -> MyApi {

    /**
     * Scope and parameters are unused, and under Kind.Single this runs once per container.
     */
    override fun invoke(scope: Scope, parameters: sm.a_2): MyApi {
        return RetrofitServiceProvider().getMyApi()
    }
}
