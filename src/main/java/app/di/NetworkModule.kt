package app.di

import com.ixneren.freenovelreader.data.net.MyApi
import org.koin.core.definition.Kind

class NetworkModule : (rm.a_2) -> Unit {

    override fun invoke(module: rm.a_2) {
        // Kind.Single, so every injection of MyApi in the container gets the same instance.
        om.a_2<MyApi>(
            module.a,
            MyApi::class,
            MyApiDefinition(),
            Kind.Single,
            emptyList(),
            module.a(false)
        ).also { definition ->
            rm.b_2.a(module.d, definition)
        }
    }
}
