package ai.detect;

import app.videoselect.FaceAnalyzerManager;

/**
 * The carrier of the initialization result, facilitating the access of the callback results
 */
public final class InitResultHolder {

    /**
     * The loaded analyzer.
     */
    public FaceAnalyzerManager result;
}
