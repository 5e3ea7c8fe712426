package material;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The asset files a material unpacks to.
 */
public final class MaterialResource {
    public CopyOnWriteArrayList<AssetData> assetsPaths;
}
