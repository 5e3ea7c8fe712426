/*
 * Supplies MyApi to Koin by building a fresh RetrofitServiceProvider on each call. NetworkModule
 * registers this as a single, so Koin keeps the first result.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import com.ixneren.freenovelreader.data.net.RetrofitServiceProvider
import com.ixneren.freenovelreader.data.net.MyApi
import org.koin.core.scope.Scope

class MyApiDefinition : (Scope, DefinitionParameters) -> MyApi {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): MyApi {
        return RetrofitServiceProvider().getMyApi()
    }
}
