package ai.detect;

import prinolia.PrinoLiaAnalyzer;

/**
 * The head segmentation's analyzer, once loaded.
 */
public final class EngineHolder {
    public PrinoLiaAnalyzer analyzer;
}
