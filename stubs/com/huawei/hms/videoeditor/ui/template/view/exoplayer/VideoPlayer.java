// Stand-in for the video-editing UI kit's template preview player
// (com.huawei.hms.videoeditor.ui.template.view.exoplayer.VideoPlayer, not served by any registry): the player is not
// rebuilt; position is the page it plays, released whether it was let go.
package com.huawei.hms.videoeditor.ui.template.view.exoplayer;

public class VideoPlayer {
    public final int position;
    public boolean released;

    public VideoPlayer(int position) {
        this.position = position;
    }

    public void release() {
        released = true;
    }
}
