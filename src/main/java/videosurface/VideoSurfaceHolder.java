package videosurface;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * The spherical view's video surface: the texture the view renders from, the surface made on it,
 * and the player's video component that draws into that surface (null until a player is set).
 */
public class VideoSurfaceHolder {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public ExoPlayer.VideoComponent videoComponent;
}
