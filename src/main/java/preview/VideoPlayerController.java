/*
 * Manages one MediaPlayer per view. setupPlayer creates the view's player on first use and
 * attaches four callbacks; three of them fan events out to the shared listener list. Start, pause
 * and isPlaying act only when a player exists. releasePlayer frees the player and nulls the field,
 * so a later setupPlayer builds a new one. A single listener list serves every view this
 * controller sets up, so each listener hears events from all of them.
 */
package preview;

import android.media.MediaPlayer;
import android.view.View;


import java.util.concurrent.CopyOnWriteArrayList;

import playback.PlaybackListener;

import app.video.view.VideoPlayerView;
import app.video.view.VideoSizeListener;

/**
 * Drives the MediaPlayer held by each VideoPlayerView and fans its callbacks out to listeners.
 * Every View argument must be a VideoPlayerView, or the cast throws.
 */
public final class VideoPlayerController implements PlayerBinder<VideoPlayerView> {
    /**
     * Copy-on-write, so the callback classes can walk the list by index while listeners are added
     * or removed; addListener keeps it free of duplicates.
     */
    public final CopyOnWriteArrayList<PlaybackListener> listeners = new CopyOnWriteArrayList<>();

    public final void releasePlayer(View view) {
        VideoPlayerView videoPlayerHolder = (VideoPlayerView) view;
        MediaPlayer mediaPlayer = videoPlayerHolder.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            videoPlayerHolder.mediaPlayer.setOnPreparedListener(null);
            videoPlayerHolder.mediaPlayer.setOnCompletionListener(null);
            videoPlayerHolder.mediaPlayer.setOnErrorListener(null);
            // Nulling the field lets setupPlayer create a fresh player next time instead of
            // reusing a released one.
            videoPlayerHolder.mediaPlayer = null;
        }
    }

    public final boolean isPlaying(View view) {
        MediaPlayer mediaPlayer = ((VideoPlayerView) view).getMediaPlayer();
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }
        // A null player counts as not playing.
        return false;
    }

    public final void pausePlayer(View view) {
        MediaPlayer mediaPlayer = ((VideoPlayerView) view).getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public final void setupPlayer(View view) {
        VideoPlayerView videoPlayerHolder = (VideoPlayerView) view;
        // An existing player is reused and only its callbacks are replaced, so calling this twice
        // keeps one player and swaps in new listener objects.
        if (videoPlayerHolder.mediaPlayer == null) {
            videoPlayerHolder.mediaPlayer = new MediaPlayer();
        }
        // The size and completion callbacks need the view; the prepared and error callbacks only
        // need the controller's listener list.
        videoPlayerHolder.mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener(videoPlayerHolder));
        videoPlayerHolder.mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));
        videoPlayerHolder.mediaPlayer.setOnCompletionListener(new VideoCompletionListener(this, videoPlayerHolder));
        videoPlayerHolder.mediaPlayer.setOnErrorListener(new VideoErrorListener(this));
    }

    public final void startPlayer(View view) {
        MediaPlayer mediaPlayer = ((VideoPlayerView) view).getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public final void addListener(PlaybackListener listener) {
        CopyOnWriteArrayList<PlaybackListener> copyOnWriteArrayList = this.listeners;
        // A listener that is already registered is ignored, so it is notified once per event.
        if (copyOnWriteArrayList.contains(listener)) {
            return;
        }
        copyOnWriteArrayList.add(listener);
    }

    public final void removeListener(PlaybackListener listener) {
        CopyOnWriteArrayList<PlaybackListener> copyOnWriteArrayList = this.listeners;
        // Passing null removes all listeners, not none.
        if (listener != null) {
            copyOnWriteArrayList.remove(listener);
        } else {
            copyOnWriteArrayList.clear();
        }
    }
}
