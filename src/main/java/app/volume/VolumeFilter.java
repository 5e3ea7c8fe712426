/*
 * Builds a new package with the volume applied to each 16-bit frame, keeping frame order; null
 * frames and frames of other depths are added unchanged.
 */
package app.volume;

import app.audio.AudioFrame;
import app.audio.AudioPackage;

import java.util.ArrayList;

/**
 * Scales 16-bit little-endian PCM by a volume factor, clamped to the short range. Frames of
 * another bit depth pass through unchanged.
 */
public final class VolumeFilter {
    public AudioPackage apply(AudioPackage audioPackage, float volume) {
        if (audioPackage == null) {
            return null;
        }
        ArrayList<AudioFrame> frames = new ArrayList<>();
        for (AudioFrame frame : audioPackage.frames) {
            if (frame == null || frame.bitDepth != 16) {
                frames.add(frame);
                continue;
            }
            byte[] bytes = frame.getBytes();
            // An odd last byte is left as it is.
            for (int i = 0; i + 1 < bytes.length; i += 2) {
                // The low byte is masked and the high byte sign-extended, so bytes 0x00, 0x80 give
                // -32768.
                int sample = (short) ((bytes[i] & 0xFF) | (bytes[i + 1] << 8));
                // The result is clamped, then truncated: a sample of 20000 at volume 2 gives
                // 40000, which is stored as 32767.
                int scaled = (int) Math.max(-32768f, Math.min(32767f, sample * volume));
                // Written back low byte first.
                bytes[i] = (byte) scaled;
                bytes[i + 1] = (byte) (scaled >> 8);
            }
            frames.add(new AudioFrame(bytes, frame.bitDepth, frame.sampleRate, frame.channelCount, frame.timestampUs));
        }
        AudioPackage result = new AudioPackage();
        result.frames = frames;
        return result;
    }
}
