package player;

import com.google.android.exoplayer2.PlaybackParameters;

/**
 * The player's posted state: an update carries the playback info and the play state it reports.
 */
public final class PlayerImpl {
    public static final class PlaybackInfo {
        public final PlaybackParameters parameters;

        public PlaybackInfo(PlaybackParameters parameters) {
            this.parameters = parameters;
        }
    }

    public static final class PlaybackUpdate {
        public final PlaybackInfo playbackInfo;
        public final boolean playWhenReady;
        public final int playbackState;

        public PlaybackUpdate(PlaybackInfo playbackInfo, boolean playWhenReady, int playbackState) {
            this.playbackInfo = playbackInfo;
            this.playWhenReady = playWhenReady;
            this.playbackState = playbackState;
        }
    }
}
