package material;

/**
 * One asset file of a material, by path.
 */
public final class AssetData {
    public String path;
}
