/*
 * Decodes one audio track on a background thread into a queue of PCM frames that a consumer pulls
 * with pollFrame. The constructor only opens the packet source. The first pollFrame or seekTo
 * starts the thread, whose run loop creates the codec, applies any pending seek, feeds compressed
 * packets and drains decoded buffers until 10 frames are queued. The thread and its callers
 * coordinate through stateLock and wakeFlag, which let the loop sleep while the queue is full or
 * output has ended, and through seekCondition, which seekTo closes and run reopens after
 * flushAndSeek. release only sets flags, and the thread frees the codec and extractor itself.
 */
package app.audio;

import logutil.LogUtil;
import app.util.AppUtils;
import app.util3.Logger2;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.ConditionVariable;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class AudioDecoder extends Thread {
    /**
     * Created by configureCodec on the decode thread. It stays null until then, and also after a
     * failed configure.
     */
    public MediaCodec codec;
    /**
     * Holds decoded frames handed out by pollFrame. The decode loop stops draining at 10 frames,
     * and flushAndSeek empties it.
     */
    public final LinkedBlockingQueue<DecodedFrame> pcmFrameQueue;
    /**
     * Set once the end-of-stream buffer has been queued, so fillInput stops reading. flushAndSeek
     * clears it so input resumes after a seek.
     */
    public boolean inputEnded;
    /**
     * Guards super.start so the thread is started at most once from pollFrame or seekTo.
     */
    public boolean started;
    public volatile boolean released;
    public final PacketReader source;
    /**
     * Measured lazily the first time flushAndSeek runs, then reused for every later seek.
     */
    public Long frameDurationUs = null;
    /**
     * Counts failures since the last successful queue or output release. run gives up once it
     * exceeds 10.
     */
    public int errorCount;
    /**
     * Starts as the source track format, which configureCodec uses. drainOutput replaces it with
     * the codec's decoded output format when that changes.
     */
    public volatile MediaFormat outputFormat;
    public volatile long seekTimeUs;
    /**
     * Guarded by stateLock. pollFrame, seekTo and release set it, and run consumes it to wake from
     * its wait.
     */
    public boolean wakeFlag;
    public volatile boolean outputEnded;
    public volatile boolean seekPending = false;
    /**
     * Closed by seekTo and opened by run when the seek finishes, or when codec setup fails.
     */
    public final ConditionVariable seekCondition;
    public final String tag;
    public final Object stateLock;
    public Runnable formatChangedCallback;
    /**
     * Lets a caller tell whether the last seekTo finished or only timed out.
     */
    public volatile boolean seekDone;

    public AudioDecoder(String path) {
        super("AudioDecode_" + com.huawei.hms.videoeditor.sdk.util.k_2.v(path));
        // Created open, so a block before any seek returns immediately.
        this.seekCondition = new ConditionVariable(true);
        this.seekTimeUs = 0L;
        this.pcmFrameQueue = new LinkedBlockingQueue<>();
        this.released = false;
        this.stateLock = new Object();
        this.wakeFlag = false;
        this.started = false;
        this.tag = "AudioDecode@" + Integer.toHexString(this.hashCode()) + "_"
                + com.huawei.hms.videoeditor.sdk.util.k_2.v(path);
        this.source = new PacketReader(path);
        // Seeds outputFormat with the track format so the first configureCodec has a
        // compressed-input format to configure from.
        this.outputFormat = this.source.format;
    }

    /**
     * Queues compressed packets while the codec offers free input buffers, waiting up to 3 ms
     * (3000 µs) for each one. It returns when no buffer frees up in time, at end of source, or
     * when a seek is pending. Codec exceptions are logged and counted instead of being thrown.
     */
    public final void fillInput() {
        if (this.inputEnded) {
            return;
        }

        String message = "fillInputBuffer failed, MediaCodec.CryptoException: ";
        Throwable error;
        try {
            int inputIndex = this.codec.dequeueInputBuffer(3000L);

            while (inputIndex >= 0) {
                ByteBuffer inputBuffer = this.codec.getInputBuffer(inputIndex);
                if (inputBuffer != null) {
                    // A negative size is taken as the end of the source.
                    int size = this.source.read(inputBuffer);
                    if (size < 0) {
                        // An empty buffer carrying the end-of-stream flag makes the codec emit its
                        // last output.
                        this.codec.queueInputBuffer(inputIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        Logger2.i("end of decode stream");
                        this.inputEnded = true;
                        return;
                    }

                    this.codec.queueInputBuffer(inputIndex, 0, size, this.source.sampleTimeUs, this.source.sampleFlags);
                    // A successful queue resets the failure streak that run checks.
                    this.errorCount = 0;
                }

                // Checked after every buffer, so a seek from the caller's thread is not held up
                // until the codec input is full.
                if (this.seekPending) {
                    return;
                }

                inputIndex = this.codec.dequeueInputBuffer(3000L);
            }
            return;
        } catch (IllegalStateException e) {
            error = e;
            message = "fillInputBuffer failed, IllegalStateException: ";
        } catch (MediaCodec.CryptoException e) {
            error = e;
        }

        // CryptoException keeps the default message, and IllegalStateException swaps in its own.
        Logger2.e(message + error.getMessage());
        ++this.errorCount;
    }

    /**
     * Creates, configures and starts a decoder for the mime type in outputFormat, returning false
     * if released, if the format or mime is missing, or if the codec throws. On failure a
     * half-built codec is released so codec stays null. run calls it at startup and flushAndSeek
     * calls it while recovering.
     */
    public final synchronized boolean configureCodec() {
        String errorMsg = "init failed, ";
        if (this.released) {
            Logger2.e(errorMsg + "already released");
            return false;
        }

        MediaFormat mediaFormat = this.outputFormat;
        if (mediaFormat == null) {
            Logger2.e(errorMsg + "mediaFormat is null");
            return false;
        }

        String mimeType = mediaFormat.getString(MediaFormat.KEY_MIME);
        if (mimeType == null) {
            Logger2.e(errorMsg + "mime is null");
            return false;
        }

        try {
            this.codec = MediaCodec.createDecoderByType(mimeType);
            this.codec.configure(mediaFormat, null, null, 0);
            this.codec.start();
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            LogUtil.logException(e, new StringBuilder(errorMsg + "media codec exception: "));
            if (this.codec != null) {
                this.codec.release();
                this.codec = null;
            }
            return false;
        }

        // Paired with the decoderReleased calls in run and flushAndSeek.
        AppUtils.decoderCreated(this.tag);
        new StringBuilder("init under configuration: ").append(mediaFormat);
        Pattern pattern = Logger2.PATTERN;
        return true;
    }

    /**
     * Returns the next decoded frame, waiting up to one second. It returns null when released,
     * when output has ended and the queue is empty, on timeout, or on interrupt.
     */
    public final DecodedFrame pollFrame() {
        if (this.released) {
            Logger2.w("pollAvailableFrame ignored, already released");
            return null;
        } else {
            // The first call starts the decode thread.
            if (!this.started && !this.released) {
                this.started = true;
                Logger2.i("starting thread");
                super.start();
            }

            if (this.outputEnded && this.pcmFrameQueue.size() == 0) {
                return null;
            } else {
                DecodedFrame available = null;

                try {
                    available = this.pcmFrameQueue.poll(1000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    Logger2.w("availablePcmFrames.poll interrupted");
                }

                // Taking a frame drops the queue below 10, so the sleeping decode loop is woken to
                // drain more.
                if (available != null) {
                    // a frame was taken, wake the decode loop to refill the queue
                    synchronized (this.stateLock) {
                        this.wakeFlag = true;
                        this.stateLock.notifyAll();
                    }
                }

                return available;
            }
        }
    }

    /**
     * Hands a seek to the decode thread and blocks the caller for up to one second until run opens
     * seekCondition. A decode loop waiting on a full queue is woken so it notices the seek.
     */
    public final void seekTo(long positionUs) {
        if (this.released) {
            Logger2.w("seekTo ignored, already released");
        } else {
            if (!this.started && !this.released) {
                this.started = true;
                Logger2.i("starting thread");
                super.start();
            }

            // Closed before seekPending is set, so the open from run for this seek always comes
            // after the close. Closing later could swallow that open and make block wait the full
            // second.
            this.seekCondition.close();
            this.seekDone = false;
            // Written before seekPending, so run reads the new target when it sees the flag.
            this.seekTimeUs = positionUs;
            this.seekPending = true;

            synchronized (this.stateLock) {
                this.wakeFlag = true;
                this.stateLock.notifyAll();
            }

            if (!this.released) {
                boolean pending = this.seekPending;
                if (pending) {
                    Pattern pattern = Logger2.PATTERN;
                }
                // Returns after 1000 ms even if the seek has not run; seekDone tells the two cases
                // apart.
                this.seekCondition.block(1000L);
                if (pending) {
                    Pattern pattern = Logger2.PATTERN;
                }
            }

        }
    }

    /**
     * Runs on the decode thread. It flushes the codec, moves the extractor to the sync sample at
     * or before the target, then steps forward to within one packet of it. If flush throws
     * IllegalStateException, the codec is stopped, released and rebuilt from the track format.
     */
    public final void flushAndSeek(long targetTimeUs) {
        Pattern pattern = Logger2.PATTERN;

        try {
            this.codec.flush();
        } catch (IllegalStateException e) {
            Logger2.e("flush failed, IllegalStateException: " + e.getMessage());
            ++this.errorCount;

            if (this.codec != null && this.source != null) {
                Logger2.i("try to recover media codec from illegal state");

                try {
                    this.codec.stop();
                } catch (IllegalStateException stopError) {
                    Logger2.w("try to recover, stop failed");
                }

                try {
                    this.codec.release();
                } catch (IllegalStateException releaseError) {
                    Logger2.w("try to recover, release failed");
                }

                AppUtils.decoderReleased(this.tag);
                this.codec = null;
                // configureCodec reads outputFormat, which drainOutput may have replaced with the
                // decoded PCM format, so it is put back to the track format first.
                this.outputFormat = this.source.format;
                this.configureCodec();
            }
        }

        // For example, first samples at 0 and 21333 µs give 21333. A track with a single sample
        // yields -1 from getSampleTime after advance, so the duration is negative and the skip
        // loop below is disabled.
        if (this.frameDurationUs == null) {
            // measure the duration of one packet from the first two samples
            this.source.extractor.seekTo(0L, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            long startTs = this.source.extractor.getSampleTime();
            this.source.extractor.advance();
            this.frameDurationUs = this.source.extractor.getSampleTime() - startTs;
            Logger2.i("flushAndSeek, predict one packet duration=" + this.frameDurationUs + "us");
        }

        // SEEK_TO_PREVIOUS_SYNC lands at or before the target.
        this.source.extractor.seekTo(targetTimeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        long seekStart = System.currentTimeMillis();
        int skips = 0;
        // skip packets up to the target position, for at most 50 ms
        while (this.frameDurationUs > 0L && this.source.extractor.getSampleTime() < targetTimeUs - this.frameDurationUs) {
            this.source.extractor.advance();
            ++skips;
            if (System.currentTimeMillis() - seekStart > 50L) {
                break;
            }
        }

        if (skips > 0) {
            this.source.extractor.getSampleTime();
            Pattern skipPattern = Logger2.PATTERN;
        }

        // Drops frames decoded from the old position and clears both end flags, so input is fed
        // again from the new one.
        this.pcmFrameQueue.clear();
        this.outputEnded = false;
        this.inputEnded = false;
    }

    /**
     * Marks the decoder released and its output ended, then wakes the decode loop so it exits and
     * frees the codec and extractor. pollFrame and seekTo never start the thread after this.
     */
    public final void release() {
        Pattern pattern = Logger2.PATTERN;
        this.released = true;
        this.outputEnded = true;

        synchronized (this.stateLock) {
            this.wakeFlag = true;
            this.stateLock.notifyAll();
        }

        // With no thread, run never executes its cleanup, so the extractor is released here.
        if (!this.started) {
            this.source.extractor.release();
        }

    }

    /**
     * Pulls decoded buffers until output ends, a seek is pending or 10 frames are queued, waiting
     * up to 3 ms for each. Any negative index ends this pass so input can be fed again.
     */
    public final void drainOutput() {
        while (!this.outputEnded && !this.seekPending && this.pcmFrameQueue.size() < 10) {
            MediaCodec.BufferInfo outputInfo = new MediaCodec.BufferInfo();
            int outputIndex = this.codec.dequeueOutputBuffer(outputInfo, 3000L);
            if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // Stored so readers of outputFormat see the decoded PCM format. The callback lets
                // the owner react to it.
                this.outputFormat = this.codec.getOutputFormat();
                new StringBuilder("dequeueOutputBuffer INFO_OUTPUT_FORMAT_CHANGED: ").append(this.outputFormat);
                Pattern pattern = Logger2.PATTERN;
                Runnable callback = this.formatChangedCallback;
                if (callback != null) {
                    callback.run();
                }
            } else if (outputIndex >= 0) {
                if ((outputInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    Logger2.i("all output buffer drained out");
                    this.outputEnded = true;
                }

                // Zero-length buffers, such as a bare end-of-stream marker, are returned to the
                // codec without queuing a frame.
                if (outputInfo.size == 0) {
                    this.codec.releaseOutputBuffer(outputIndex, false);
                } else {
                    ByteBuffer outputBuffer = this.codec.getOutputBuffer(outputIndex);
                    if (outputBuffer != null) {
                        // Copies the PCM out so the codec buffer can be released at once.
                        byte[] pcmBytes = new byte[outputBuffer.remaining()];
                        outputBuffer.get(pcmBytes);
                        this.pcmFrameQueue.add(new DecodedFrame(pcmBytes, outputInfo.presentationTimeUs));
                    }

                    this.codec.releaseOutputBuffer(outputIndex, false);
                    this.errorCount = 0;
                }
            } else if (outputIndex != MediaCodec.INFO_TRY_AGAIN_LATER) {
                Pattern pattern = Logger2.PATTERN;
            }

            if (outputIndex < 0) {
                return;
            }
        }

    }

    /**
     * Thread body. If codec setup fails, it marks the decoder released, frees the extractor and
     * opens seekCondition so a blocked seekTo returns. Otherwise each pass applies a pending seek,
     * feeds input, sleeps while 10 frames are queued or output has ended, and drains output. After
     * the loop it stops and releases the codec and extractor.
     */
    @Override
    public final void run() {
        if (!this.configureCodec()) {
            this.released = true;
            this.source.extractor.release();
            this.seekCondition.open();
            return;
        }

        while (!this.released) {
            try {
                try {
                    if (this.seekPending) {
                        // Cleared before flushing, so a seekTo that arrives during the flush sets
                        // it again and is handled on the next pass.
                        this.seekPending = false;
                        this.flushAndSeek(this.seekTimeUs);
                        this.seekDone = true;
                        this.seekCondition.open();
                    }

                    this.fillInput();
                    // The while loop guards against spurious wakeups, and clearing wakeFlag
                    // consumes the wake. An interrupt during wait lands in the catch below and
                    // counts as an error.
                    if (this.pcmFrameQueue.size() >= 10 || this.outputEnded) {
                        System.currentTimeMillis();
                        synchronized (this.stateLock) {
                            while (!this.wakeFlag) {
                                this.stateLock.wait();
                            }
                            this.wakeFlag = false;
                        }
                    }

                    this.drainOutput();
                } catch (Exception | Error e) {
                    ++this.errorCount;
                    Logger2.e("audio decode error: " + e.getMessage());
                }
            } finally {
                // Failures only accumulate while no input is queued and no output is released; the
                // eleventh in a row calls release, which ends the loop.
                if (this.errorCount > 10) {
                    Logger2.e("give up decoding due to multiple fatal");
                    this.release();
                }
            }
        }

        try {
            if (this.codec != null) {
                this.codec.stop();
            }
        } catch (IllegalStateException e) {
            Logger2.e("audio codec stop error: " + e.getMessage());
        } finally {
            if (this.codec != null) {
                this.codec.release();
                AppUtils.decoderReleased(this.tag);
            }

            this.source.extractor.release();
            this.pcmFrameQueue.clear();
        }
    }

    /**
     * Holds one decoded PCM buffer and the presentation time the codec reported for it.
     */
    public static final class DecodedFrame {
        public byte[] data;
        public final long presentationTimeUs;

        public DecodedFrame(byte[] data, long presentationTimeUs) {
            this.data = data;
            this.presentationTimeUs = presentationTimeUs;
        }
    }
}
