/*
 * Static single-call wrappers: a dash-separated day-first date formatter, a storage-not-low job
 * constraint, a seek to the next sync frame, and creation of a symbolic link.
 */
package androidx.compose.ui.graphics;

import android.app.job.JobInfo;
import android.media.MediaPlayer;

import java.io.IOException;
import java.nio.file.attribute.FileAttribute;
import java.time.format.DateTimeFormatter;

public final class p_2 {

    public static DateTimeFormatter f() {
        return DateTimeFormatter.ofPattern("dd-MM-yyyy");
    }

    public static void k(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }

    public static void l(MediaPlayer mediaPlayer, long position) {
        // SEEK_NEXT_SYNC moves to the sync frame at or after position, so playback can begin
        // slightly later than asked.
        mediaPlayer.seekTo(position, MediaPlayer.SEEK_NEXT_SYNC);
    }

    public static void m(java.nio.file.Path link, java.nio.file.Path target, FileAttribute[] attributes) throws IOException {
        // Creates link pointing at target; any IOException, such as the link path already
        // existing, goes to the caller.
        java.nio.file.Files.createSymbolicLink(link, target, attributes);
    }
}
