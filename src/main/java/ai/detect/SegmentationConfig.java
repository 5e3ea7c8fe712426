/*
 * Mutable holder pairing an int version with a BeautyAnalyzer model instance.
 */
package ai.detect;

import beauty.BeautyAnalyzer;

public final class SegmentationConfig
{
    public int version;
    public BeautyAnalyzer model;
}
