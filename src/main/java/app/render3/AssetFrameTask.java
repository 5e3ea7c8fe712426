/*
 * Callable that returns the audio frames of one lane asset for a time range, or null when there
 * are none. The lane is queried at startTime, and a PlaybackController asset found there supplies
 * its fetchRange result from startTime to endTime.
 */
package app.render3;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;

import app.ai.callbacks.PlaybackController;
import app.audio.AudioFrame;
import app.audio.AudioPackage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AssetFrameTask implements Callable {
    public final long startTime;
    public final long endTime;
    public final boolean enabled;
    public final com.huawei.hms.videoeditor.sdk.lane.c lane;
    public final int assetType;
    public AssetFrameTask(com.huawei.hms.videoeditor.sdk.lane.c vL, long startTime, long endTime, boolean enabled) {

        this.lane = vL;
        this.startTime = startTime;
        this.endTime = endTime;
        // The enabled argument is not stored, and assetType is fixed at 0, so both checks in call
        // always pass.
        this.enabled = true;
        this.assetType = 0;
    }

    @Override
    public final Object call() {
        long now = this.startTime;
        HVELane videoLane = this.lane;

        // b receives the start time as both of its time arguments.
        ArrayList items = videoLane.b(videoLane.r, now, now);
        AudioPackage results = null;

        if (!items.isEmpty()) {
            // with two overlapping assets the later one wins
            HVEAsset o = (HVEAsset) (items.size() == 2 ? items.get(1) : items.get(0));
            if ((o instanceof PlaybackController) && (assetType == 0 || assetType == 1 || assetType == 3) && enabled) {
                results = ((PlaybackController) o).fetchRange(now, this.endTime);
            }
        }
        // A null package and a package with a null or empty frame list both produce null.
        if (results != null) {
            List<AudioFrame> data = results.frames;
            if (data != null && data.size() > 0) {
                return results;
            }
        }
        return null;
    }

}
