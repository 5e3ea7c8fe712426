/*
 * Shows a MediaPlayer's output in a centered SurfaceView that sizes itself to the video's aspect
 * ratio. The constructor adds the AspectSurfaceView and registers this view for surface callbacks,
 * and the player is bound once the surface exists. VideoSizeListener passes the video size to the
 * surface view, whose onMeasure combines it with the parent's measure specs to get a letterboxed
 * size.
 */
package app.video.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class VideoPlayerView extends FrameLayout implements SurfaceHolder.Callback {
    public MediaPlayer mediaPlayer;

    public AspectSurfaceView surfaceView = new AspectSurfaceView(getContext());

    public VideoPlayerView(@NonNull Context context) {
        super(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        surfaceView.setLayoutParams(layoutParams);
        addView(surfaceView);
        SurfaceHolder holder = surfaceView.getHolder();
        holder.setFormat(PixelFormat.TRANSPARENT);
        holder.addCallback(this);
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public AspectSurfaceView getSurfaceView() {
        return surfaceView;
    }

    @Override
    public final void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public final void surfaceCreated(@NonNull SurfaceHolder surfaceHolder) {
        // mediaPlayer must be assigned before the surface is created, or this call throws.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setDisplay(surfaceHolder);
    }

    @Override
    public final void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder) {
    }

    public static final class AspectSurfaceView extends SurfaceView {
        /**
         * Video dimensions in pixels, zero until VideoSizeListener sets them; while either is
         * zero, onMeasure keeps the default sizes.
         */
        public int videoHeight;

        public int videoWidth;

        public AspectSurfaceView(Context context) {
            super(context, null, 0);
        }

        // Fits the view to the measure specs while keeping the video's aspect ratio.
        @Override
        public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Defaults come from the video size and are used as they are when the video size is
            // unknown.
            int defaultSize = View.getDefaultSize(videoWidth, widthMeasureSpec);
            int defaultSize2 = View.getDefaultSize(videoHeight, heightMeasureSpec);
            if (videoWidth > 0 && videoHeight > 0) {
                int mode = View.MeasureSpec.getMode(widthMeasureSpec);
                int size = View.MeasureSpec.getSize(widthMeasureSpec);
                int mode2 = View.MeasureSpec.getMode(heightMeasureSpec);
                int size2 = View.MeasureSpec.getSize(heightMeasureSpec);
                // With both sides fixed, the video is fitted inside the box.
                if (mode == View.MeasureSpec.EXACTLY && mode2 == View.MeasureSpec.EXACTLY) {
                    int width = videoWidth;
                    int height = videoHeight;
                    // Ratios are compared by cross-multiplying so the math stays in integers. For
                    // a 1080x1920 box and a 1920x1080 video, 1920*1920 exceeds 1080*1080, so the
                    // width stays 1080 and the height becomes 1080*1080/1920 = 607.
                    if (width * size2 < size * height) {
                        defaultSize = (width * size2) / height;
                        defaultSize2 = size2;
                    } else if (width * size2 > size * height) {
                        defaultSize2 = (height * size) / width;
                        defaultSize = size;
                    } else {
                        defaultSize = size;
                        defaultSize2 = size2;
                    }
                } else if (mode == View.MeasureSpec.EXACTLY) {
                    defaultSize2 = (videoHeight * size) / videoWidth;
                    if (mode2 == View.MeasureSpec.AT_MOST && defaultSize2 > size2) {
                        defaultSize2 = size2;
                    }
                    defaultSize = size;
                } else if (mode2 == View.MeasureSpec.EXACTLY) {
                    int small = (videoWidth * size2) / videoHeight;
                    if (mode != View.MeasureSpec.AT_MOST || small <= size) {
                        defaultSize = small;
                    } else {
                        defaultSize = size;
                    }
                    defaultSize2 = size2;
                } else {
                    int width = videoWidth;
                    int height = videoHeight;
                    int scaledWidth;
                    int scaledHeight;
                    if (mode2 == View.MeasureSpec.AT_MOST && height > size2) {
                        scaledWidth = (size2 * width) / height;
                        scaledHeight = size2;
                    } else {
                        scaledWidth = width;
                        scaledHeight = height;
                    }
                    if (mode == View.MeasureSpec.AT_MOST && scaledWidth > size) {
                        defaultSize = size;
                        defaultSize2 = (height * size) / width;
                    } else {
                        defaultSize = scaledWidth;
                        defaultSize2 = scaledHeight;
                    }
                }
            }
            setMeasuredDimension(defaultSize, defaultSize2);
        }
    }
}
