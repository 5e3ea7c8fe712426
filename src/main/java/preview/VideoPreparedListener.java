/*
 * Starts playback as soon as the player is prepared, then calls onPrepared on each registered
 * listener in order, so listeners run after start() has been called.
 */
package preview;

import android.media.MediaPlayer;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoPlayerController controller;

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        int i = 0;
        while (true) {
            VideoPlayerController videoPlayerController = this.controller;
            if (i < videoPlayerController.listeners.size()) {
                videoPlayerController.listeners.get(i).onPrepared();
                i++;
            } else {
                return;
            }
        }
    }

    public VideoPreparedListener(VideoPlayerController videoPlayerController) {
        this.controller = videoPlayerController;
    }
}
