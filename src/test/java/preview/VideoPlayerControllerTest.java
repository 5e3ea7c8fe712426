/*
 * Drives the video controller through one playback cycle on a Robolectric media player. A counting
 * listener is added twice, and one registration is expected. setupPlayer gives the view a
 * MediaPlayer; the test loads a registered source into it, prepares it and runs the main looper,
 * after which the listener has seen one prepare and the controller reports playing. Pause and
 * start then toggle isPlaying, release clears the view's player, and removing null leaves no
 * listeners.
 */
package preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.video.view.VideoPlayerView;
import playback.PlaybackListener;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerControllerTest {

    /**
     * Counts each callback so the test can check how often it fired.
     */
    static final class Events implements PlaybackListener {
        int prepared;
        int completed;
        int errors;

        @Override
        public void onPrepared() {
            prepared++;
        }

        @Override
        public void onCompletion() {
            completed++;
        }

        @Override
        public void onError() {
            errors++;
        }
    }

    @Test
    public void setUpStartPauseRelease() throws Exception {
        String path = "/sdcard/preview.mp4";
        // Registers a source of 1000 ms with no preparation delay, so setDataSource and prepare
        // succeed on the shadow player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        VideoPlayerView view = new VideoPlayerView(RuntimeEnvironment.getApplication());
        VideoPlayerController controller = new VideoPlayerController();
        Events events = new Events();
        controller.addListener(events);
        controller.addListener(events);
        assertEquals(1, controller.listeners.size());

        assertFalse(controller.isPlaying(view));
        controller.setupPlayer(view);
        MediaPlayer player = view.getMediaPlayer();
        assertNotNull(player);
        player.setDataSource(path);
        player.prepare();
        // Runs the callbacks queued on the main looper, the prepared one among them, before the
        // counts are read.
        shadowOf(Looper.getMainLooper()).idle();
        // prepared: playback starts, then the listener is told
        assertEquals(1, events.prepared);
        assertTrue(controller.isPlaying(view));

        controller.pausePlayer(view);
        assertFalse(controller.isPlaying(view));
        controller.startPlayer(view);
        assertTrue(controller.isPlaying(view));

        controller.releasePlayer(view);
        assertNull(view.getMediaPlayer());
        assertFalse(controller.isPlaying(view));
        controller.removeListener(null);
        assertTrue(controller.listeners.isEmpty());
    }
}
