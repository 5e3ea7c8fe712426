/*
 * Runs one of several unrelated actions chosen by kind, each reading its inputs from the untyped
 * first and second fields. Every branch casts those fields to the types it expects, so whoever
 * builds the runnable must pair kind with matching objects, or run() throws ClassCastException.
 * Kinds 0 to 5 are handled one by one, and any other value writes a log entry while holding a
 * shared lock.
 */
package app.task

import android.graphics.Bitmap
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import assets.AssetRegistry
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.drm.b_2
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset
import com.huawei.hms.videoeditor.sdk.asset.d
import com.huawei.hms.videoeditor.sdk.thread.e
import com.huawei.hms.videoeditor.ui.common.BaseFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.ai.ObjectSegActivity
import com.huawei.hms.videoeditor.ui.mediaeditor.aihair.fragment.HairDyeingFragment
import app.render3.ExportPipeline
import logger.LogWriter
import app.log.AppLog
import segmentation.SegTaskOwner.SegListener.SegCallback
import toast.ToastUtils

class ActionRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {

    /**
     * Builds a kind-5 toast action with the text in first and the fragment in second, which is the
     * order case 5 reads them back in.
     */
    constructor(fragment: HairDyeingFragment?, text: String?) : this(5, text, fragment)

    override fun run() {
        when (kind) {
            0 -> {
                // Logs the violation under the FragmentManager tag and then rethrows it, so this
                // action never returns normally.
                android.util.Log.e("FragmentManager", "Policy violation with PENALTY_DEATH in " + first, second as Violation)
                throw second
            }

            1-> {
                val o = first as b_2.a_2
                (second as b_2).h(o.a, o.b)

            }

            2->{
                val `object`: AssetRegistry=  first as AssetRegistry
                val registry = second as HVEAsset
                (registry as d).R()
                // The asset is removed from the registry's list only after R() has been called on
                // it, and the cast to d must succeed for that to happen.
                `object`.assets.remove(registry)
            }

            3->{
                val pipeline = first as ExportPipeline
                val media = second as HuaweiVideoEditor
                media.d(
                    pipeline.startTimeMs,
                    pipeline.endTimeMs,
                    pipeline.frameRate
                )
                // Runs only after d on the editor has returned, handing an a_2 built from the
                // pipeline and 7 to e.b_2.a.b.
                e.b_2.a.b(androidx.compose.material.ripple.a_2(pipeline, 7))

            }

            4->{
                val c3: SegCallback? = first as SegCallback?
                val p1: ByteArray? = second as ByteArray?
                val objectSegActivity: ObjectSegActivity = c3!!.listener.owner.activity
                // The bitmap in y is resampled to 512 x 512 so that mask byte i lines up with
                // pixel i in row-major order.
                val resultBitmap: Bitmap = objectSegActivity.y
                val scaledBitmap = Bitmap.createScaledBitmap(resultBitmap, 512, 512, true)
                val data: IntArray = IntArray(512 * 512)
                scaledBitmap.getPixels(data, 0, 512, 0, 0, 512, 512)
                // p1 must hold at most 512 * 512 bytes, or data[i] runs past the array; pixels
                // beyond a shorter mask keep the alpha of the scaled bitmap.
                for (i in p1!!.indices) {
                    // byte 转 int
                    val alpha = p1[i]
                    // Example: a mask byte of 64 gives 64 shl 25 = 0x80000000, so once the old
                    // alpha is masked off, the pixel's alpha becomes 0x80 and its RGB stays the
                    // same.
                    val alphaInt = (alpha.toInt()) shl 25 // 左移25位 等同 *2^25
                    // 直接给&操作运算后 给data赋值
                    data.set(i, data[i] and 0x00ffffff or alphaInt)
                }
                val image: Bitmap? =
                    Bitmap.createBitmap(data, 0, 512, 512, 512, Bitmap.Config.ARGB_8888)
                // The rebuilt mask is scaled back to z's width and height; if z is null, A is set
                // to null and nothing is loaded.
                val oldMaskBitmap: Bitmap? = objectSegActivity.z
                var bm: Bitmap? = null
                if (image != null && oldMaskBitmap != null) {
                    bm = Bitmap.createScaledBitmap(
                        image,
                        oldMaskBitmap.width,
                        oldMaskBitmap.height,
                        true
                    )
                }
                objectSegActivity.A = bm
                // Glide shows A in the view s only when a scaled mask was produced.
                if (c3.listener.owner.activity.A != null) {
                    Glide.with(c3.listener.owner.activity.getApplicationContext())
                        .load(c3.listener.owner.activity.A)
                        .into(c3.listener.owner.activity.s)
                }
            }

            5->{
                val str = first as String?
                val p: BaseFragment = second as HairDyeingFragment
                ToastUtils.makeText(p.r, 0, str)
                ToastUtils.show()
            }
            else->{
                val logWriter = first as LogWriter
                val appLog = second as AppLog
                // Holding LogWriter.LOCK makes this write wait for any other code that
                // synchronizes on the same lock, so entries are written one at a time.
                synchronized(LogWriter.LOCK) {
                    logWriter.writeLog(appLog)
                }
            }
        }
    }


}
