/*
 * Groups a day-first, dot-separated date formatter, a battery-not-low job constraint and a
 * MediaPlayer seek to a sync frame.
 */
package androidx.compose.ui.graphics;

import android.app.job.JobInfo;
import android.media.MediaPlayer;

import java.time.format.DateTimeFormatter;

public final class o_2 {

    public static DateTimeFormatter h() {
        return DateTimeFormatter.ofPattern("dd.MM.yyyy");
    }

    public static void k(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    public static void m(MediaPlayer mediaPlayer, long position) {
        // SEEK_PREVIOUS_SYNC lands on the sync frame at or before position in milliseconds, so
        // playback may start earlier than requested.
        mediaPlayer.seekTo(position, MediaPlayer.SEEK_PREVIOUS_SYNC);
    }
}
