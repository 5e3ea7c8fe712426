/*
 * Turns decoded audio into fixed-size PCM chunks at 44100 Hz, stereo, 16-bit. prepare() opens an
 * AudioDecoder for the path given at construction and reads its format. getPcmData() seeks when
 * the requested start is not where the last call ended, then serves a chunk from leftover bytes or
 * pulls more through pollFrames, which trims the first frame after a seek to the exact target.
 * Audio in any other format goes through a frame converter before buffering. The synchronized
 * methods share the decoder, the assemble buffer and the counters, and release() drops them and
 * forces a seek on the next request.
 */
package app.audio;

import android.media.AudioFormat;
import android.media.MediaFormat;

import app.util3.Logger2;

import com.huawei.hms.videoeditor.sdk.engine.audio.HmcAudioFrameConverter;
import com.huawei.hms.videoeditor.sdk.engine.audio.o_2;

import java.math.BigDecimal;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

public final class AudioDecodeEngine {

    public AudioDecoder codec;

    /**
     * End of the previous request in ms; the next start is compared with it to decide whether to
     * seek.
     */
    public long lastDecodedMs;

    /**
     * Holds the constructor's path; prepare() passes it to AudioDecoder.
     */
    public final String tag;

    /**
     * Position of the last seek in µs; it is only used in the statistics text.
     */
    public long startUs;

    public int sampleRate;

    public int channelCount;

    public int pcmEncoding;

    public int bitDepth;

    /**
     * Bytes per sample frame across all channels, for example 4 for 16-bit stereo; trim offsets
     * are aligned to this value.
     */
    public int oneSampleBytes;

    /**
     * Set by release() so the next getPcmData call seeks no matter how small the drift is.
     */
    public boolean needSeek;

    /**
     * Counts consecutive pollFrames calls that ended without a chunk; at 2, polling stops until a
     * seek resets it.
     */
    public int emptyPollCount;

    /**
     * Running total of decoded bytes, counted before trimming or conversion.
     */
    public int totalPcmBytes;

    public String mimeType;

    public HmcAudioFrameConverter frameConverter;

    /**
     * True when the source is not already 44100 Hz, stereo, 16-bit.
     */
    public boolean needsConvert = false;

    /**
     * Holds output-format bytes in write mode between calls, with position equal to the bytes
     * held; it stays null until the first append.
     */
    public ByteBuffer assembleBuffer = null;

    public long lastDurationUs = 0;

    /**
     * Chunk size in bytes; together with lastDurationUs it decides when the size is recomputed,
     * and 0 forces a recompute.
     */
    public int assembleSize = 0;

    public AudioDecodeEngine(String path) {
        this.lastDecodedMs = 0;
        StringBuilder sb = new StringBuilder("AudioDecodeEngine");
        sb.append(hashCode());
        sb.toString();
        this.tag = path;
    }

    /**
     * Called from prepare() and from the decoder's format-change callback. A missing PCM encoding
     * means 16-bit, and any encoding other than 8-bit or float counts as 16. For example, float
     * stereo gives bitDepth 32 and oneSampleBytes 8.
     */
    public void initSampleInfo(MediaFormat mediaFormat) {
        if (mediaFormat == null) {
            return;
        }
        this.pcmEncoding = mediaFormat.containsKey(MediaFormat.KEY_PCM_ENCODING) ? mediaFormat.getInteger(MediaFormat.KEY_PCM_ENCODING) : AudioFormat.ENCODING_PCM_16BIT;
        this.sampleRate = mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        this.channelCount = mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        int encoding = this.pcmEncoding;
        int depth = encoding != AudioFormat.ENCODING_PCM_8BIT ? encoding != AudioFormat.ENCODING_PCM_FLOAT ? 16 : 32 : 8;
        this.bitDepth = depth;
        this.oneSampleBytes = depth / 8 * this.channelCount;
        StringBuilder info = new StringBuilder("initSampleInfo pcmEncode=");
        info.append(this.pcmEncoding);
        info.append(", oneSampleBytes=");
        info.append(this.oneSampleBytes);
        info.append(", channelCount=");
        info.append(this.channelCount);
        info.append(", bitDepth=");
        info.append(this.bitDepth);
        this.needsConvert = this.sampleRate != 44100 || this.channelCount != 2 || this.bitDepth != 16;
        // Resetting the size and dropping the converter makes both get rebuilt for the new format
        // on the next append.
        this.assembleSize = 0;
        try {
            if (this.frameConverter != null) {
                this.frameConverter.b();
                this.frameConverter = null;
            }
        } catch (Exception e) {
            Logger2.error(e.getMessage());
        }
    }

    /**
     * Drains decoded frames until one chunk is assembled. It returns null at once when there is no
     * decoder or when the last two polls came up empty.
     */
    public synchronized AudioPackage pollFrames(long targetUs, long durationUs) {
        if (this.codec == null) {
            return null;
        }
        if (this.emptyPollCount >= 2) {
            return null;
        }
        while (true) {
            AudioDecoder.DecodedFrame frame = this.codec.pollFrame();
            if (frame == null) {
                break;
            }
            // Any frame, even one without data, shows the decoder is producing again.
            this.emptyPollCount = 0;
            byte[] raw = frame.data;
            if (raw == null) {
                continue;
            }
            this.totalPcmBytes += raw.length;
            AudioDecoder audioDecoder = this.codec;
            // The seek flag is read and cleared on the first frame that carries data, so only that
            // frame is trimmed.
            boolean seekDone = audioDecoder.seekDone;
            audioDecoder.seekDone = false;
            if (seekDone) {
                long diffUs = targetUs - frame.presentationTimeUs;
                String desc = "targetUs(" + targetUs + ") actualUs(" + frame.presentationTimeUs + ")";
                // A frame that starts after the target is kept whole; only the error is logged.
                if (diffUs < 0) {
                    Logger2.error("first frame polled failed, actualUs too large, " + desc);
                } else {
                    // Bytes before the target are cut: rate × channels × bits × ms / 8 / 1000,
                    // rounded half-up to two decimals, truncated, then aligned down to whole
                    // samples. For example, 44100 Hz stereo 16-bit arriving 3 ms early gives
                    // 529.2, then 529, then 528 bytes. diffMs is whole milliseconds, so any
                    // sub-millisecond gap is not trimmed.
                    long diffMs = diffUs / 1000L;
                    BigDecimal bytesPerSecond = new BigDecimal(Double.toString(this.sampleRate)).multiply(new BigDecimal(Double.toString(this.channelCount))).multiply(new BigDecimal(Double.toString(this.bitDepth)));
                    int bytesToDrop = bytesPerSecond.multiply(new BigDecimal(Double.toString(diffMs))).divide(new BigDecimal(Double.toString(8.0d))).divide(new BigDecimal(Double.toString(1000.0d)), 2, 4).intValue();
                    int remainder = bytesToDrop % this.oneSampleBytes;
                    int alignedBytesToDrop = remainder != 0 ? bytesToDrop - remainder : bytesToDrop;
                    // A frame lying wholly before the target is discarded, and the next frame is
                    // used untrimmed because the flag is already cleared.
                    if (raw.length <= alignedBytesToDrop) {
                        Logger2.error("first frame polled failed, can not get " + alignedBytesToDrop + " from " + raw.length + " " + desc);
                        continue;
                    } else {
                        int originalLen = raw.length;
                        frame.data = Arrays.copyOfRange(raw, alignedBytesToDrop, raw.length);
                        StringBuilder success = new StringBuilder("first frame polled succeed, kept_pcm(");
                        success.append(frame.data.length);
                        success.append("/");
                        success.append(originalLen);
                        success.append(") ");
                        success.append(desc);
                        Logger2.info(success.toString());
                    }
                }
            }
            AudioPackage pkg = assembleFrame(targetUs, frame.data, durationUs);
            if (pkg != null) {
                return pkg;
            }
        }
        // Reached when the decoder had no frame ready.
        if (this.emptyPollCount == 0) {
            StringBuilder stats = new StringBuilder("STATS_AUDIO src_");
            stats.append(hashCode());
            stats.append(" decoded pcm bytes: ");
            stats.append(this.totalPcmBytes);
            stats.append(" durationUs: ");
            stats.append((targetUs + durationUs) - this.startUs);
        }
        this.emptyPollCount++;
        if (this.emptyPollCount == 2) {
            StringBuilder msg = new StringBuilder("poll audio frames timeout ");
            msg.append(this.emptyPollCount);
            msg.append(" times, we can only give up");
        }
        // With no full chunk available, whatever is buffered is returned as one short frame, which
        // leaves the buffer empty.
        if (this.assembleBuffer != null && this.assembleBuffer.position() > 0) {
            StringBuilder blobMsg = new StringBuilder("assemble one whole pcm frame timeout, return remaining buffer(");
            blobMsg.append(this.assembleBuffer.position());
            blobMsg.append(")");
            byte[] buffer = new byte[this.assembleBuffer.position()];
            ((Buffer) this.assembleBuffer).flip();
            this.assembleBuffer.get(buffer);
            this.assembleBuffer.compact();
            ArrayList<AudioFrame> list = new ArrayList<>();
            AudioFrame data = new AudioFrame(buffer, 16, 44100, 2, targetUs);
            list.add(data);
            AudioPackage pkg = new AudioPackage();
            pkg.frames = list;
            return pkg;
        }
        return null;
    }

    /**
     * Main entry point: returns one chunk starting at startTimeMs, or null when unprepared, past
     * the end of the source, or out of data.
     */
    public synchronized AudioPackage getPcmData(long startTimeMs, long durationMs) {
        AudioDecoder audioDecoder = this.codec;
        if (audioDecoder == null) {
            return null;
        }
        long targetUs = 1000 * startTimeMs;
        if (targetUs > audioDecoder.source.durationUs) {
            StringBuilder sb4 = new StringBuilder("getPcmData ignored, targetUs=");
            sb4.append(targetUs);
            sb4.append(" totalUs=");
            sb4.append(this.codec.source.durationUs);
            Logger2.warn(sb4.toString());
            return null;
        }
        // A gap of more than 2 ms in either direction from where the last call ended triggers a
        // seek, which also drops buffered bytes and the empty-poll count.
        boolean driftedBeyondTolerance = Math.abs(startTimeMs - this.lastDecodedMs) > 2;
        if (this.needSeek || driftedBeyondTolerance) {
            String seekDescription = "getPcmData seekTo " + startTimeMs + ", lastDecodedMs=" + this.lastDecodedMs;
            Logger2.info(seekDescription);
            this.needSeek = false;
            this.emptyPollCount = 0;
            this.assembleBuffer = null;
            this.codec.seekTo(targetUs);
            this.startUs = targetUs;
        }
        // durationMs / 1000 is added to the ms start, and the same value goes to assembleFrame as
        // its durationUs. For example, start 1000 with 40000 gives lastDecodedMs 1040 and a
        // 7056-byte chunk.
        this.lastDecodedMs = startTimeMs + (durationMs / 1000);
        // Leftover buffered bytes may already fill a chunk, so that is tried before pulling more
        // from the decoder.
        AudioPackage pkg = assembleFrame(targetUs, null, durationMs);
        if (pkg != null) {
            return pkg;
        }
        try {
            AudioPackage pkg1;
            try {
                pkg1 = pollFrames(targetUs, durationMs);
            } catch (IllegalStateException e) {
                Logger2.error("dequeueOutputBuffer error: " + e.getMessage());
                return null;
            }
            if (pkg1 != null) {
                return pkg1;
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder("getPcmData error : ");
            sb.append(e.getMessage());
            Logger2.error(sb.toString());
        }
        Logger2.warn("getPcmData failed, no data available");
        return null;
    }

    /**
     * Appends pcm, after optional conversion, and cuts one chunk once enough bytes are held; pcm
     * may be null to only check the buffer.
     */
    public AudioPackage assembleFrame(long targetUs, byte[] pcm, long durationUs) {
        int size;
        if (this.lastDurationUs != durationUs || (size = this.assembleSize) <= 0) {
            // Uses 4 bytes per 44100 Hz stereo 16-bit sample, rounded up to a multiple of 4. For
            // example, 23000 µs gives 4057.2, then 4057, then 4060.
            int num = Math.round(4 * 44100L * durationUs / 1E06F);
            if (num % 4 != 0) {
                num = (num + 4) - (num % 4);
            }
            size = num;
            this.assembleSize = num;
            this.lastDurationUs = durationUs;
        }

        if (pcm != null) {
            if (this.needsConvert) {
                // The converter's input constant follows bitDepth; its output constant is always
                // S16.
                int i = this.bitDepth;
                o_2 from = o_2.HMC_SAMPLE_FMT_S16;
                if (i == 8) {
                    from = o_2.HMC_SAMPLE_FMT_U8;
                } else if (i == 32) {
                    from = o_2.HMC_SAMPLE_FMT_FLT;
                }

                // Created after each format change, with the sample rate and channel count current
                // at that moment.
                if (this.frameConverter == null) {
                    this.frameConverter = HmcAudioFrameConverter.a(from, this.sampleRate, this.channelCount, o_2.HMC_SAMPLE_FMT_S16);
                }

                // A null result skips the append; an empty one appends nothing.
                byte[] converted = this.frameConverter == null ? null : this.frameConverter.c(pcm);
                if (converted == null || converted.length == 0) {
                    StringBuilder sb2 = new StringBuilder("convert result is empty, input.length=");
                    sb2.append(pcm.length);
                    Logger2.error(sb2.toString());
                }
                pcm = converted;
            }

            if (pcm != null) {
                // 至少 7056 字节（44100Hz 双声道 16bit 下 40ms）
                int minCapacity = Math.max(pcm.length, 7056);
                ByteBuffer buffer = this.assembleBuffer;
                if (buffer == null) {
                    buffer = ByteBuffer.allocate(size + minCapacity);
                    StringBuilder sb3 = new StringBuilder("putAssembleBuffer initial capacity=");
                    sb3.append(buffer.capacity());
                    Logger2.info(sb3.toString());
                }
                if (buffer.remaining() < pcm.length) { // 水位检查：剩余空间 < 输入数据大小
                    long timeBefore = System.currentTimeMillis();
                    // For example, capacity 14112, position 10000 and 5000 incoming bytes give
                    // max(28224, 15000) = 28224. flip plus put then copies only the bytes already
                    // held.
                    int newCapacity = Math.max(buffer.capacity() * 2, buffer.position() + pcm.length); // 动态扩容
                    ByteBuffer newBuffer = ByteBuffer.allocate(newCapacity);
                    ((Buffer) buffer).flip();
                    newBuffer.put(buffer);
                    buffer = newBuffer;
                    long cost = System.currentTimeMillis() - timeBefore;
                    StringBuilder sb4 = new StringBuilder("putAssembleBuffer increased capacity=");
                    sb4.append(buffer.capacity());
                    sb4.append(" cost ");
                    sb4.append(cost);
                    sb4.append(" ms");
                    Logger2.info(sb4.toString());
                }
                buffer.put(pcm); // 写入数据
                this.assembleBuffer = buffer; // 更新引用，确保新的缓冲区被使用
            }
        }

        // flip reads from the start, and compact moves any surplus to the front in write mode, so
        // leftover bytes begin the next chunk. The output is always labelled 16-bit, 44100 Hz,
        // stereo at targetUs.
        if (this.assembleBuffer != null && this.assembleBuffer.position() >= size) {
            Buffer buffer = this.assembleBuffer;
            buffer.flip();
            byte[] buffer2 = new byte[size];
            this.assembleBuffer.get(buffer2);
            this.assembleBuffer.compact();
            ArrayList<AudioFrame> result = new ArrayList<>();
            result.add(new AudioFrame(buffer2, 16, 44100, 2, targetUs));
            AudioPackage pkg = new AudioPackage();
            pkg.frames = result;
            return pkg;
        }
        return null;
    }

    /**
     * Opens the decoder once. It returns false if a decoder is already set, or if the new one has
     * no output format; in that case codec stays set, so later prepare() calls are ignored until
     * release().
     */
    public synchronized boolean prepare() {
        if (this.codec != null) {
            Logger2.warn("prepare ignored, already prepared");
            return false;
        }
        this.codec = new AudioDecoder(this.tag);
        MediaFormat mediaFormat = this.codec.outputFormat;
        if (mediaFormat == null) {
            Logger2.error("prepare failed, does not have mediaFormat");
            return false;
        }
        this.mimeType = mediaFormat.getString(MediaFormat.KEY_MIME);
        initSampleInfo(this.codec.outputFormat);
        AudioDecoder decoder = this.codec;
        // On each format change the sample info is re-derived from the decoder's updated output
        // format.
        decoder.formatChangedCallback = () -> initSampleInfo(decoder.outputFormat);
        return true;
    }

    /**
     * Closes the decoder and converter and clears buffered bytes; prepare() may be called again
     * afterwards, and needSeek makes the first request seek.
     */
    public synchronized void release() {
        AudioDecoder audioDecoder = this.codec;
        if (audioDecoder != null) {
            audioDecoder.release();
            this.codec = null;
        }
        try {
            HmcAudioFrameConverter converter = this.frameConverter;
            if (converter != null) {
                converter.b();
                this.frameConverter = null;
            }
        } catch (Exception e) {
            Logger2.error(e.getMessage());
        }
        this.assembleBuffer = null;
        this.needSeek = true;
    }

}
