/*
 * A grab bag of static helpers and single-method interface adapters that share no state. The
 * static helpers concatenate values, look up a view by an id, close nested Compose groups, read a
 * character from a TextBuffer and compute a scaled offset. Most interface methods forward their
 * arguments to one library routine. lookup resolves a hostname through the platform resolver and
 * reports every failure it catches as an UnknownHostException, which it throws without declaring
 * it.
 */
package android.support.v4.media;

import android.view.View;

import androidx.compose.foundation.gestures.snapping.SnapPositionInLayout;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import com.anythink.basead.ui.thirdparty.ThirdPartyBannerATView;
import com.anythink.core.common.t.o_2;
import com.google.android.exoplayer2.ExoPlaybackException;

import app.detect.DnsResolver;

import player.PlayerEvents;
import player.PlayerHolder;

import text.TextBuffer;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeoutException;

public final class a_2 implements SnapPositionInLayout, Interpolator, ListenerSet.Event, Id3Decoder.FramePredicate, PlayerEvents.Listener, DnsResolver {

    public static String e(int value, String suffix) {
        return value + suffix;
    }

    public static View c(ThirdPartyBannerATView view, String name, String name_def) {
        int identifier = o_2.a(view.getContext(), name, name_def);
        // findViewById returns null when no view in the banner's hierarchy has this id, so callers
        // must handle a null result.
        return view.findViewById(identifier);
    }

    public static String f(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String g(StringBuilder builder, Object value1, String value2) {
        return builder.append(value1).append(value2).toString();
    }

    /**
     * Closes two groups, then a node, then two more groups, in that order. Composer groups must
     * end in the reverse of the order they were started, so the caller's start calls must mirror
     * this sequence. The result is only the current tracing flag.
     */
    public static boolean h(Composer composer) {
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return ComposerKt.isTraceInProgress();
    }

    public static char a(int value1, int value2, int value3, TextBuffer cs) {
        // The three values are added to form the index, e.g. a(1, 2, 3, cs) reads cs.charAt(6). An
        // int overflow or an index past the end is not checked here.
        int index = value1 + value2 + value3;
        return cs.charAt(index);
    }

    public static float b(float positionOffset, float value1, float value2, float value3) {
        // Worked example: b(0.5f, 2f, 3f, 4f) = (3 - 0.5 * 2) * 4 = 8.
        return (value2 - (positionOffset * value1)) * value3;
    }

    @Override
    public float getInterpolation(float input) {
        return Transition.g(input);
    }

    @Override
    public void invoke(Object listener) {
        ((Player.Listener) listener).onRenderedFirstFrame();
    }

    @Override
    public int position(int value1, int value2, int value3, int value5, int value4) {
        return PagerStateKt.a(value1, value2, value3, value5, value4);
    }

    @Override
    public boolean evaluate(int type, int blockNumber, int blockSize, int offset, int idx) {
        return Id3Decoder.a(type, blockNumber, blockSize, offset, idx);
    }

    @Override
    public void onReleaseTimeout(PlayerHolder.ReleaseCallback callback) {
        // Release failures are not thrown here; they are passed to the callback as an
        // ExoPlaybackException whose cause is a TimeoutException.
        callback.onError(ExoPlaybackException.createForTimeout(new TimeoutException("Player release timed out."), 1));
    }

    @Override
    public List lookup(String hostname) {
        if (hostname == null) {
            // A null hostname is rejected before the platform resolver is called, and it fails the
            // same way an unresolvable name does.
            throw sneakyThrow(new UnknownHostException("hostname == null"));
        }
        try {
            // getAllByName can return several addresses. Arrays.asList wraps them in a fixed-size
            // list, so callers cannot add to it or remove from it.
            return Arrays.asList(InetAddress.getAllByName(hostname));
        } catch (NullPointerException e) {
            // A NullPointerException from the platform resolver is turned into an
            // UnknownHostException that keeps it as the cause, so callers handle only one
            // exception type.
            UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
            unknownHostException.initCause(e);
            throw sneakyThrow(unknownHostException);
        } catch (UnknownHostException e) {
            throw sneakyThrow(e);
        }
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The declared RuntimeException return type is never produced. It lets callers write
        // "throw sneakyThrow(...)", so the compiler treats that branch as ending.
        throw (T) thrown;
    }

}
