/*
 * Property delegate that stores one SharedPreferences entry through the Application helpers,
 * choosing the typed getter from the runtime class of the default value. The first read loads and
 * caches the value. Each write hands it to putValue and replaces the cache, so later reads never
 * touch the preferences file again.
 */
package prefs

import android.app.Application
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PrefDelegate<T : Any>(defaultValue: Number) :
    ReadWriteProperty<Any, T> {

    private var cached: T? = null

    @Suppress("UNCHECKED_CAST")
    private val defaultValue: T = defaultValue as T

    /**
     * Never assigned, so lookups and writes always use the property name.
     */
    private val key: String? = null

    /**
     * Resolved on first use from TimeLapseHelper.applicationProvider, not at construction.
     */
    private val application: Application by lazy(TimeLapseHelper.applicationProvider)

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // Null means not yet loaded; after loading, changes written to the same key elsewhere are
        // not seen.
        if (cached == null) {
            val name = key ?: property.name
            // For example, a default of 5 is an Int, so this calls getInt(5, name) and returns 5
            // if the key is absent.
            val res = when (defaultValue) {
                is Int -> application.getInt(defaultValue, name)
                is String -> application.getString(name, defaultValue)
                is Long -> application.getLong(name, defaultValue)
                is Boolean -> application.getBoolean(name, defaultValue)
                is Float -> application.prefs.getFloat(name, defaultValue)
                is Set<*> -> application.getStringSet(name, defaultValue.map { it.toString() }.toSet())
                else -> error("Unsupported type")
            }
            @Suppress("UNCHECKED_CAST")
            cached = res as T
        }
        return cached!!
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        val name = key ?: property.name
        when (value) {
            is Int,
            is String,
            is Long,
            is Boolean,
            is Float,
            is Set<*> -> {
                // putValue applies the edit, so the disk write finishes after this returns.
                application.putValue(name, value)
            }
            else -> error("Unsupported type")
        }
        // Set after the write so the next read returns this value without a lookup.
        cached = value
    }
    
}
