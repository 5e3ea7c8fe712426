package analyzer;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.SparseArray;

import java.util.ArrayList;

/**
 * An on-device analyzer: results of one frame by index, and stop. Each analyzer answers the form
 * its engine takes; the others find nothing.
 */
public abstract class BaseAnalyzer<T> {
    public SparseArray<T> analyseFrame(FrameData frame) {
        return new SparseArray<>();
    }

    public SparseArray<T> analyseFrame(FrameData frame, ArrayList<Point> points) {
        return new SparseArray<>();
    }

    public SparseArray<T> analyseFrame(FrameData frame, Bitmap bitmap, Boolean flipped) {
        return new SparseArray<>();
    }

    public void stop() {
    }
}
