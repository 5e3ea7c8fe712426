// Stand-in for the video-editing UI kit's template page play detector
// (com.huawei.hms.videoeditor.ui.template.view.exoplayer.PageListPlayDetector, not served by any registry): player is
// the player of the page shown (null: none).
package com.huawei.hms.videoeditor.ui.template.view.exoplayer;

public class PageListPlayDetector {
    public VideoPlayer player;

    /** Plays the page at position, letting go of the player before. */
    public void play(int position) {
        if (player != null) {
            player.release();
        }
        player = new VideoPlayer(position);
    }
}
