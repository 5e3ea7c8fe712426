package app.audio;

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
        // State 1 is AudioTrack.STATE_INITIALIZED; otherwise the chunk is dropped. trackLock lets
        // only one write reach the track at a time.
        if (this.player.audioTrack.getState() == 1) {
            long playStart = System.currentTimeMillis();
            synchronized (this.player.trackLock) {
                this.player.audioTrack.write(this.data, 0, this.data.length);
            }

            new StringBuilder(" mAudioTrack.write'time is ").append(System.currentTimeMillis() - playStart);
            Pattern pattern = Logger2.PATTERN;
        }
    }
}
