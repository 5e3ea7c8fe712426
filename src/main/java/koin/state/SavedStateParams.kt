package koin.state

import androidx.lifecycle.SavedStateHandle
import org.koin.core.error.DefinitionParameterException
import sm.a_2
import kotlin.reflect.KClass

class SavedStateParams(
    val savedState: SavedStateHandle,
    values: List<Any>
) : a_2(values) {
    @Suppress("UNCHECKED_CAST")
    @Throws(DefinitionParameterException::class)
    override fun <T: Any> b(clazz: KClass<T>): T? =
        if (clazz == SavedStateHandle::class) {
            savedState as T
        } else {
            super.b(clazz)
        }
}
