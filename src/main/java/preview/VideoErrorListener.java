/*
 * Forwards a player error to each registered playback listener in order; the what and extra codes
 * are not passed on.
 */
package preview;

import android.media.MediaPlayer;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoPlayerController controller;

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        int i = 0;
        while (true) {
            VideoPlayerController videoPlayerController = this.controller;
            if (i >= videoPlayerController.listeners.size()) {
                // Returning false tells MediaPlayer the error was not handled, so it goes on to
                // call the completion listener, which resets the player.
                return false;
            }
            videoPlayerController.listeners.get(i).onError();
            i++;
        }
    }

    public VideoErrorListener(VideoPlayerController videoPlayerController) {
        this.controller = videoPlayerController;
    }
}
