package app.audio;

import android.media.AudioTrack;

import app.util3.Logger2;

import java.util.regex.Pattern;

public final class TrackWriter implements Runnable {
    public final byte[] data;
    public final AudioPlayer player;

    public TrackWriter(AudioPlayer player, byte[] data) {
        this.player = player;
        this.data = data;
    }

    @Override
    public final void run() {
        // A track that is not initialized drops the chunk. trackLock lets only one write reach the
        // track at a time.
        if (this.player.audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            long playStart = System.currentTimeMillis();
            synchronized (this.player.trackLock) {
                this.player.audioTrack.write(this.data, 0, this.data.length);
            }

            new StringBuilder(" mAudioTrack.write'time is ").append(System.currentTimeMillis() - playStart);
            Pattern pattern = Logger2.PATTERN;
        }
    }
}
