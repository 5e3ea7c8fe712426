package app.template;

/**
 * One replaceable asset of a template: the video lane it lies on and its index there.
 */
public final class TemplateAssetItem {
    public int laneIndex;
    public int assetId;
}
