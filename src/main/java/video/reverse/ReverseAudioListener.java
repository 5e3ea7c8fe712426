package video.reverse;

/**
 * Ties a reverse's audio walk to its task, whose encoder takes the reversed samples.
 */
public final class ReverseAudioListener implements AudioExtractor.Listener {
    public final ReverseVideoTask task;

    public ReverseAudioListener(ReverseVideoTask task) {
        this.task = task;
    }
}
