package app.ui.callbacks;

import ai.features.TimeLapseListener;

/**
 * What the time-lapse screen hears of a picture's detection: the kind of scene found.
 */
public interface TimeLapseActivityCallback extends TimeLapseListener {
}
