package app.editor.listeners;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

/**
 * The editor screen's object segmentation: its failure is shown on activity.
 */
public final class SegmentationListener {
    public final VideoClipsActivity activity;

    public SegmentationListener(VideoClipsActivity activity) {
        this.activity = activity;
    }
}
