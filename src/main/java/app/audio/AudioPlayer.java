package app.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Plays 16-bit PCM packages through a streaming AudioTrack. playPcmData queues a package's frames
 * (PackageEnqueuer), PlayLoop drains the queue into TrackWriter tasks, and every task runs in order
 * on the one executor thread.
 */
public final class AudioPlayer {
    public final AudioTrack audioTrack;
    public final Object trackLock = new Object();
    public final LinkedBlockingQueue<AudioFrame> frameQueue = new LinkedBlockingQueue<>();
    public final Object playLock = new Object();
    public volatile boolean playReady;
    public volatile boolean paused;
    public volatile boolean stopped;
    public volatile boolean flushRequested;
    public volatile boolean resetRequested;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public AudioPlayer(int sampleRate, int channelCount) {
        int channelMask = channelCount == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT);
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelMask,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(minBufferSize, 7056), AudioTrack.MODE_STREAM);
        audioTrack.play();
        new Thread(new PlayLoop(this), "AudioPlayLoop").start();
    }

    public void playPcmData(AudioPackage audioPackage) {
        executor.execute(new PackageEnqueuer(this, audioPackage));
    }

    /**
     * Queued frames stay until the next playPcmData resumes playback.
     */
    public void pause() {
        paused = true;
    }

    /**
     * Ends PlayLoop, lets queued writes finish, then releases the track.
     */
    public void release() {
        stopped = true;
        synchronized (playLock) {
            playReady = true;
            playLock.notifyAll();
        }
        executor.shutdown();
        try {
            executor.awaitTermination(1, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (trackLock) {
            audioTrack.stop();
            audioTrack.release();
        }
    }
}
