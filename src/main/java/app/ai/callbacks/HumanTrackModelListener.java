/*
 * Relays the daldaVia model download outcome. Success notifies the clip view holder, while an
 * error is first recorded with the time since startTime, the asset's u and code "20", and then
 * forwarded under the fixed code 20120. The holder may be null.
 */
package app.ai.callbacks;

import aicallback.ClipViewHolder;
import videodetect.EngineListener;
import app.util3.Logger2;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity$a;
import stats.Analytics;

public final class HumanTrackModelListener implements EngineListener {
    public final com.huawei.hms.videoeditor.sdk.asset.c asset;
    public final ClipViewHolder listener;
    public final long startTime;

    /**
     * The activity's inner listener is kept as the ClipViewHolder.
     */
    public HumanTrackModelListener(com.huawei.hms.videoeditor.sdk.asset.c videoAsset, VideoClipsActivity$a clipListener, long time) {
        asset = videoAsset;
        listener = clipListener;
        startTime = time;
    }

    @Override
    public final void onDownloadSuccess() {
        Logger2.info("daldaVia onDownloadSuccess");
        ClipViewHolder clipViewHolder = listener;
        if (clipViewHolder != null) {
            clipViewHolder.onSuccess();
        }
    }

    @Override
    public final void onError(String message) {
        Logger2.info("daldaVia onError:20120:" + message);
        // The record is written before the holder is checked, so it happens even when there is no
        // holder.
        Analytics.report(System.currentTimeMillis() - startTime, asset.u, "AiHumanTrack_modelDownload", "20");
        ClipViewHolder clipViewHolder = listener;
        if (clipViewHolder != null) {
            clipViewHolder.onError(20120, message);
        }
    }
}
