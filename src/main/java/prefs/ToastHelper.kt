package prefs

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Shows a short toast from an activity, a fragment (dialogs included) or any other context holder.
 */
object ToastHelper {
    fun show(owner: Any, message: CharSequence) {
        val context = when (owner) {
            is Context -> owner
            is Fragment -> owner.requireContext()
            else -> analytics.AppContextHolder.appContext
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
