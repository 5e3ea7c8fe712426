package app.ai;

import app.render3.ImageFrame;

/**
 * Told each frame the AI colour service works on, with its time.
 */
public interface AiColorListener {
    void update(long time, ImageFrame imageFrame);
}
