/*
 * Runs when playback finishes: resets the player, calls onCompletion on each registered listener
 * in order, then changes the surface holder's format to -1 and back to -2.
 */
package preview;

import android.media.MediaPlayer;

import app.video.view.VideoPlayerView;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoPlayerController controller;
    public final VideoPlayerView holder;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // reset() returns the player to its idle state before the listeners run, so playing again
        // needs a new data source and prepare.
        mediaPlayer.reset();
        int i = 0;
        while (true) {
            VideoPlayerController videoPlayerController = this.controller;
            if (i < videoPlayerController.listeners.size()) {
                videoPlayerController.listeners.get(i).onCompletion();
                i++;
            } else {
                VideoPlayerView videoPlayerHolder = this.holder;
                // Setting -1 first means the holder sees a change even if its format was already
                // -2.
                videoPlayerHolder.surfaceView.getHolder().setFormat(-1);
                videoPlayerHolder.surfaceView.getHolder().setFormat(-2);
                return;
            }
        }
    }

    public VideoCompletionListener(VideoPlayerController videoPlayerController, VideoPlayerView videoPlayerHolder) {
        this.controller = videoPlayerController;
        this.holder = videoPlayerHolder;
    }
}
