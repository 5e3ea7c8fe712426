/*
 * Routes a failed video selection run to the stored ResultCallback and records it. Codes 20105 and
 * 20101 also trigger a VideoSelection event with suffixes "05" and "01". Every error ends with a
 * failed AiResultEvent.
 */
package ai.detect;

import ai.features.ResultCallback;
import ai.features.VideoSelection;
import app.ui.callbacks.HighlightsCallback;

/**
 * The result callback for video selection
 */
public final class VideoSelectionCallback implements SelectionResultListener {
    public final VideoSelection selection;

    public final ResultCallback listener;

    public final long startTime;

    public final String taskId;

    public VideoSelectionCallback(VideoSelection videoSelector, HighlightsCallback.InferenceCallback outer,
                                  long start, String taskUuid) {
        selection = videoSelector;
        listener = outer;
        startTime = start;
        taskId = taskUuid;
    }

    public void reportError(int errorCode, String errorMessage) {
        if (listener != null) {
            listener.onError(errorCode, errorMessage);
        }

        // Other codes skip the VideoSelection event; selection must be non-null for these two
        // codes, since reportEvent is called on it directly.
        if (errorCode == 20105) {
            selection.reportEvent(taskId, startTime, "05");
        } else if (errorCode == 20101) {
            selection.reportEvent(taskId, startTime, "01");
        }
        AiResultEvent.report(false, "AiVideoSelection_AiVideoSelection", startTime);
    }
}
