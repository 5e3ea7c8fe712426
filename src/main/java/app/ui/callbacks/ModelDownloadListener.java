package app.ui.callbacks;

import ai.features.SegmentationListener;

/**
 * What the head-segmentation screen hears of its model's download (SegmentationListenerWrapper
 * hands it on).
 */
public interface ModelDownloadListener extends SegmentationListener {
}
