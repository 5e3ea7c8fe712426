package app.editor.listeners;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

/**
 * The editor screen a task was started from.
 */
public class ActivityHolder {
    public final VideoClipsActivity activity;

    public ActivityHolder(VideoClipsActivity activity) {
        this.activity = activity;
    }
}
