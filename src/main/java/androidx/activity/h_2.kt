/*
 * Groups small implementations of several library callback interfaces with static helpers in a
 * companion; none of them share state. The interface methods each answer from their argument alone
 * or with a constant. Each helper does one short step: a checked length, unsigned addition, text
 * building, closing a path, or closing Compose groups. Helpers that take a builder append to it,
 * and the caller keeps the changed builder.
 */
package androidx.activity

import androidx.arch.core.util.Function
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.media3.extractor.metadata.id3.Id3Decoder
import kotlin.jvm.internal.Intrinsics
import app.detect.MessageConverter
import java.util.concurrent.atomic.AtomicInteger

class h_2 : Interpolator, Function<Any?, Any?>, Id3Decoder.FramePredicate {

    override fun apply(input: Any?): Any? {
        // The input must be a SupportSQLiteDatabase; anything else throws ClassCastException. The
        // integrity flag is returned boxed as Any?.
        return (input as SupportSQLiteDatabase).isDatabaseIntegrityOk
    }

    override fun evaluate(version: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        // Rejects every frame, whatever its version and ID bytes.
        return false
    }

    override fun getInterpolation(fraction: Float): Float {
        // Transition's first (float) lambda, R8's `a` (its seven are named a to g in order; the tree
        // also calls `g`): the standard ease in and out, which getInterpolator hands out for 0.
        return Transition.getInterpolator(0, null).getInterpolation(fraction)
    }

    companion object {
        @JvmStatic
        fun a(sequence: CharSequence?, sequenceName: String, function: Function1<*, *>?, functionName: String): Int {
            // Each check throws NullPointerException naming sequenceName or functionName when the
            // value is null, so the length read below only runs on a non-null sequence.
            Intrinsics.checkNotNullParameter(sequence, sequenceName)
            Intrinsics.checkNotNullParameter(function, functionName)
            return sequence!!.length
        }

        @JvmStatic
        @JvmName("b")
        fun b(value: UInt?, delta: Int): Int {
            // The sum wraps modulo 2^32. 4294967295u + 1 gives 0, and a negative delta subtracts,
            // because -1 becomes 4294967295u. toInt turns results above Int.MAX_VALUE negative, so
            // 3000000000u becomes -1294967296. A null value throws NullPointerException.
            return (value!! + delta.toUInt()).toInt()
        }

        @JvmStatic
        fun c(item: MessageConverter, builder: StringBuilder, suffix: String, map: HashMap<String, *>): Any? {
            // The lookup key is the converter's model name followed by suffix (e.g. "m-hash"); the
            // builder keeps that text afterwards.
            builder.append(item.getModelName())
            builder.append(suffix)
            return map[builder.toString()]
        }

        @JvmStatic
        fun d(prefix: String, number: Int, suffix: Char): String {
            // For example, d("id", 5, '!') returns "id5!".
            return StringBuilder(prefix).append(number).append(suffix).toString()
        }

        @JvmStatic
        fun e(counter: AtomicInteger, builder: StringBuilder): String {
            // getAndIncrement appends the old value. A counter at 3 appends "3" and is left at 4,
            // so repeated calls give distinct numbers.
            builder.append(counter.getAndIncrement())
            return builder.toString()
        }

        @JvmStatic
        fun f(prefix: String, number: Int, suffix: String): StringBuilder {
            // The builder is returned, not a String, so callers can keep appending to it.
            return StringBuilder(prefix).append(number).append(suffix)
        }

        @JvmStatic
        fun g(builder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float): List<PathNode> {
            // Two lines are drawn from the builder's current point, and close returns to the
            // subpath start. The returned nodes hold everything the builder has recorded, not only
            // these three steps.
            builder.lineTo(x1, y1)
            builder.lineTo(x2, y2)
            builder.close()
            return builder.nodes
        }

        @JvmStatic
        fun h(changed: Int, content: (Composer, Int) -> Unit, composer: Composer) {
            // After content runs with the changed flags, the groups and the node are closed
            // innermost first. They must mirror starts the caller made before h, or Compose's
            // group bookkeeping goes out of step.
            content.invoke(composer, changed)
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }

        @JvmStatic
        fun i(prefix: String, message: String, tag: String) {
            // The tag goes first, then the prefix and message joined into one string.
            com.kwad.sdk.core.d.c.d(tag, StringBuilder(prefix).append(message).toString())
        }
    }
}
