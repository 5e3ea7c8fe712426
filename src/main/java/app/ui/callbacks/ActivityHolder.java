package app.ui.callbacks;

import ai.features.ResultCallback;

/**
 * What the home screen hears of a picture turned into a time-lapse video: progress, the video, or
 * an error.
 */
public interface ActivityHolder extends ResultCallback {
}
