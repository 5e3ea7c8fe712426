/*
 * Extension helpers over one package-named preferences file. Typed getters forward to
 * SharedPreferences, and writers build an editor for a value's runtime type and then either apply
 * or commit it. putValue and commitValue share createEditor, which alone decides which value types
 * are stored. saveGoHome writes the sp_go_home flag synchronously through the fragment's context.
 */
package prefs

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import androidx.fragment.app.Fragment

/**
 * All helpers share one preferences file named after the package, opened in private mode.
 */
val Context.prefs: SharedPreferences
    get() = getSharedPreferences(packageName, Context.MODE_PRIVATE)

fun Context.getBoolean(
    key: String,
    defaultValue: Boolean
): Boolean = prefs.getBoolean(key, defaultValue)

/**
 * The default comes before the key here, the reverse of the other getters.
 */
fun Application.getInt(
    defaultValue: Int,
    key: String
): Int = prefs.getInt(key, defaultValue)

fun Context.getLong(
    key: String,
    defaultValue: Long
): Long = prefs.getLong(key, defaultValue)

fun ContextWrapper.getString(
    key: String,
    defaultValue: String?
): String? = prefs.getString(key, defaultValue)

fun Application.getStringSet(
    key: String,
    defaultValue: Set<String>?
): MutableSet<String>? = prefs.getStringSet(key, defaultValue)

fun Context.createEditor(
    key: String,
    value: Any
): SharedPreferences.Editor = prefs.edit().apply {
    // A value of any other type matches no branch, so the editor carries no change and nothing is
    // written. Set elements are cast to String without a check.
    when (value) {
        is Int -> putInt(key, value)
        is String -> putString(key, value)
        is Long -> putLong(key, value)
        is Boolean -> putBoolean(key, value)
        is Float -> putFloat(key, value)
        is Set<*> -> putStringSet(key, value as Set<String>)
    }
}

fun Context.putValue(key: String, value: Any) {
    // apply updates memory at once, writes to disk in the background and reports no result.
    createEditor(key, value).apply()
}

fun Context.commitValue(key: String, value: Any) {
    // commit writes synchronously and returns whether it succeeded; that Boolean is discarded
    // here.
    createEditor(key, value).commit()
}

fun Fragment.saveGoHome(value: Boolean) {
    // A fragment with no context, such as one not attached, skips the write.
    context?.commitValue("sp_go_home", value)
}
