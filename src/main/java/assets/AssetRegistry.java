package assets;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The assets kept for later release; ActionRunnable kind 2 releases one and takes it off. */
public final class AssetRegistry {
    public final List<HVEAsset> assets = new CopyOnWriteArrayList<>();
}
