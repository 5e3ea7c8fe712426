/*
 * Decodes subtitle samples through fixed pools of reusable buffers. A caller takes one input
 * buffer with dequeueInputBuffer, fills it and returns it with queueInputBuffer, which stamps it
 * with an arrival number and puts it in a priority queue. dequeueOutputBuffer drains that queue in
 * time order, but only for samples due at or before the position set by setPositionUs. For each
 * sample it runs the subclass hooks decode, hasSubtitle and createSubtitle and fills a free output
 * buffer. Input buffers always return to their pool after use, and flush returns every queued or
 * outstanding one.
 */
package decoder;

import androidx.annotation.Nullable;
import androidx.compose.ui.graphics.colorspace.OutputBufferOwner;

import buffer.DecoderOutputBuffer;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

import subtitle.SubtitleDecoder;
import subtitle.SubtitleInputBuffer;
import subtitle.SubtitleOutputBuffer;

import util.Assertions;
import util.BuildVersion;

public abstract class SimpleDecoder implements SubtitleDecoder {
    /**
     * Upper time bound for decoding: dequeueOutputBuffer leaves any queued sample whose timeUs is
     * greater than this value in the queue.
     */
    public long playbackPositionUs;
    public final ArrayDeque<DecoderInputBuffer> availableInputBuffers;
    public final ArrayDeque<SubtitleOutputBuffer> availableOutputBuffers;
    /**
     * The one input buffer handed out and not yet queued, or null when none is outstanding;
     * dequeueInputBuffer requires it to be null.
     */
    @Nullable
    public DecoderInputBuffer dequeuedInputBuffer;
    /**
     * Next arrival number to assign; it breaks ties on timeUs so that samples with equal times
     * decode in the order they were queued.
     */
    public long inputSequence;
    public final PriorityQueue<DecoderInputBuffer> queuedInputBuffers;

    public static final class OutputBuffer extends SubtitleOutputBuffer {
        public final DecoderOutputBuffer.Owner<OutputBuffer> owner;

        public OutputBuffer(OutputBufferOwner owner) {
            this.owner = owner;
        }

        @Override
        public final void release() {
            this.owner.releaseOutputBuffer(this);
        }
    }

    /**
     * Orders samples for the priority queue: end-of-stream buffers sort after all others, and the
     * rest sort by timeUs, then by sequenceNumber. For example, a buffer at 100 us sorts before
     * one at 200 us, and of two buffers at 100 us with numbers 3 and 5, number 3 comes first.
     */
    public static final class DecoderInputBuffer extends SubtitleInputBuffer implements Comparable {
        public long sequenceNumber;

        @Override
        public final int compareTo(Object obj) {
            long i;
            if (isEndOfStream() != ((DecoderInputBuffer) obj).isEndOfStream()) {
                return isEndOfStream() ? 1 : -1;
            } else {
                i = this.timeUs - ((DecoderInputBuffer) obj).timeUs;
                if (i == 0) {
                    i = this.sequenceNumber - ((DecoderInputBuffer) obj).sequenceNumber;
                    if (i == 0) {
                        return 0;
                    }
                }
                // Only the sign of the difference is used, so a gap of any size maps to 1 or -1.
                return i > 0 ? 1 : -1;
            }
        }
    }

    public abstract StaticSubtitle createSubtitle();

    public abstract void decode(DecoderInputBuffer decoderInputBuffer);

    @Override
    public void release() {
    }

    public abstract boolean hasSubtitle();

    @Override
    public final void setPositionUs(long j) {
        this.playbackPositionUs = j;
    }

    public SimpleDecoder() {
        int i;
        ArrayDeque<DecoderInputBuffer> arrayDeque = new ArrayDeque<>();
        this.availableInputBuffers = arrayDeque;
        // Ten input buffers and two output buffers are allocated once; when all are out, the
        // dequeue methods return null instead of allocating more.
        for (i = 0; i < 10; i++) {
            arrayDeque.add(new DecoderInputBuffer());
        }
        this.availableOutputBuffers = new ArrayDeque<>();
        for (i = 0; i < 2; i++) {
            this.availableOutputBuffers.add(new OutputBuffer(new OutputBufferOwner(this)));
        }
        this.queuedInputBuffers = new PriorityQueue<>();
    }

    @Override
    @Nullable
    public final Object dequeueInputBuffer() {
        DecoderInputBuffer decoderInputBuffer;
        // Only one input buffer may be outstanding at a time, so a second dequeue before queueing
        // fails this check.
        Assertions.checkState(this.dequeuedInputBuffer == null);
        ArrayDeque<DecoderInputBuffer> arrayDeque = this.availableInputBuffers;
        if (arrayDeque.isEmpty()) {
            decoderInputBuffer = null;
        } else {
            decoderInputBuffer = arrayDeque.pollFirst();
            this.dequeuedInputBuffer = decoderInputBuffer;
        }
        return decoderInputBuffer;
    }

    @Override
    public final void queueInputBuffer(SubtitleInputBuffer inputBuffer) {
        // The buffer must be the one last handed out by dequeueInputBuffer.
        Assertions.checkArgument(inputBuffer == this.dequeuedInputBuffer);
        DecoderInputBuffer decoderInputBuffer = (DecoderInputBuffer) inputBuffer;
        // Decode-only samples are recycled at once and use no sequence number, so they never reach
        // decode.
        if (decoderInputBuffer.isDecodeOnly()) {
            decoderInputBuffer.clear();
            this.availableInputBuffers.add(decoderInputBuffer);
        } else {
            long j = this.inputSequence;
            this.inputSequence = 1 + j;
            decoderInputBuffer.sequenceNumber = j;
            this.queuedInputBuffers.add(decoderInputBuffer);
        }
        // Cleared on both paths so that the next dequeueInputBuffer passes its check.
        this.dequeuedInputBuffer = null;
    }

    @Override
    @Nullable
    public SubtitleOutputBuffer dequeueOutputBuffer() {
        // Checked first so that no sample is taken off the queue when there is no free output
        // buffer to hold its result.
        if (this.availableOutputBuffers.isEmpty()) {
            return null;
        }
        DecoderInputBuffer decoderInputBuffer;
        SubtitleOutputBuffer outputBuffer;
        while (true) {
            if (this.queuedInputBuffers.isEmpty()) {
                return null;
            }
            DecoderInputBuffer head = this.queuedInputBuffers.peek();
            int sdkInt = BuildVersion.SDK_INT;
            // The head is the earliest sample, so if it is later than the playback position,
            // nothing behind it is due either, and all of them stay queued.
            if (head.timeUs > this.playbackPositionUs) {
                return null;
            }
            decoderInputBuffer = this.queuedInputBuffers.poll();
            if (decoderInputBuffer.isEndOfStream()) {
                // End of stream produces an output buffer that carries only the flag and no
                // subtitle.
                outputBuffer = this.availableOutputBuffers.pollFirst();
                // 4 marks the end of the stream
                outputBuffer.addFlag(4);
                break;
            }
            decode(decoderInputBuffer);
            if (hasSubtitle()) {
                StaticSubtitle createSubtitle = createSubtitle();
                outputBuffer = this.availableOutputBuffers.pollFirst();
                outputBuffer.setContent(decoderInputBuffer.timeUs, createSubtitle, Long.MAX_VALUE);
                break;
            }
            // A sample that yields no subtitle is dropped, and the loop moves on to the next due
            // sample.
            decoderInputBuffer.clear();
            this.availableInputBuffers.add(decoderInputBuffer);
        }
        // The input buffer that produced output is also recycled, because the subtitle has already
        // been built from it.
        decoderInputBuffer.clear();
        this.availableInputBuffers.add(decoderInputBuffer);
        return outputBuffer;
    }

    public void releaseOutputBuffer(SubtitleOutputBuffer outputBuffer) {
        outputBuffer.clear();
        this.availableOutputBuffers.add(outputBuffer);
    }

    @Override
    public void flush() {
        // Resets the ordering counter and the position, then returns every queued and outstanding
        // input buffer to the pool; output buffers already handed out are not reclaimed here.
        this.inputSequence = 0;
        this.playbackPositionUs = 0;
        while (!this.queuedInputBuffers.isEmpty()) {
            DecoderInputBuffer decoderInputBuffer = this.queuedInputBuffers.poll();
            int sdkInt = BuildVersion.SDK_INT;
            decoderInputBuffer.clear();
            this.availableInputBuffers.add(decoderInputBuffer);
        }
        DecoderInputBuffer dequeued = this.dequeuedInputBuffer;
        if (dequeued != null) {
            dequeued.clear();
            this.availableInputBuffers.add(dequeued);
            this.dequeuedInputBuffer = null;
        }
    }
}
