/*
 * Holds a video's basic info and the sorted times of its key frames. The constructor fills
 * MediaInfo from MediaMetadataRetriever on the calling thread and then hands itself to a
 * TaskRunnable. readFormat fills only still-unknown fields from a MediaFormat and opens
 * formatLatch, while loadIFrame walks sync samples into frameTimes and opens durationLatch, so
 * MediaInfo getters waiting on those latches return once each step finishes. frameTimes is shared
 * between threads, and every access to it here holds frameTimes.lock.
 */
package app.media;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import app.imageload.RequestUtils;

import app.media.extract.MediaExtractorApi;
import app.media.extract.MediaExtractorFactory;

import app.task.TaskRunnable;

import app.util3.Logger2;
import app.util3.DecimalMath;
import app.util3.SynchronizedSortedSet;

import com.huawei.hms.videoeditor.sdk.util.a_2;

import java.io.IOException;

/**
 * 用于从视频中抽取视频关键帧信息
 * 媒体信息读取是异步操作，所以获取媒体信息的时候需要阻塞等待完成（可能超时）
 */
public final class FrameExtractor {
    /**
     * Also carries the path that loadIFrame opens.
     */
    public final MediaInfo info;

    /**
     * The stamp this extractor was built with; ExtractorCache compares it with the current stamp
     * to decide whether to rebuild.
     */
    public long fileStamp = 0L;

    //loadIFrame读取到的关键帧时间，按大小顺序排序
    public final SynchronizedSortedSet<Long> frameTimes = new SynchronizedSortedSet<>();
    //抽帧状态
    public volatile int state = 0;

    /**
     * A bad path (IllegalArgumentException) or a malformed number (NumberFormatException) is only
     * logged, so fields not yet parsed stay at their unset values for readFormat to fill. The
     * retriever is released in finally on every path.
     */
    public FrameExtractor(String inputPath, long fileStamp) {
        Logger2.info("path=" + RequestUtils.maskOdd(inputPath));
        this.fileStamp = fileStamp;
        info = new MediaInfo(inputPath);
        // An empty path skips the metadata read, but MediaInfo and the task below are still
        // created.
        if (TextUtils.isEmpty(inputPath)) {
            Logger2.warn("loadMediaInfo eror =1203");
        } else {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(inputPath);
                info.readMetadata(mediaMetadataRetriever);
            } catch (NumberFormatException e) {
                Logger2.warn("mediaMetadataRetriever NumberFormatException");
            } catch (IllegalArgumentException e) {
                Logger2.warn("mediaMetadataRetriever IllegalArgumentException error");
            } finally {
                try {
                    mediaMetadataRetriever.release();
                } catch (IOException e) {
                    Logger2.warn("mediaMetadataRetriever release error");
                }
            }
        }
        com.huawei.hms.videoeditor.sdk.thread.e.b_2.a.a(new TaskRunnable(2, this, inputPath), "MediaInfoExtractor");
    }

    public final MediaInfo getInfo() {
        return info;
    }

    /**
     * Only fields still unset (negative or empty) are taken from the format, so values already
     * read from metadata win. The format's duration is in microseconds and is divided by 1000,
     * matching the milliseconds that METADATA_KEY_DURATION gives.
     */
    public final void readFormat(MediaExtractorApi extractorApi) {
        MediaFormat videoFormat = a_2.c(extractorApi, "video/", true);
        if (videoFormat == null) {
            Logger2.error("VideoFormat Is Null");
        } else {
            info.mimeType = TextUtils.isEmpty(info.mimeType) && videoFormat.containsKey(MediaFormat.KEY_MIME) ?
                    videoFormat.getString(MediaFormat.KEY_MIME) : info.mimeType;
            info.width = info.width < 0 && videoFormat.containsKey(MediaFormat.KEY_WIDTH) ?
                    videoFormat.getInteger(MediaFormat.KEY_WIDTH) : info.width;
            info.height = info.height < 0 && videoFormat.containsKey(MediaFormat.KEY_HEIGHT) ?
                    videoFormat.getInteger(MediaFormat.KEY_HEIGHT) : info.height;
            info.durationUs = info.durationUs < 0L && videoFormat.containsKey(MediaFormat.KEY_DURATION) ?
                    videoFormat.getLong(MediaFormat.KEY_DURATION) / 1000L : info.durationUs;
            info.rotation = info.rotation < 0 && (videoFormat.containsKey(MediaFormat.KEY_ROTATION)|| videoFormat.containsKey(MediaFormat.KEY_ROTATION)) ?
                    videoFormat.getInteger(MediaFormat.KEY_ROTATION) : info.rotation;
            // Falls back to the "video-framerate" key when KEY_FRAME_RATE is absent.
            if (info.frameRate < 0) {
                if (videoFormat.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                    info.frameRate = videoFormat.getInteger(MediaFormat.KEY_FRAME_RATE);
                } else if (videoFormat.containsKey("video-framerate")) {
                    info.frameRate = videoFormat.getInteger("video-framerate");
                }
            }
            int width = info.width;
            int height = info.height;
            // When rotation is still unknown, it is treated as 0 and the display size comes from
            // the display-width and display-height keys. If that differs from the coded size, the
            // ratio multi is fitted inside the coded frame: with coded 1280x720 and multi 1.5,
            // tempWidth = 720*1.5 = 1080 fits, giving 1080x720; with multi 2.0, tempWidth 1440
            // exceeds 1280, giving 1280x640.
            if (info.rotation < 0) {
                info.rotation = 0;
                info.displayWidth = videoFormat.containsKey("display-width") ?
                        videoFormat.getInteger("display-width") : width;
                info.displayHeight = videoFormat.containsKey("display-height") ?
                        videoFormat.getInteger("display-height") : height;
                if (info.displayHeight != info.height || info.displayWidth != info.width) {
                    float multi = DecimalMath.divideFloat(info.displayWidth, info.displayHeight);
                    int tempWidth = (int) (info.height * multi);
                    if (tempWidth > info.width) {
                        info.displayWidth = info.width;
                        info.displayHeight = (int) (info.width / multi);
                    } else {
                        info.displayWidth = tempWidth;
                        info.displayHeight = info.height;
                    }
                }
            } else if (info.rotation == 90 || info.rotation == 270) {
                info.displayWidth = height;
                info.displayHeight = width;
            } else {
                info.displayHeight = height;
                info.displayWidth = width;
            }
        }
        // Opened even when no video track was found, so getters waiting on formatLatch return
        // instead of timing out. durationLatch opens here only if a duration is known; otherwise
        // loadIFrame opens it.
        info.formatLatch.countDown();
        if (info.durationUs >= 0L) {
            info.durationLatch.countDown();
        }
    }

    // 从pointTime开始逐个读取I帧时间戳
    public final int loadIFrame(long pointTime, MediaExtractorApi inputPreview) {
        // Returns 1203 for an empty path, -1 on IOException and 0 otherwise.
        long currentTimeMillis = System.currentTimeMillis();
        String videoPath = info.path;
        if (TextUtils.isEmpty(videoPath)) {
            Logger2.warn("loadIFrameInternal eror =1203");
            return 1203;
        }
        // With a null inputPreview, a private extractor is created and released in finally; an
        // extractor supplied by the caller is left open.
        MediaExtractorApi mediaExtractor = inputPreview;
        try {
            if (inputPreview == null) {
                mediaExtractor = MediaExtractorFactory.createExtractor(videoPath);
                mediaExtractor.setDataSource(videoPath);
            }
            // Starting from 0 begins at the first sync sample; otherwise the seek backs up to the
            // sync sample at or before pointTime, so that frame is recorded too.
            if (pointTime == 0L) {
                mediaExtractor.seekTo(0L, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
            } else {
                mediaExtractor.seekTo(pointTime, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            }
            long lastTimeMs = 0L;
            // Each pass records the current sample time and jumps to the next sync sample,
            // stopping at the end of the stream or when no later sync sample is found.
            while (true) {
                long sampleTime = mediaExtractor.getSampleTime();
                if (sampleTime < 0) {
                    break;
                }
                // Despite its name, lastTimeMs holds the largest sample time so far in
                // microseconds, so a seek that lands earlier never moves the walk backwards.
                lastTimeMs = Math.max(lastTimeMs, sampleTime);
                synchronized (frameTimes.lock) {
                    frameTimes.queue.add(sampleTime);
                }
                if (!seekNextIFrame(lastTimeMs, mediaExtractor)) {
                    break;
                }
            }
            // Sets the duration only if neither metadata nor format provided one.
            scanDuration(mediaExtractor);
            return 0;
        } catch (IOException error) {
            Logger2.error("loadIFrameNoBlock Error : " + error.getMessage());
            return -1;
        } finally {
            if (inputPreview == null) {
                mediaExtractor.release();
            }
            // Opened on every exit, including errors, so getDurationMs stops waiting once the scan
            // ends even if the duration is still -1.
            info.durationLatch.countDown();
            long cost = System.currentTimeMillis() - currentTimeMillis;
            int size;
            synchronized (frameTimes.lock) {
                size = frameTimes.queue.size();
            }
            Logger2.info("loadIFrameNoBlock cost " + cost + " IframeSize: " + size);
        }
    }

    /**
     * Seeks to the last recorded key frame, steps through the remaining samples and stores the
     * largest sample time divided by 1000 as the duration in milliseconds. It does nothing if the
     * duration is already known or no key frames were recorded.
     */
    public final void scanDuration(MediaExtractorApi mediaExtractor) {
        if (info.durationUs >= 0) {
            return;
        }
        Long lastI;
        synchronized (frameTimes.lock) {
            if (frameTimes.queue.isEmpty()) {
                return;
            }
            lastI = frameTimes.queue.last();
        }
        //Seek 到该帧
        mediaExtractor.seekTo(lastI, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
        long maxPtsUs = 0;
        //快速读取时间戳，更新最大时间戳
        while (true) {
            long sampleTime = mediaExtractor.getSampleTime();
            if (sampleTime < 0) {
                break;
            }
            maxPtsUs = Math.max(maxPtsUs, sampleTime);
            mediaExtractor.advance();
        }
        info.durationUs = maxPtsUs / 1000L;
    }

    /**
     * Moves extractor to the first sync sample after lastI and reports whether one exists. The
     * first try asks for lastI + 5000 us; if the extractor lands at or before lastI, it retries at
     * lastI + 1 s, then + 2 s, up to + 31 s. For lastI = 4000000 the tries are 4005000, then
     * 5000000 through 35000000. A negative sample time means end of stream, so it returns false.
     */
    public final boolean seekNextIFrame(long lastI, MediaExtractorApi extractor) {
        extractor.seekTo(lastI + 5000L, MediaExtractor.SEEK_TO_NEXT_SYNC);
        if (extractor.getSampleTime() > lastI) {
            return true;
        }
        if (extractor.getSampleTime() < 0L) {
            return false;
        }
        for (long i = 1; i <= 31L; i++) {
            extractor.seekTo(lastI + i * 1000000L, MediaExtractor.SEEK_TO_NEXT_SYNC);
            if (extractor.getSampleTime() < 0L) {
                return false;
            }
            if (extractor.getSampleTime() > lastI) {
                Logger2.info("seekNextIFrame ok " + extractor.getSampleTime() + ", retryTimes=" + i);
                return true;
            }
        }
        Logger2.info("seekNextIFrame failed with 30 times " + info.path);
        return false;
    }

    /**
     * Returns 1 when at least one recorded key frame lies strictly between the two times: for
     * frames {0, 2000000}, comparing 500000 with 2500000 gives 1. With none between, it returns 0
     * only when state is 2 and some frames were recorded, and -1 otherwise; equal times give 0.
     */
    public final int compareFrameTime(long timeA, long timeB) {
        if (timeA == timeB) {
            return 0;
        }
        long min = Math.min(timeA, timeB);
        long max = Math.max(timeA, timeB);
        boolean empty;
        synchronized (frameTimes.lock) {
            empty = frameTimes.queue.subSet(min, false, max, false).isEmpty();
        }
        if (!empty) {
            return 1;
        }
        if (state == 2) {
            boolean framesEmpty;
            synchronized (frameTimes.lock) {
                framesEmpty = frameTimes.queue.isEmpty();
            }
            if (!framesEmpty) {
                return 0;
            }
        }
        return -1;
    }
}
