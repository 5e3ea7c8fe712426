/*
 * Keeps a VideoPlayerView's surface in step with the video: on each size change it copies the
 * player's dimensions into the AspectSurfaceView and lays it out again.
 */
package app.video.view;

import android.media.MediaPlayer;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final VideoPlayerView owner;

    public VideoSizeListener(VideoPlayerView videoPlayerView) {
        owner = videoPlayerView;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        VideoPlayerView.AspectSurfaceView surfaceView = owner.surfaceView;
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        surfaceView.getClass();
        // Zero sizes are skipped, which leaves the last known size in place; onMeasure scales only
        // when both values are positive.
        if (videoWidth != 0 && videoHeight != 0) {
            surfaceView.videoWidth = videoWidth;
            surfaceView.videoHeight = videoHeight;
            surfaceView.getHolder().setFixedSize(videoWidth, videoHeight);
            surfaceView.requestLayout();
        }
    }
}
