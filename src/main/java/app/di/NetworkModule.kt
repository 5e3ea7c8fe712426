/*
 * Registers MyApi in the Koin module as a singleton definition backed by MyApiDefinition, with no
 * qualifier and no secondary types. The file-level suppression lets this code reach Koin members
 * that are not visible outside the library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import com.ixneren.freenovelreader.data.net.MyApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.module.addDefinition

class NetworkModule : (Module) -> Unit {

    override fun invoke(module: Module) {
        BeanDefinition<MyApi>(
            module.rootScope,
            MyApi::class,
            null,
            MyApiDefinition(),
            Kind.Single,
            emptyList(),
            module.makeOptions(false)
        ).also { definition ->
            module.definitions.addDefinition(definition)
        }
    }
}
