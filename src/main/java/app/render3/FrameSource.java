/*
 * Contract for a frame producer with fixed width and height that can be reset, stopped and
 * released.
 */
package app.render3;

import java.util.ArrayList;

public interface FrameSource {
    public void reset();
    public ArrayList getFrames();
    public int getWidth();
    public int getHeight();
    public void release();
    public void stop();
}
