package app.task;

import app.media.FrameExtractor;
import app.media.extract.MediaExtractorApi;
import app.media.extract.MediaExtractorFactory;
import app.util3.Logger2;

import java.io.IOException;

/**
 * Background task of kind 2: reads a FrameExtractor's video format and key-frame index from the
 * file at path. state goes 1 while loading and 2 when done; the info latches are released on
 * every outcome.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public TaskRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        if (kind != 2) {
            return;
        }
        FrameExtractor frameExtractor = (FrameExtractor) target;
        String path = (String) arg;
        frameExtractor.state = 1;
        MediaExtractorApi extractor = MediaExtractorFactory.createExtractor(path);
        try {
            extractor.setDataSource(path);
            frameExtractor.readFormat(extractor);
            frameExtractor.loadIFrame(0L, extractor);
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            Logger2.error("load media info failed: " + e.getMessage());
        } finally {
            extractor.release();
            frameExtractor.info.formatLatch.countDown();
            frameExtractor.info.durationLatch.countDown();
            frameExtractor.state = 2;
        }
    }
}
