package app.template;

/**
 * One replaceable asset of a template: the video lane it lies on, its index there and where it starts
 * (in ms).
 */
public final class TemplateAssetItem {
    public int laneIndex;
    public int assetId;
    public long startTime;
}
