package app.media2;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.text.TextUtils;
import android.view.Surface;

import app.util3.Logger2;

import java.io.IOException;
import java.nio.ByteBuffer;

import sampling.SamplingHelper;

/**
 * One down-sampling job: the source's video is decoded straight onto the input surface of an AVC
 * encoder of the target size, which scales each frame, and the audio samples are copied as they
 * are; both go into an MP4 at outputPath. state is 0 before start, 1 while running and 2 when
 * finished; the listener hears progress (0 to 100) and then the result, 0 or -1.
 */
public final class DownSamplingTask implements Runnable {
    public final SamplingInfo info;
    public int state;
    public SamplingHelper.Listener listener;

    public DownSamplingTask(SamplingInfo info) {
        this.info = info;
    }

    /**
     * Returns 0 once the job's thread is started, -1 for a job already started or settings
     * without a path, output or size.
     */
    public synchronized int start() {
        if (state != 0 || TextUtils.isEmpty(info.path) || TextUtils.isEmpty(info.outputPath)
                || info.width <= 0 || info.height <= 0) {
            return -1;
        }
        state = 1;
        new Thread(this, "DownSampling").start();
        return 0;
    }

    @Override
    public void run() {
        int result;
        try {
            result = transcode() ? 0 : -1;
        } catch (IOException | RuntimeException e) {
            Logger2.error("down sampling failed: " + e.getMessage());
            result = -1;
        }
        SamplingHelper.Listener target;
        synchronized (this) {
            state = 2;
            target = listener;
        }
        if (target != null) {
            target.onComplete(result);
        }
    }

    private static int findTrack(MediaExtractor extractor, String prefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(prefix)) {
                return i;
            }
        }
        return -1;
    }

    private void progress(long timeUs, long durationUs) {
        SamplingHelper.Listener target;
        synchronized (this) {
            target = listener;
        }
        if (target != null && durationUs > 0) {
            target.onProgress((int) Math.min(100, Math.max(0, timeUs * 100 / durationUs)));
        }
    }

    private boolean transcode() throws IOException {
        MediaExtractor video = SamplingHelper.open(info.path);
        int videoTrack = findTrack(video, "video/");
        if (videoTrack < 0) {
            Logger2.error("down sampling: no video track");
            return false;
        }
        MediaFormat inFormat = video.getTrackFormat(videoTrack);
        video.selectTrack(videoTrack);
        long durationUs = inFormat.containsKey(MediaFormat.KEY_DURATION) ? inFormat.getLong(MediaFormat.KEY_DURATION) : 0L;
        int frameRate = inFormat.containsKey(MediaFormat.KEY_FRAME_RATE) ? inFormat.getInteger(MediaFormat.KEY_FRAME_RATE) : 30;

        MediaFormat outFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, info.width, info.height);
        outFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        outFormat.setInteger(MediaFormat.KEY_BIT_RATE, info.width * info.height * 4);
        outFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        outFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        MediaCodec encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        encoder.configure(outFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        Surface surface = encoder.createInputSurface();
        encoder.start();
        MediaCodec decoder = null;
        try {
            decoder = MediaCodec.createDecoderByType(inFormat.getString(MediaFormat.KEY_MIME));
            decoder.configure(inFormat, surface, null, 0);
            decoder.start();
        } catch (IOException | RuntimeException e) {
            if (decoder != null) {
                decoder.release();
            }
            encoder.stop();
            encoder.release();
            surface.release();
            throw e;
        }

        MediaExtractor audio = SamplingHelper.open(info.path);
        int audioTrack = findTrack(audio, "audio/");
        MediaMuxer muxer = new MediaMuxer(info.outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        int muxVideo = -1;
        int muxAudio = -1;
        boolean inputDone = false;
        boolean decodeDone = false;
        boolean encodeDone = false;
        int idleAfterEnd = 0;
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        try {
            while (!encodeDone) {
                if (!inputDone) {
                    int index = decoder.dequeueInputBuffer(10000L);
                    if (index >= 0) {
                        ByteBuffer buffer = decoder.getInputBuffer(index);
                        int size = buffer == null ? -1 : video.readSampleData(buffer, 0);
                        if (size < 0) {
                            decoder.queueInputBuffer(index, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(index, 0, size, video.getSampleTime(), 0);
                            video.advance();
                        }
                    }
                }
                if (!decodeDone) {
                    int index = decoder.dequeueOutputBuffer(bufferInfo, 10000L);
                    if (index >= 0) {
                        boolean end = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                        // rendering hands the frame to the encoder's surface, scaled to its size
                        decoder.releaseOutputBuffer(index, bufferInfo.size > 0);
                        progress(bufferInfo.presentationTimeUs, durationUs);
                        if (end) {
                            encoder.signalEndOfInputStream();
                            decodeDone = true;
                        }
                    }
                }
                int index = encoder.dequeueOutputBuffer(bufferInfo, 10000L);
                // An encoder that gives nothing for 3 s after the end of input has stalled.
                idleAfterEnd = decodeDone && index == MediaCodec.INFO_TRY_AGAIN_LATER ? idleAfterEnd + 1 : 0;
                if (idleAfterEnd > 300) {
                    Logger2.error("down sampling: encoder stalled");
                    return false;
                }
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    muxVideo = muxer.addTrack(encoder.getOutputFormat());
                    if (audioTrack >= 0) {
                        muxAudio = muxer.addTrack(audio.getTrackFormat(audioTrack));
                    }
                    muxer.start();
                } else if (index >= 0) {
                    ByteBuffer data = encoder.getOutputBuffer(index);
                    boolean config = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                    if (data != null && bufferInfo.size > 0 && !config && muxVideo >= 0) {
                        muxer.writeSampleData(muxVideo, data, bufferInfo);
                    }
                    encoder.releaseOutputBuffer(index, false);
                    encodeDone = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                }
            }
            if (muxAudio >= 0) {
                audio.selectTrack(audioTrack);
                MediaFormat audioFormat = audio.getTrackFormat(audioTrack);
                int max = audioFormat.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE) ? audioFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 65536;
                ByteBuffer buffer = ByteBuffer.allocate(max);
                while (true) {
                    int size = audio.readSampleData(buffer, 0);
                    if (size < 0) {
                        break;
                    }
                    bufferInfo.set(0, size, audio.getSampleTime(), audio.getSampleFlags());
                    muxer.writeSampleData(muxAudio, buffer, bufferInfo);
                    audio.advance();
                }
            }
            progress(durationUs, durationUs);
            return muxVideo >= 0;
        } finally {
            decoder.stop();
            decoder.release();
            encoder.stop();
            encoder.release();
            surface.release();
            try {
                if (muxVideo >= 0) {
                    muxer.stop();
                }
            } finally {
                muxer.release();
            }
        }
    }
}
