package player;

import com.google.android.exoplayer2.PlaybackParameters;

/**
 * What a player's listener is told: its playback parameters and its state.
 */
public interface PlayerHolder {
    interface Listener {
        void onParametersChanged(PlaybackParameters parameters);

        void onStateChanged(boolean playWhenReady, int playbackState);
    }
}
