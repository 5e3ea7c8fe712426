/*
 * Wraps a ContentResolver query that takes a Bundle of query arguments, and an exact-frame
 * MediaPlayer seek.
 */
package androidx.compose.ui.graphics;

import android.content.ContentResolver;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;

public final class s_2 {

    public static Cursor c(ContentResolver contentResolver, Uri uri, Bundle queryArgs) {
        // A null projection asks for all columns; the returned cursor may be null and is the
        // caller's to close.
        return contentResolver.query(uri, null, queryArgs, null);
    }

    public static void h(MediaPlayer mediaPlayer, long position) {
        // SEEK_CLOSEST targets the exact frame, not only a sync frame.
        mediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST);
    }
}
