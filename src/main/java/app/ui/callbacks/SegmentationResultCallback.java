package app.ui.callbacks;

import ai.features.ResultCallback;

/**
 * What the head-segmentation screen hears of a picture's segmentation: the mask bytes or an error
 * (SegmentationTimingCallback hands them on).
 */
public interface SegmentationResultCallback extends ResultCallback<byte[]> {
}
