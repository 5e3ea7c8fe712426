/*
 * Wraps a decode engine and runs each read through optional volume scaling, then fade, then speed
 * change, each only when its setting is not neutral. prepare runs once and copies the stream's
 * sample rate, channel count, bit depth and mime from the decoder. readFrame, reset, prepare,
 * setSpeed and release are synchronized on the engine. release tears down the decoder and speed
 * processor and restores speed to 1.
 */
package app.audio;

import app.util3.Logger2;
import app.volume.VolumeFilter;

import com.huawei.hms.videoeditor.sdk.engine.audio.AudioSpeedParameters;
import com.huawei.hms.videoeditor.sdk.engine.audio.VariableSpeed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.regex.Pattern;

public final class AudioEngine {
    public final AudioDecodeEngine decoder;
    public VolumeFilter volumeFilter;
    public VariableSpeed speedProcessor;
    public AudioSpeedParameters speedParams;
    public volatile boolean prepared = false;
    public boolean prepareResult = false;
    public volatile float volume = 1.0f;
    public volatile float speed = 1.0f;
    public volatile int fadeInMs = 0;
    public volatile int fadeOutMs = 0;
    public int bitDepth;
    public int sampleRate = 0;
    public long fadeStartMs = 0;
    public long fadeEndMs = 0;
    public FadeEffect fadeEffect;
    public int channelCount;
    public String mimeType;

    public AudioEngine(String path) {
        logutil.LogUtil.newBuilder("AudioEngine").append(this.hashCode()).toString();
        Pattern pattern = Logger2.PATTERN;
        this.decoder = new AudioDecodeEngine(path);
    }

    /**
     * Returns null when the decoder has no data. Otherwise each stage replaces the package with
     * its output.
     */
    public synchronized AudioPackage readFrame(long startMs, long endMs) {
        AudioPackage package1 = this.decoder.getPcmData(startMs, endMs * 1000L);
        if (package1 == null) {
            return null;
        } else {
            new StringBuilder("modifyVolume mVolume is ").append(this.volume);
            Pattern pattern = Logger2.PATTERN;
            if (this.volume != 1.0f) {
                // The volume filter is created on first use and kept afterwards.
                if (this.volumeFilter == null) {
                    this.volumeFilter = new VolumeFilter();
                }

                package1 = this.volumeFilter.apply(package1, this.volume);
            }

            if (this.fadeInMs != 0 || this.fadeOutMs != 0) {
                if (this.fadeEffect == null) {
                    this.fadeEffect = new FadeEffect(this.fadeInMs, this.fadeOutMs, (int)this.fadeStartMs, (int)this.fadeEndMs);
                }

                // The fade fields are copied in on every call, so changes to fadeInMs, fadeOutMs,
                // fadeStartMs or fadeEndMs take effect on the next read.
                this.fadeEffect.fadeInMs = this.fadeInMs;
                this.fadeEffect.fadeOutMs = this.fadeOutMs;
                this.fadeEffect.startTimeMs = this.fadeStartMs;
                this.fadeEffect.endTimeMs = this.fadeEndMs;
                package1 = this.fadeEffect.processFade(package1);
            }

            // Speeds within 1e-5 of 1, such as 1.000001, skip the speed stage. So does any speed
            // while speedParams is still null, since only setSpeed creates it.
            if (Math.abs(this.speed - 1.0f) < 1.0E-5) {
                return package1;
            } else if (this.speedParams == null) {
                return package1;
            } else {
                if (this.speedProcessor != null) {
                    package1 = this.speedProcessor.c(package1);
                }

                return package1;
            }
        }
    }

    /**
     * Holds the decoder's monitor while it marks a seek, zeroes its byte total and empties its
     * assembly buffer. When the speed processor reports h, it is torn down with e and rebuilt from
     * speedParams with the current speed.
     */
    public synchronized void reset() {
        AudioDecodeEngine engine = this.decoder;
        synchronized (engine) {
            engine.needSeek = true;
            engine.totalPcmBytes = 0;
            ByteBuffer buffer = engine.assembleBuffer;
            if (buffer != null) {
                ((Buffer) buffer).clear();
            }
        }
        if (this.speedProcessor != null && this.speedProcessor.h) {
            this.speedProcessor.e();
            this.speedProcessor = new VariableSpeed(this.speedParams);
            this.speedProcessor.d(this.speed);
        }

    }

    /**
     * One-shot: later calls log and return the first result without touching the decoder again.
     */
    public synchronized boolean prepare() {
        if (this.prepared) {
            Logger2.e("has called prepare()");
            return this.prepareResult;
        } else {
            this.prepared = true;
            Pattern pattern = Logger2.PATTERN;
            this.prepareResult = this.decoder.prepare();
            this.sampleRate = this.decoder.sampleRate;
            this.channelCount = this.decoder.channelCount;
            this.bitDepth = this.decoder.bitDepth;
            this.mimeType = this.decoder.mimeType;
            return this.prepareResult;
        }
    }

    /**
     * Ignored until prepare has succeeded. Factors below 0 or above 10 are logged and rejected,
     * and changes of 1e-6 or less are ignored. For example, going from 1.0 to 2.0 stores 2.0,
     * builds new parameters, creates the processor if needed and passes it 2.0.
     */
    public synchronized void setSpeed(float factor) {
        if (this.prepared && this.prepareResult) {
            if (!(factor < 0.0F) && !(factor > 10.0F)) {
                if (Math.abs(factor - this.speed) > 1.0E-6) {
                    new StringBuilder("setSpeed mSpeed is ").append(this.speed).append(", factor is ").append(factor);
                    Pattern pattern = Logger2.PATTERN;
                    this.speed = factor;
                    this.speedParams = new AudioSpeedParameters();
                    if (this.speedProcessor == null) {
                        this.speedProcessor = new VariableSpeed(this.speedParams);
                    }

                    this.speedProcessor.d(factor);
                }

            } else {
                Logger2.e("speed is between 0.1 and 5");
            }
        }
    }

    /**
     * prepared is cleared as well, so a later prepare calls the decoder's prepare again.
     */
    public synchronized void release() {
        Pattern pattern = Logger2.PATTERN;
        this.prepareResult = false;
        this.prepared = false;
        this.decoder.release();
        if (this.speedProcessor != null) {
            this.speedProcessor.e();
            this.speedProcessor = null;
        }

        this.speedParams = null;
        this.speed = 1.0F;
    }
}
