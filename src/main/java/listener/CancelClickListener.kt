package listener

import android.app.Dialog
import android.view.View

/**
 * Closes a page's dialog; kind tells the dialog it serves (1: the unlock dialog of a page).
 */
class CancelClickListener(val kind: Int, private val owner: Any, private val dialog: Dialog?) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog?.dismiss()
    }
}
