package app.audio;

import app.util3.Logger2;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Appends a package's frames to the player's queue, clears paused, then sets playReady under
 * playLock with notifyAll so PlayLoop wakes and plays them. A null package is only logged.
 */
public final class PackageEnqueuer implements Runnable {
    public final AudioPackage pkg;
    public final AudioPlayer player;

    public PackageEnqueuer(AudioPlayer player, AudioPackage aPackage) {
        this.player = player;
        this.pkg = aPackage;
    }

    @Override
    public final void run() {
        Pattern pattern = Logger2.PATTERN;
        System.currentTimeMillis();
        AudioPackage audioPackage = this.pkg;
        if (audioPackage == null) {
            Logger2.e("playPcmData audioPackage == null");
        } else {
            List<AudioFrame> frameList = audioPackage.frames;
            frameList.size();
            this.player.frameQueue.addAll(frameList);
            frameList.size();
            System.currentTimeMillis();
            // Unpausing before the signal means the woken loop writes the new frames instead of
            // holding them.
            this.player.paused = false;
            synchronized (this.player.playLock) {
                this.player.playReady = true;
                this.player.playLock.notifyAll();
            }
        }
    }
}
