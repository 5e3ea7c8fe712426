/*
 * Runs loadIFrame from timeUs on whatever thread executes it, passing null so loadIFrame opens and
 * releases its own extractor.
 */
package app.media;

/**
 * loadIFrame异步操作任务
 */
public final class FrameSeekTask implements Runnable {
    public final FrameExtractor extractor;
    public final long timeUs;

    public FrameSeekTask(FrameExtractor extractor, long timeUs) {
        this.extractor = extractor;
        this.timeUs = timeUs;
    }

    @Override
    public final void run() {
        extractor.loadIFrame(timeUs, null);
    }

}
