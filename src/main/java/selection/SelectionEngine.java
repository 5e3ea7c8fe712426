package selection;

import sampling.SamplingHelper;

/**
 * The video-selection engine's hooks into down-sampling.
 */
public final class SelectionEngine {
    /**
     * Told of the progress and result of the down-sampling that prepares a video for selection.
     */
    public interface DownSamplingListener extends SamplingHelper.Listener {
    }
}
