/*
 * Encodes an export into an MPEG-4 file: frames go to a surface-input MediaCodec video encoder,
 * PCM audio goes to an HmcAudioEncoder, and both outputs go to one MediaMuxer. prepare builds the
 * encoders and muxer, adds the audio track and submits a ProcessTaskRunnable. readAndWriteVideo
 * adds the video track on the first format change, starts the muxer, and only then submits the
 * AudioEncodeTask; readAndWriteAudio drains chunks queued by enqueueAudio. The loops share the
 * flags and timestamps below, and finishedLatch is counted down once both have finished.
 * interrupt and forceStopRecorder end an export early and delete its file.
 */
package app.render3;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import app.editor.util.EditorUtils;
import app.util3.Logger2;
import app.util.AppUtils;

import com.huawei.hms.videoeditor.sdk.bean.HVEVideoProperty;
import com.huawei.hms.videoeditor.sdk.engine.audio.HmcAudioEncoder;
import com.huawei.hms.videoeditor.ui.mediaexport.viewmodel.ExportViewModel;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Vector;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;

public final class ExportRecorder {
    public final Object bufferLock = new Object();
    /**
     * Serializes codec and muxer release in forceStopRecorder.
     */
    public final Object stopLock = new Object();

    public CodecConfigurator videoCodec;
    public HmcAudioEncoder audioEncoder;
    public MediaMuxer muxer;

    /**
     * Stay -1 until added: the audio track in prepare, the video track on the encoder's first
     * format change.
     */
    public int videoTrack = -1;
    public int audioTrack = -1;
    /**
     * Presentation times stamped on written samples; they also drive updateProgress.
     */
    public long videoPts;
    public long audioPts;

    /**
     * Set true to end input: the video loop then signals end of stream once, and the audio loop
     * stops sleeping on an empty queue.
     */
    public boolean requestMuxerEnd = false;
    public volatile boolean audioDone = false;
    public volatile boolean videoDone = false;
    public boolean releaseOnFinish = false;
    /**
     * audioRecordEnded makes the audio loop send end of input once its queue is empty;
     * audioRecorderEnded decides, in the video stall check, whether to keep waiting or throw.
     */
    public boolean audioRecordEnded = false;
    public boolean audioRecorderEnded = false;
    /**
     * Checked at the top of each loop pass; set by interrupt.
     */
    public boolean forceStop = false;

    public Builder builder;
    public Callback callback;
    public MediaFormat audioFormat;
    public final CountDownLatch finishedLatch = new CountDownLatch(1);
    /**
     * Becomes true once any audio sample, including the end-of-stream marker, has been written to
     * the muxer.
     */
    public boolean eosSent = false;

    /**
     * Holds chunks of at most 20000 bytes, filled by enqueueAudio and drained by
     * readAndWriteAudio.
     */
    public final ConcurrentLinkedQueue<byte[]> audioQueue = new ConcurrentLinkedQueue<>();
    /**
     * Added to audioPts after each encoded packet; a negative result is clamped to 0.
     */
    public long audioOffset = 0;
    /**
     * When true, progress follows audioPts whenever it is ahead of videoPts.
     */
    public boolean useAudioTime = false;
    /**
     * Input the encoder did not accept; it is resent before anything new is polled.
     */
    public byte[] pendingAudio;

    public int totalAudioBytes = 0;

    public long sampleTime;

    public interface ExportListener { }

    public interface Callback { }

    public static final class Builder {
        public int frameRate = 25;
        public int width = 1920;
        public int height = 1280;
        public HVEVideoProperty.EncodeType encodeType = HVEVideoProperty.EncodeType.ENCODE_H_264;
        public long duration;
        public String outputPath = "";
        public ExportListener callback;
        public boolean haveAudio = true;
        public int colorMode = 0;
        /**
         * Longest stall, in milliseconds, tolerated without video output; with the default 0,
         * nearly any empty poll after a frame runs the stall check.
         */
        public long timeoutMs = 0;

        @Override
        public final String toString() {
            return "Builder{" +
                    "frameRate=" + frameRate +
                    ", width=" + width +
                    ", height=" + height +
                    ", encodeType=" + encodeType +
                    ", duration=" + duration +
                    ", outPutPath='" + outputPath + '\'' +
                    ", callback=" + callback +
                    ", haveAudio=" + haveAudio +
                    ", colorSpace=" + 0 +
                    ", timeoutMs=" + timeoutMs +
                    '}';
        }
    }

    /**
     * Each pass feeds at most one input buffer to the encoder, then drains every ready encoded
     * packet into the muxer. The loop ends on forceStop, a missing encoder, or the encoder's
     * end-of-stream packet.
     */
    public static void readAndWriteAudio(ExportRecorder r) {
        while (!r.forceStop) {
            boolean encodeEos = false;
            if (r.audioEncoder == null) {
                Logger2.debug("readAndWriteAudio hmcAudioEncoder null return");
                break;
            }
            boolean noAudioData = r.audioQueue.peek() == null && r.pendingAudio == null;
            byte[] data = null;
            if (noAudioData && r.audioRecordEnded) {
                // Signals the end of input: an empty buffer first, null once samples were written.
                if (!r.eosSent) {
                    data = new byte[4096];
                }
                if (r.audioEncoder.a(data) == 0) {
                    Logger2.debug(data == null ? "audio timeline ended, null flag already sent to encoder"
                            : "audio timeline ended, empty data already sent to encoder");
                }
            } else {
                // With requestMuxerEnd set, an empty queue no longer sleeps; the pass goes
                // straight to draining the encoder.
                boolean needSleep = noAudioData && !r.requestMuxerEnd;
                if (needSleep) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e1) {
                        Logger2.error("" + e1.getMessage());
                    }
                    continue;
                }

                if (!noAudioData) {
                    byte[] pending = r.pendingAudio;
                    var encoder = r.audioEncoder;
                    // A held buffer takes priority over the queue, so audio order is preserved
                    // across retries.
                    byte[] input = pending == null ? r.audioQueue.poll() : pending;
                    int result;
                    if (encoder != null && (result = encoder.a(input)) != -2) {
                        // A result of 0 clears the held slot; any other value except -2 leaves it
                        // as it was, which is null when the input came from the queue.
                        if (result != 0) {
                            data = pending;
                        }
                    } else {
                        // Not accepted by the encoder; retried on the next pass.
                        data = input;
                    }
                    r.pendingAudio = data;
                }
            }

            while (true) {
                if (r.muxer == null || r.audioEncoder == null) {
                    Logger2.debug("getData  mediaMuxer or hmcAudioEncoder null return." + r.muxer);
                    break;
                }

                var audioData = r.audioEncoder.b();
                // End of stream: a zero-length sample flagged END_OF_STREAM is written at the
                // current audioPts, and encodeEos ends the outer loop.
                if (audioData.a) {
                    MediaCodec.BufferInfo buffer = new MediaCodec.BufferInfo();
                    buffer.presentationTimeUs = r.audioPts;
                    buffer.size = 0;
                    buffer.flags = MediaCodec.BUFFER_FLAG_END_OF_STREAM;
                    r.updateProgress();
                    ByteBuffer byteBuffer = ByteBuffer.wrap(new byte[0]);
                    r.muxer.writeSampleData(r.audioTrack, byteBuffer, buffer);
                    r.eosSent = true;
                    encodeEos = true;
                    break;
                } else {
                    byte[] encodedPacket = audioData.b;
                    if (encodedPacket != null) {
                        MediaCodec.BufferInfo buffer = new MediaCodec.BufferInfo();
                        // Each packet takes the time before it is advanced: with audioPts 0 and
                        // audioOffset 1000, packets are stamped 0, 1000, 2000 and so on.
                        buffer.presentationTimeUs = r.audioPts;
                        long pts = r.audioPts + r.audioOffset;
                        if (pts < 0) pts = 0;
                        r.audioPts = pts;
                        buffer.size = encodedPacket.length;
                        r.updateProgress();
                        ByteBuffer byteBuffer = ByteBuffer.wrap(encodedPacket);
                        r.muxer.writeSampleData(r.audioTrack, byteBuffer, buffer);
                        r.eosSent = true;
                    } else {
                        break;
                    }
                }
            }
            if (encodeEos) {
                break;
            }

        }
        r.audioDone = true;
        // Both branches yield videoDone, so the latch is counted down here only when the video
        // loop has already finished.
        boolean shouldRelease = !r.builder.haveAudio ? r.videoDone : r.videoDone;
        if (shouldRelease) {
            r.finishedLatch.countDown();
        }
    }

    /**
     * Polls encoder output with a 10 ms timeout until an end-of-stream buffer, forceStop, a
     * missing codec or muxer, or a stall ends the loop.
     */
    public static void readAndWriteVideo(ExportRecorder r) {
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        // Reset on every output buffer or format change; the stall check measures from it.
        long startTime = System.currentTimeMillis();
        boolean sawInputEoS = false;
        while (true) {
            if (r.forceStop) {
                Logger2.debug("readAndWriteVideo forceRecorderStopRecorder break");
                break;
            }
            if (r.videoCodec != null && r.muxer != null) {

                if (r.requestMuxerEnd) {
                    // sawInputEoS ensures end of input is signalled once; the encoder's later
                    // end-of-stream buffer ends the loop.
                    if (!sawInputEoS) {
                        if (r.videoCodec.codec != null) {
                            r.videoCodec.codec.signalEndOfInputStream();
                        }
                        sawInputEoS = true;
                    }
                }

                // A released codec reads as try-again-later, so it falls into the stall check
                // instead of throwing.
                int encoderStatus = r.videoCodec.codec == null ? MediaCodec.INFO_TRY_AGAIN_LATER :
                        r.videoCodec.codec.dequeueOutputBuffer(bufferInfo, 10000L);

                if (encoderStatus >= 0) {
                    startTime = System.currentTimeMillis();
                    ByteBuffer outputBuffer = r.videoCodec.codec != null ? r.videoCodec.codec.getOutputBuffer(encoderStatus) : null;
                    // Buffers whose flags equal exactly BUFFER_FLAG_CODEC_CONFIG are not written,
                    // but they are still released below.
                    if (bufferInfo.size >= 0 && outputBuffer != null && bufferInfo.flags != MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
                        outputBuffer.position(bufferInfo.offset);
                        outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
                        // The sample is stamped with videoPts, not the encoder's time, and at time
                        // 0 its flags are replaced by KEY_FRAME.
                        bufferInfo.presentationTimeUs = r.videoPts;
                        if (bufferInfo.presentationTimeUs == 0L) {
                            bufferInfo.flags = MediaCodec.BUFFER_FLAG_KEY_FRAME;
                        }
                        if (r.callback != null) {
                            long t = r.videoPts / 1000;
                            long total = r.builder.duration / 1000;
                            // callback must be an ExportPipeline.RecorderCallback; any other
                            // Callback implementation makes this cast throw ClassCastException.
                            var rc = (ExportPipeline.RecorderCallback) r.callback;
                            ExportPipeline p = rc.pipeline;
                            Logger2.debug("[export]encode frame " + (t + p.startTimeMs) + " success");
                            p.encodedFrames++;
                            p.onVideoFrame();
                        }
                        r.updateProgress();
                        // Quantized to the frame rate after this sample's time was taken, so it
                        // affects only later samples and progress.
                        long pts = EditorUtils.quantizeTime(r.videoPts, r.builder.frameRate);
                        r.videoPts = pts;
                        r.muxer.writeSampleData(r.videoTrack, outputBuffer, bufferInfo);
                    }
                    if (r.videoCodec.codec != null) {
                        // Every dequeued buffer is returned to the codec, written or not.
                        r.videoCodec.codec.releaseOutputBuffer(encoderStatus, false);
                    }
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    startTime = System.currentTimeMillis();
                    // The track is added once and the muxer started immediately, after the audio
                    // track already added in prepare; the audio task is submitted only afterwards,
                    // so no audio sample is written before start.
                    if (r.videoTrack < 0) {
                        MediaMuxer mediaMuxer = r.muxer;
                        MediaFormat newFormat = r.videoCodec.codec != null ? r.videoCodec.codec.getOutputFormat() : null;
                        r.videoTrack = mediaMuxer.addTrack(newFormat);
                        r.muxer.start();
                        if (!r.builder.haveAudio) {
                            continue;
                        }
                        com.huawei.hms.videoeditor.sdk.thread.e.b_2.a.a(new AudioEncodeTask(r), "R_A_Start");
                    }
                } else if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    long waited = System.currentTimeMillis() - startTime;
                    // Example with timeoutMs 5000: after more than 5 s without output, the loop
                    // ends normally if both audio flags are set, throws if audioRecorderEnded is
                    // false, and otherwise keeps waiting.
                    if (waited > r.builder.timeoutMs) {
                        if (r.audioRecordEnded && r.audioRecorderEnded) {
                            break;
                        }
                        if (!r.audioRecorderEnded) {
                            Logger2.error("too long time no output, wait: " + waited + "isRecorderAudioEnd: true");
                            throw new IllegalStateException("Encoder wait timeout");
                        }
                    }
                }
            } else {
                Logger2.debug("readAndWriteVideo videoEncoder or mediaMuxer null break " + r.videoCodec);
                break;
            }
        }
        r.videoDone = true;
        boolean ready = !r.builder.haveAudio || r.audioDone;
        if (ready) {
            r.finishedLatch.countDown();
        }
        // Set by interrupt, so an interrupted export is released and its file deleted here.
        if (r.releaseOnFinish) {
            r.forceStopRecorder();
        }
    }

    /**
     * Surface input with a key frame every 2 seconds; size and frame rate come from the builder.
     */
    public final MediaFormat createVideoFormat(String mime) {
        MediaFormat format = MediaFormat.createVideoFormat(mime, builder.width, builder.height);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, builder.frameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 2);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        return format;
    }

    public final void prepare() throws IOException {
        if (builder == null) {
            Logger2.error("Builder is Null");
        } else {
            try {
                // Any encode type other than H.264 selects HEVC.
                String mime = builder.encodeType == HVEVideoProperty.EncodeType.ENCODE_H_264
                        ? "video/avc"
                        : "video/hevc";
                int colorMode = builder.colorMode;
                Logger2.debug("export color mode: " + colorMode);
                // A null codec becomes an IllegalStateException, which the catch below turns into
                // cleanup and rethrow.
                videoCodec = com.google.gson.internal.i_2.b(createVideoFormat(mime), colorMode);
                if (videoCodec == null) {
                    String error = "failed to create videoEncoder";
                    Logger2.error(error);
                    throw new IllegalStateException(error);
                }
                AppUtils.encoderCreated("RecorderEngine");
                if (builder.haveAudio) {
                    int audioSampleRate = 44100;
                    // AAC profile 2 (LC), 44.1 kHz stereo at 128 kbit/s.
                    audioFormat = MediaFormat.createAudioFormat("audio/mp4a-latm", audioSampleRate, 2);
                    audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, 2);
                    audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, 128 * 1000);
                    com.huawei.hms.videoeditor.sdk.util.a_2.f(audioFormat);
                }
                audioEncoder = HmcAudioEncoder.c(com.huawei.hms.videoeditor.sdk.engine.audio.o_2.HMC_SAMPLE_FMT_S16);
            } catch (IllegalStateException | IllegalArgumentException e) {
                // Releases the encoders created so far before rethrowing; an IOException from the
                // muxer below is not caught here.
                Logger2.error("initMediaCodec error " + e.getMessage());
                if (videoCodec != null) {
                    if (videoCodec.codec != null) {
                        videoCodec.codec.release();
                        videoCodec.codec = null;
                    }
                    videoCodec = null;
                }
                if (audioEncoder != null) {
                    audioEncoder.d();
                    audioEncoder = null;
                }
                throw e;
            }
        }
        File outputFile = new File(builder.outputPath);
        Logger2.debug("createParentFolderAndDeleteExits, mkdirs: " + outputFile.getParentFile().mkdirs());
        Logger2.debug("delete existing output: " + outputFile.delete());
        // Only the audio track is added now; the muxer is started once the video track is known.
        try {
            muxer = new MediaMuxer(builder.outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException e) {
            Logger2.error("create muxer error " + e.getMessage());
            if (videoCodec != null) {
                if (videoCodec.codec != null) {
                    videoCodec.codec.release();
                    videoCodec.codec = null;
                }
                videoCodec = null;
                AppUtils.encoderReleased("RecorderEngine");
            }
            if (audioEncoder != null) {
                audioEncoder.d();
                audioEncoder = null;
            }
            throw e;
        }
        if (builder.haveAudio) {
            audioTrack = muxer.addTrack(audioFormat);
        }
        com.huawei.hms.videoeditor.sdk.thread.e.b_2.a.a(new ProcessTaskRunnable(this), "R_V_Start");
    }

    /**
     * Releasing and nulling the codec and muxer makes both loops take their null-check exits. The
     * finally block runs even if release throws, so the output file is removed and the listener
     * told code 1 in every case.
     */
    public final void forceStopRecorder() {
        try {
            synchronized (stopLock) {
                if (videoCodec != null) {
                    if (videoCodec.codec != null) {
                        videoCodec.codec.release();
                        videoCodec.codec = null;
                    }
                    videoCodec = null;
                    AppUtils.encoderReleased("RecorderEngine");
                }
                if (muxer != null) {
                    muxer.release();
                    muxer = null;
                }
            }
        } catch (IllegalStateException e) {
            Logger2.error("force Stop release error");
        } finally {
            // The interrupted export is discarded.
            File outputFile = new File(builder.outputPath);
            if (outputFile.exists()) {
                var doesDelete = outputFile.delete();
                if (!doesDelete) {
                    Logger2.error("target file delete failed");
                }
            }
            if (builder.callback != null) {
                com.huawei.hms.videoeditor.sdk.b_2.d h = (com.huawei.hms.videoeditor.sdk.b_2.d) builder.callback;
                h.a(1, "Interrupted By User");
            }
        }
    }

    /**
     * Progress is the current time (videoPts, or audioPts when useAudioTime is set and audio is
     * ahead), capped at duration and quantized. It is stored in this part's slot of the shared
     * list and summed over all parts.
     */
    public final void updateProgress() {
        if (builder.callback == null) {
            return;
        }
        if (forceStop) {
            return;
        }
        long curTime = videoPts;
        if (useAudioTime && audioPts > videoPts) {
            curTime = audioPts;
        }
        curTime = Math.min(curTime, builder.duration);
        com.huawei.hms.videoeditor.sdk.b_2.d h = (com.huawei.hms.videoeditor.sdk.b_2.d) builder.callback;
        com.huawei.hms.videoeditor.sdk.b_2.b_3 progress = h.a;
        if (progress == null) {
            return;
        }
        long time = EditorUtils.quantizeTime(curTime, progress.e.c);
        Vector<Long> times = progress.g;
        times.set(h.b, time);
        long total = 0L;
        for (Long part : times) {
            total += part;
        }
        if (progress.b == null) {
            Logger2.warn("getTimeLine is null");
            return;
        }
        // With more than one part the export is capped at 95%, otherwise at 99%.
        long maxPercent;
        if (progress.this$0.b > 1) {
            maxPercent = 95L;
            total = total * 95L / 100L;
        } else {
            maxPercent = 99L;
        }
        // Example with one part: a summed 50,000,000 gives current 50,000; with progress.j at
        // 100,000 that is 50 percent, reported only if above the last value.
        long current = Math.min(total / 1000L, progress.j * maxPercent / 100L);
        int percent = (int) ((float) (100L * current) / progress.j);
        int reported = progress.k;
        // current is held at the cap above, so progress never passes it; it never goes backwards
        // and stops updating once the cap is reached.
        if (percent > reported && reported < maxPercent) {
            progress.k = percent;
            if (progress.c != null) {
                ((ExportViewModel) progress.c).i(current, progress.j);
            }
        }
    }

    /**
     * Widens mono input to stereo by duplicating each sample; other frame sizes return an
     * unchanged copy. For 16-bit input, bytes [a, b] become [a, b, a, b], which requires an even
     * length; for 8-bit input, each byte is written twice.
     */
    public static byte[] convertAudioChannels(byte[] input, int frameSize, int sampleSize) {
        byte[] converted = input.clone();
        if (frameSize == 1) {
            if (sampleSize == 16) {
                byte[] stereo = new byte[converted.length * 2];
                for (int index = 0; index < converted.length; index++) {
                    // Even indexes copy the sample starting here and odd ones the sample ending
                    // here, so both halves land in the same stereo frame.
                    if (index % 2 == 0) {
                        stereo[2 * index] = converted[index];
                        stereo[2 * index + 1] = converted[index + 1];
                    } else {
                        stereo[2 * index] = converted[index - 1];
                        stereo[2 * index + 1] = converted[index];
                    }
                }
                converted = stereo;
            }
            int index;
            if (sampleSize == 8) {
                byte[] stereo = new byte[converted.length * 2];
                for (index = 0; index < converted.length; index++) {
                    stereo[2 * index] = converted[index];
                    stereo[2 * index + 1] = converted[index];
                }
                converted = stereo;
            }
        }
        return converted;
    }

    public final void enqueueAudio(byte[] data) {
        int len = data.length;
        totalAudioBytes += len;
        // Larger buffers are split into 20000-byte chunks: 45000 bytes give 20000, 20000 and 5000;
        // exactly 20000 stays whole.
        if (len > 20000) {
            int offset = 0;
            while (offset < len) {
                int partLen = Math.min(len - offset, 20000);
                byte[] part = new byte[partLen];
                System.arraycopy(data, offset, part, 0, partLen);
                offset += 20000;
                audioQueue.offer(part);
            }
        } else {
            audioQueue.offer(data);
        }
    }

    public final void interrupt() {
        Logger2.debug("interrupt record.");
        // Does nothing once stopping or ending was already requested.
        if (forceStop || requestMuxerEnd) {
            Logger2.debug("interrupt record return forceRecorderStopRecorder:" + forceStop);
            return;
        }
        forceStop = true;
        // forceStop breaks both loops at their next check; releaseOnFinish makes the video loop
        // release and delete the output when it exits.
        releaseOnFinish = true;
    }

}
