// Stand-in for the video-editing UI kit's editor-screen callback of the time-lapse model's download
// (com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity$c, not served by any registry): it keeps
// what it was told.
package com.huawei.hms.videoeditor.ui.mediaeditor;

import aicallback.AiCallback;

public class VideoClipsActivity$c implements AiCallback {
    public int progress;
    public boolean success;
    public int errorCode;
    /** The editor screen this callback belongs to. */
    public VideoClipsActivity activity;

    @Override
    public void onProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public void onSuccess() {
        success = true;
    }

    @Override
    public void onError(int code, String message) {
        errorCode = code;
    }
}
