package app.ui.callbacks;

import ai.features.ResultCallback;
import ai.features.SegmentationListener;

/**
 * What the highlights screen hears: the model download (progress, error, success) and, through
 * InferenceCallback, the highlights found.
 */
public interface HighlightsCallback extends SegmentationListener {
    interface InferenceCallback extends ResultCallback {
    }
}
