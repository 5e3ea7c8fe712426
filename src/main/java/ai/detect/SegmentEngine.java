/*
 * Holds the segmentation analyzer that EngineInitListener installs and SegmentTask uses; it stays
 * null until loaded.
 */
package ai.detect;

import app.segment.InteractiveSegAnalyzer;

public final class SegmentEngine {

    public InteractiveSegAnalyzer engine;
}
