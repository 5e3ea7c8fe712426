// Stand-in for the video-editing UI kit's editor-screen callback of an AI model's download
// (com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity$a, not served by any registry): it keeps
// what it was told.
package com.huawei.hms.videoeditor.ui.mediaeditor;

import aicallback.ClipViewHolder;

public class VideoClipsActivity$a implements ClipViewHolder {
    public boolean success;
    public int errorCode;
    /** The editor screen this callback belongs to. */
    public VideoClipsActivity this$0;

    @Override
    public void onSuccess() {
        success = true;
    }

    @Override
    public void onError(int code, String message) {
        errorCode = code;
    }
}
