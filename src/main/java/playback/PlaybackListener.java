package playback;

/**
 * Told when the previewed video is prepared, completes or fails.
 */
public interface PlaybackListener {
    void onPrepared();

    void onCompletion();

    void onError();
}
