/*
 * Data-binding adapters that turn layout attributes into view state: a drawable resource or a
 * Glide-loaded URL for images, a parsed color string for text, wrapped click listeners, and
 * visibility. The two visibility adapters share applyVisibility and differ only in whether a
 * hidden view becomes GONE or INVISIBLE.
 */
@file:JvmName("BindingAdapters")

package binding

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

@BindingAdapter(value = ["bindDrawableToImageView"])
fun setImageFromResId(imageView: ImageView, resId: Int?) {
    // A null resId leaves the current image untouched.
    resId?.run {
        imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, resId))
    }
}

@BindingAdapter(
    value = ["bindSrcToImage", "bindSrcDefaultToImage", "bindSrcErrorToImage"],
    requireAll = false
)
/**
 * When url is null Glide is skipped and dr is set directly, so a null dr clears the image.
 */
fun loadImage(imageView: ImageView, url: String?, dr: Drawable?, er: Drawable?) {
    (url?.run { Glide.with(imageView).load(url).placeholder(dr).error(er).into(imageView) }
        ?: imageView.setImageDrawable(dr))
}

@BindingAdapter("bindTextColor")
fun setTextColorValue(textView: TextView, color: String?) {
    // Color.parseColor accepts forms such as "#FF0000" and throws IllegalArgumentException for
    // text it cannot parse; null keeps the current color.
    color?.run { textView.setTextColor(Color.parseColor(color)) }
}

@BindingAdapter(value = ["android:onBindClick", "interval"], requireAll = false)
fun setClickAction(
    view: QMUIRoundButton,
    listener: (() -> Unit)?
) {
    // A null listener passes null to setOnClickListener, which removes any earlier listener.
    view.setOnClickListener(listener?.run { FunctionClickListener(this) })
}

@BindingAdapter(
    value = ["isShow", "showAnim", "hideAnim", "duration"],
    requireAll = false
)
fun setShownAnimated(view: View, isShow: Boolean) = applyVisibility(view, isShow, View.GONE)

@BindingAdapter(
    value = ["isVisible", "showAnim", "hideAnim", "duration"],
    requireAll = false
)
fun setGroupShownAnimated(view: ViewGroup, isShow: Boolean) = applyVisibility(view, isShow, View.INVISIBLE)

fun applyVisibility(
    view: View,
    visible: Boolean,
    notVisibility: Int
) {
    // For example, isShow false gives GONE through setShownAnimated but INVISIBLE through
    // setGroupShownAnimated.
    view.visibility = if (visible) View.VISIBLE else notVisibility
}

@BindingAdapter(value = ["android:onClick", "interval"], requireAll = false)
fun View.setClickListenerInterval(listener: View.OnClickListener?) =
    setOnClickListener(listener?.let { ViewClickListener(it) })
