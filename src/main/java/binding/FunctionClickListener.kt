package binding

import android.view.View

/**
 * Runs a bound function on each click.
 */
class FunctionClickListener(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        action()
    }
}
