package ai.detect;

import peltarel.PeltaRelAnalyzer;

/**
 * The hair dyeing's analyzer, once loaded.
 */
public final class PeltaRelHolder {
    public PeltaRelAnalyzer analyzer;
}
