/*
 * A single callback object implements several listener interfaces and casts o to whatever owner
 * the fired method expects. onActivityResult, onCancel and b choose their owner and behaviour from
 * n. onSeekFinished, get and invoke ignore n and assume o's type outright. The casts are
 * unchecked, so an n that doesn't match o's real type fails with ClassCastException only when the
 * callback fires.
 */
package androidx.activity.result

import android.view.ViewConfiguration
import androidx.core.util.Supplier
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import com.huawei.hms.videoeditor.HomeActivity

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset
import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset
import com.huawei.hms.videoeditor.sdk.asset.c
import com.huawei.hms.videoeditor.ui.mediaeditor.ai.widget.PreviewTopbar
import com.huawei.hms.videoeditor.ui.mediaeditor.aifun.fragment.AiFunFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.crop.CropNewActivity
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.CanvasBackgroundFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.preview.view.MySeekBar
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextStyleFragment
import com.permissionx.guolindev.request.InvisibleFragment
import com.permissionx.guolindev.request.l_2
import dialog.LoadingDialog
import app.util3.Logger2

/**
 * Dispatches each callback to the target selected by [n].
 */
class b_2(@JvmField val o: Any?, @JvmField val n: Int) : ActivityResultCallback<Any?>, Supplier<Any?>,
    ListenerSet.Event<AnalyticsListener>, LoadingDialog.OnCancelListener, PreviewTopbar.c,
    HuaweiVideoEditor.e, MySeekBar.c {

    override fun b(showProgress: Boolean) {
        val empty = ""
        // n 6 targets a CanvasBackgroundFragment, and every other n targets a StrokesColorHolder.
        when (n) {
            6 -> {
                val fragment = o as CanvasBackgroundFragment
                // The progress is truncated before it becomes text, so 42.7 shows as "42". When
                // showProgress is false, the empty string is passed instead.
                fragment.x.K(if (showProgress) fragment.o0.progress.toInt().toString() else empty)
            }
            else -> {
                val holder = o as EditTextStyleFragment.ViewPagerAdapter.StrokesColorHolder
                // Here the progress is not truncated; string concatenation uses its own toString.
                holder.`this$1`.`this$0`.y.K(if (showProgress) "" + holder.n.progress else empty)
                // Scrolling on p is re-enabled on every call, whether or not progress is shown.
                holder.p.setScrollEnabled(true)
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        // n 0 hands the result and o, as a function, to the package-level b. Any other n treats
        // the result as a String-to-Boolean map for an InvisibleFragment.
        when (n) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                androidx.activity.result.b(result, o as Function1<Any?, Unit>)
            }
            else -> {
                val fragment = o as InvisibleFragment
                @Suppress("UNCHECKED_CAST")
                val grantResults = result as Map<String, Boolean>
                fragment.s(l_2(fragment, grantResults))
            }
        }
    }

    override fun onCancel() {
        // n 2 targets a HomeActivity, and any other n targets an AiFunFragment.
        when (n) {
            2 -> {
                val activity = o as HomeActivity
                activity.x.dismiss()
                // The dialog reference is cleared right after dismissing it.
                activity.x = null
                val holder = activity.C
                if (holder != null) {
                    Logger2.info("enter interrupt ai color")
                    val engine = holder.engine
                    if (engine == null) {
                        Logger2.error("ai color engine is null!")
                    } else {
                        engine.stop()
                        // Clearing the engine after stopping means a later cancel logs "ai color
                        // engine is null!" instead of stopping it twice.
                        holder.engine = null
                    }
                }
            }
            else -> {
                val fragment = o as AiFunFragment
                val asset = fragment.F
                if (asset is HVEImageAsset) {
                    if (fragment.I == 1) {
                        Logger2.info("enter interruptFaceReenact")
                        val task = asset.M0
                        if (task != null) {
                            task.interrupt()
                            asset.M0 = null
                        }
                    }
                    if (fragment.I == 2) {
                        val visibleAsset: com.huawei.hms.videoeditor.sdk.asset.d = fragment.F as HVEImageAsset
                        Logger2.info("enter interruptAIColor")
                        val task = visibleAsset.k0
                        if (task != null) {
                            task.interrupt()
                            visibleAsset.k0 = null
                        }
                    }
                    if (fragment.I == 3) {
                        val imageAsset = fragment.F as HVEImageAsset
                        Logger2.info("enter interruptFaceSmile")
                        val task = imageAsset.M0
                        if (task != null) {
                            task.interrupt()
                            imageAsset.M0 = null
                        }
                    }
                }
                val current = fragment.F
                if (current is c && fragment.I == 2) {
                    val visibleAsset: com.huawei.hms.videoeditor.sdk.asset.d = current
                    Logger2.info("enter interruptAIColor")
                    val task = visibleAsset.k0
                    if (task != null) {
                        task.interrupt()
                        visibleAsset.k0 = null
                    }
                }
            }
        }
    }

    override fun onSeekFinished() {
        val activity = o as CropNewActivity
        // The seek bar E is set back to K, truncated to an Int.
        activity.E.setProgress(activity.K.toInt())
        val editor = activity.u
        if (editor != null) {
            val line = editor.r()
            if (line != null) {
                // Only lane 0 of the line from r() is read, and only the first asset in its list
                // is used.
                val assets = line.u(0).r
                if (assets != null && !assets.isEmpty()) {
                    val asset = assets[0] as HVEAsset?
                    if (asset == null) {
                        Logger2.warn("there is no asset in lane")
                    } else {
                        val visibleAsset = asset as com.huawei.hms.videoeditor.sdk.asset.d
                        // h1 is applied with w.J before a follow-up runnable is posted to the UI
                        // thread.
                        visibleAsset.h1(activity.w.J)
                        activity.runOnUiThread(androidx.media3.exoplayer.audio.b_2(6, activity, visibleAsset))
                    }
                }
            }
        }
    }

    override fun get(): Any? {
        // The maximum fling velocity, in pixels per second, is returned boxed.
        return (o as ViewConfiguration).scaledMaximumFlingVelocity
    }

    override fun invoke(listener: AnalyticsListener) {
        // Forwards o, as the event time, together with the listener to
        // DefaultAnalyticsCollector.h.
        DefaultAnalyticsCollector.h(o as AnalyticsListener.EventTime, listener)
    }
}
