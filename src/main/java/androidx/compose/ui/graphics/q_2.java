/*
 * Seeks a MediaPlayer to whichever sync frame is nearest position, before or after it.
 */
package androidx.compose.ui.graphics;

import android.media.MediaPlayer;

public final class q_2 {

    public static void j(MediaPlayer mediaPlayer, long position) {
        mediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST_SYNC);
    }
}
