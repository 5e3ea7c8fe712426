package binding

import android.os.SystemClock
import android.view.View

/**
 * Forwards a click to the bound listener unless the previous one came less than INTERVAL_MILLIS ago,
 * so a double tap acts once.
 */
class ViewClickListener(private val listener: View.OnClickListener) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < INTERVAL_MILLIS) return
        lastClick = now
        listener.onClick(v)
    }

    companion object {
        const val INTERVAL_MILLIS = 500L
    }
}
