package layout;

import filter.BoundsOptions;

/** The preview's shared layout settings: whether frames are analysed, and the bounds they are analysed in. */
public final class LayoutConfig {
    public static final LayoutConfig INSTANCE = new LayoutConfig();

    public boolean analysisDisabled;
    public final BoundsOptions options = new BoundsOptions();
}
