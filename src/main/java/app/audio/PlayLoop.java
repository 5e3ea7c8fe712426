package app.audio;

import app.util3.Logger2;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Playback thread body. It sleeps on playLock until an enqueuer sets playReady, then drains
 * frameQueue, handing each frame's bytes to the player's executor as TrackWriter tasks. It goes
 * back to waiting when the queue is empty. It exits when stopped is set, which is checked at the
 * top of each pass and before each frame.
 */
public final class PlayLoop implements Runnable {
    public final AudioPlayer player;

    public PlayLoop(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        AudioPlayer player = this.player;
        mainLoop:
        while (!player.stopped) {
            if (!player.stopped) {

                synchronized (player.playLock) {
                    // An interrupt is logged and the wait retried, so only playReady ends the
                    // wait.
                    while (!player.playReady) {
                        try {
                            player.playLock.wait();
                        } catch (InterruptedException e) {
                            Logger2.e("mPlayLock.wait() Exception: " + e.getMessage());
                        }
                    }
                }

                // Cleared before draining, so frames an enqueuer adds later are either drained in
                // this pass or leave playReady set for the next one.
                player.playReady = false;
                while (true) {
                    if (player.frameQueue.peek() != null) {
                        if ((!player.flushRequested || player.frameQueue.size() >= 0) && (!player.resetRequested || player.frameQueue.size() >= 0)) {
                            // Both request flags are cleared as each frame is handled.
                            player.resetRequested = false;
                            player.flushRequested = false;

                            if (player.stopped) {
                                break;
                            }

                            // While paused, frames stay in the queue untouched.
                            if (!player.paused) {
                                AudioFrame audioFrameObject = player.frameQueue.poll();
                                if (audioFrameObject == null) {
                                    Logger2.i("audioFrameObject is null");
                                    continue;
                                }
                                new StringBuilder("audioFrameObject.getmBytes().length ").append(audioFrameObject.getBytes().length);
                                Pattern pattern = Logger2.PATTERN;
                                byte[] pcmData = audioFrameObject.getBytes().clone();
                                ArrayList pcmList = new ArrayList();
                                // large frames are written to the track in chunks of 7056 bytes
                                if (pcmData.length > 7056) {
                                    int ii = pcmData.length / 7056;
                                    int len = pcmData.length;
                                    int offset = 0;

                                    while (ii > 0) {
                                        byte[] chunk = new byte[7056];
                                        System.arraycopy(pcmData, offset, chunk, 0, chunk.length);
                                        offset += chunk.length;
                                        ii--;
                                        pcmList.add(chunk.clone());
                                    }

                                    byte[] tail = new byte[len - offset];
                                    System.arraycopy(pcmData, offset, tail, 0, tail.length);
                                    pcmList.add(tail.clone());

                                    for (int k = 0; k < pcmList.size(); ++k) {
                                        byte[] pcmByte = ((byte[])pcmList.get(k)).clone();
                                        new StringBuilder("pcmByte size is ").append(pcmByte.length).append(" pcmList size is ").append(k);
                                        Pattern chunkPattern = Logger2.PATTERN;
                                        // Each chunk is its own executor task, and TrackWriter
                                        // serializes the actual writes on trackLock.
                                        player.executor.execute(new TrackWriter(player, pcmByte));
                                    }
                                } else {
                                    player.executor.execute(new TrackWriter(player, pcmData));
                                }
                            } else {
                                Pattern pattern = Logger2.PATTERN;
                            }
                            continue;
                        }
                        Pattern pattern = Logger2.PATTERN;
                    }
                    Pattern pattern = Logger2.PATTERN;
                    // An empty queue sends the thread back to wait for the next playReady.
                    continue mainLoop;
                }
            }
            // Reached when stopped is set in the middle of a drain, which ends the thread.
            Pattern pattern = Logger2.PATTERN;
            break;
        }
    }
}
