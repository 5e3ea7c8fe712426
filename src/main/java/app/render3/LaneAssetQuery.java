/*
 * Callable that asks a lane for the assets at startTime and returns the first qualifying a_2
 * asset's fetchRange result for startTime to endTime, or null. assetType decides which assets
 * qualify. It is fixed at 0 in the constructor, so any a_2 asset is accepted, and limitSpeed is
 * not stored.
 */
package app.render3;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.a_2;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;

import app.audio.AudioFrame;
import app.audio.AudioPackage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LaneAssetQuery implements Callable {
    public final long startTime;
    public final long endTime;
    public final com.huawei.hms.videoeditor.sdk.lane.a_2 lane;
    public final int assetType;

    public LaneAssetQuery(com.huawei.hms.videoeditor.sdk.lane.a_2 audioLane, long start, long end, boolean limitSpeed) {
        this.lane = audioLane;
        this.startTime = start;
        this.endTime = end;
        this.assetType = 0;
    }

    @Override
    public final Object call() {
        AudioPackage asset = null;
        long now = this.startTime;
        HVELane al = this.lane;
        ArrayList items = al.b(al.r, now, now);

        // take the first asset at this time that matches the requested type
        for (Object obj : items) {
            HVEAsset o = (HVEAsset) obj;
            // Types 2 and 3 also require T to equal 100, and any other type skips every asset,
            // leaving the result null.
            switch (this.assetType) {
                case 2:
                case 3:
                    if (!(o instanceof a_2) || ((a_2) o).T != 100) {
                        continue;
                    }
                    break;
                case 0:
                    if (!(o instanceof a_2)) {
                        continue;
                    }
                    break;
                default:
                    continue;
            }
            asset = ((a_2) o).fetchRange(now, this.endTime);
            break;
        }
        // A missing package and a package without frames both give null.
        if (asset != null) {
            List<AudioFrame> data = asset.frames;
            if (data != null && data.size() > 0) {
                return asset;
            }
        }
        return null;
    }
}
