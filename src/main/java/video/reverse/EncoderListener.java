package video.reverse;

/**
 * Told by the encoder of each sample written to the output, so the task's progress follows the
 * output time.
 */
public final class EncoderListener {
    public final ReverseVideoTask task;

    public EncoderListener(ReverseVideoTask task) {
        this.task = task;
    }

    public void onSampleWritten(long presentationTimeUs) {
        synchronized (task) {
            if (presentationTimeUs > task.currentUs) {
                task.currentUs = presentationTimeUs;
            }
        }
        task.reportProgress(false);
    }
}
