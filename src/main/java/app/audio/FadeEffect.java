/*
 * Fades a package in or out based only on its first frame's timestamp. Between startTimeMs and
 * startTimeMs plus fadeInMs the gain rises from 0 to 1, and between endTimeMs minus fadeOutMs and
 * endTimeMs it falls back to 0. The gain is a BigDecimal ratio at 4 decimal places with half-up
 * rounding, and applyGain scales every 16-bit sample of that frame by it. A faded result holds
 * only that one frame, and packages outside the windows are returned unchanged.
 */
package app.audio;

import app.util3.Logger2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.regex.Pattern;

public final class FadeEffect {
    public int fadeInMs;
    public int fadeOutMs;
    public long startTimeMs;
    public long endTimeMs;

    public FadeEffect(int inMs, int outMs, int startMs, int endMs) {
        this.fadeInMs = inMs;
        this.fadeOutMs = outMs;
        this.startTimeMs = startMs;
        this.endTimeMs = endMs;
        logutil.LogUtil.newBuilder("AudioFade").append(this.hashCode()).toString();
    }

    /**
     * Returns a copy of the frame with each little-endian 16-bit sample multiplied by gain and
     * clamped to the short range, or null for other bit depths. For example, bytes 0x10,0x27
     * (10000) at gain 0.5 become 5000, written as 0x88,0x13, while -20000 at gain 2 clamps to
     * -32768.
     */
    public final AudioFrame applyGain(AudioFrame in, float gain) {
        byte[] dstBytes = in.getBytes();
        byte[] outBytes = new byte[dstBytes.length];
        int length = dstBytes.length;
        AudioFrame output = null;
        if (in.bitDepth == 16) {
            int i;
            if (16 == in.bitDepth) {
                // scale each little-endian 16-bit sample, clamped to the short range
                for (i = 0; i < length; i += 2) {
                    // The low byte is masked to stop sign extension. The shifted high byte keeps
                    // the sign, so -1 read as 0xFF,0xFF stays -1.
                    int lo = dstBytes[i] & 255;
                    int hi = dstBytes[i + 1] << 8;
                    int sample = lo | hi;
                    short sample16 = (short) sample;
                    float afterGain = sample16 * gain;
                    int outSample16;
                    if (afterGain < 32767.0F && afterGain > -32768.0F) {
                        outSample16 = (int) afterGain;
                    } else if (afterGain > 32767.0F) {
                        outSample16 = 32767;
                    } else if (afterGain < -32768.0F) {
                        outSample16 = -32768;
                    } else {
                        outSample16 = sample16;
                    }

                    // Written back low byte first, matching the read order.
                    outBytes[i] = (byte) (outSample16 & 255);
                    outBytes[i + 1] = (byte) (outSample16 >> 8 & 255);
                }
            }

            // Keeps the input's format and timestamp and swaps in the scaled samples.
            output = new AudioFrame(in.bytes, in.bitDepth, in.sampleRate, in.channelCount, in.timestampUs);
            output.bytes = outBytes.clone();
        } else {
            Logger2.e("bitDepth is not 16");
        }

        return output;
    }

    public final AudioPackage processFade(AudioPackage audioPackage) {
        // A null package gives null, and so does a package with no frames.
        if (audioPackage == null) {
            Pattern pattern = Logger2.PATTERN;
            return null;
        } else if (this.fadeInMs == 0 && this.fadeOutMs == 0) {
            Pattern pattern = Logger2.PATTERN;
            return audioPackage;
        } else {
            AudioFrame audioFrameObject = audioPackage.frames.isEmpty() ? null : audioPackage.frames.get(0);
            if (audioFrameObject == null) {
                Logger2.e("processFadeEffect audioFrameObject == null");
                return null;
            } else {
                // Truncates to milliseconds, so 1,999,999 µs becomes 1999 ms.
                long frameTimeMs = audioFrameObject.timestampUs / 1000;
                if (frameTimeMs >= this.startTimeMs && frameTimeMs <= this.endTimeMs) {
                    // With start 0, end 10000, fadeInMs 1000 and fadeOutMs 2000, a frame at 250 ms
                    // gets gain 0.25 and one at 9000 ms gets 0.5. A frame at 5000 ms is returned
                    // unchanged. If the two windows overlap, the fade-in branch wins because it is
                    // tested first.
                    long beyondOfFadeInTime = this.startTimeMs + (long)this.fadeInMs;
                    long beginFadeOutTime = this.endTimeMs - (long)this.fadeOutMs;
                    BigDecimal result = null;
                    if (frameTimeMs >= this.startTimeMs && frameTimeMs <= beyondOfFadeInTime) {
                        // Returning here keeps the division below from dividing by zero.
                        if (this.fadeInMs == 0) {
                            Pattern pattern = Logger2.PATTERN;
                            return audioPackage;
                        }

                        BigDecimal timeIntervalBigDecimal = new BigDecimal(Long.toString(frameTimeMs - this.startTimeMs));
                        StringBuilder builder = new StringBuilder("mStartTime is ");
                        builder.append(this.startTimeMs);
                        builder.append(", mEndTime uis ");
                        builder.append(this.endTimeMs);
                        builder.append(",frameTimeMs is ").append(frameTimeMs).append(", beyondOfFadeInTime is ");
                        builder.append(beyondOfFadeInTime);
                        builder.append(", beginFadeOutTime is ").append(beginFadeOutTime).append(",mFadeInTimeMs is ");
                        builder.append(this.fadeInMs);
                        Pattern pattern = Logger2.PATTERN;
                        // Scale 4 with mode 4 (half-up) makes 1/3 come out as 0.3333.
                        result = timeIntervalBigDecimal.divide(new BigDecimal(Long.toString((long)this.fadeInMs)), 4, 4);
                    } else {
                        if (frameTimeMs < beginFadeOutTime || frameTimeMs > this.endTimeMs) {
                            Pattern pattern = Logger2.PATTERN;
                            return audioPackage;
                        }

                        // Like the fade-in check, this returns before dividing by a zero
                        // fadeOutMs.
                        if (this.fadeOutMs == 0) {
                            Pattern pattern = Logger2.PATTERN;
                            return audioPackage;
                        }

                        StringBuilder builder = new StringBuilder("mStartTime is ");
                        builder.append(this.startTimeMs);
                        builder.append(", mEndTime uis ");
                        builder.append(this.endTimeMs);
                        builder.append(",frameTimeMs is ").append(frameTimeMs).append(", beyondOfFadeInTime is ");
                        builder.append(beyondOfFadeInTime);
                        builder.append(", beginFadeOutTime is ").append(beginFadeOutTime).append(", mFadeOutTimeMs is ");
                        builder.append(this.fadeOutMs);
                        Pattern pattern = Logger2.PATTERN;
                        BigDecimal timeIntervalBigDecimal = new BigDecimal(Long.toString((long)this.fadeOutMs));
                        new StringBuilder("timeIntervalBigDecimal is ").append(timeIntervalBigDecimal.intValue());
                        long timeTemp = this.endTimeMs - frameTimeMs;
                        if (timeTemp > (long)this.fadeOutMs) {
                            Logger2.e("timeTemp > mFadeOutTimeMs, frameTimeMs is " + frameTimeMs);
                            timeTemp = (long)this.fadeOutMs;
                        }

                        BigDecimal mDurationTimeBigDecimal = new BigDecimal(Long.toString(timeTemp));
                        new StringBuilder("mDurationTimeBigDecimal is ").append(mDurationTimeBigDecimal.intValue());
                        result = mDurationTimeBigDecimal.divide(timeIntervalBigDecimal, 4, 4);
                    }

                    AudioFrame audioFrame = this.applyGain(audioFrameObject, result.floatValue());
                    ArrayList<AudioFrame> frames = new ArrayList<>();
                    frames.add(audioFrame);
                    AudioPackage pcmOutput = new AudioPackage();
                    pcmOutput.frames = frames;
                    return pcmOutput;
                } else {
                    Logger2.e("frameTimeMs  is out of mStartTime and mEndTime");
                    return audioPackage;
                }
            }
        }
    }
}
