/*
 * Koin definition parameters that answer a request for SavedStateHandle with the handle given at
 * construction, ignoring the positional values, and pass every other type on to the parent lookup.
 */
package koin.state

import androidx.lifecycle.SavedStateHandle
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.DefinitionParameters
import kotlin.reflect.KClass

class SavedStateParams(
    val savedState: SavedStateHandle,
    values: List<Any>
) : DefinitionParameters(values) {
    @Suppress("UNCHECKED_CAST")
    @Throws(DefinitionParameterException::class)
    override fun <T: Any> getOrNull(clazz: KClass<T>): T? =
        if (clazz == SavedStateHandle::class) {
            savedState as T
        } else {
            super.getOrNull(clazz)
        }
}
