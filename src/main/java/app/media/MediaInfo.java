/*
 * Holds a video's basic properties, each starting at -1 or empty to mean unknown. readMetadata
 * fills only unknown fields. Each getter returns a known value at once; otherwise it waits on
 * formatLatch or durationLatch for another thread to fill the field, then returns whatever the
 * field holds when the wait ends. Each latch counts down once, so once it is open, later waits
 * return immediately.
 */
package app.media;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import app.util3.Logger2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 保存媒体基本信息
 */
public final class MediaInfo {
    public final String path;
    /**
     * Opened once the track format has been read; the width, height, mime type, rotation and frame
     * rate getters wait on it.
     */
    public final CountDownLatch formatLatch = new CountDownLatch(1);
    /**
     * Opened when a duration is available or the key frame scan ends.
     */
    public final CountDownLatch durationLatch = new CountDownLatch(1);
    public String mimeType = "";
    public int width = -1;
    public int height = -1;
    public int displayWidth = -1;
    public int displayHeight = -1;
    public int rotation = -1;
    /**
     * Holds milliseconds: the metadata duration is already in ms, and the format and scan values
     * are divided by 1000.
     */
    public long durationUs = -1L;
    public int frameRate = -1;

    public MediaInfo(String path) {
        this.path = path;
    }

    /**
     * All keys are queried before any is parsed, and a malformed value throws
     * NumberFormatException out of the method, leaving the fields after it unset.
     */
    public final void readMetadata(MediaMetadataRetriever mediaMetadataRetriever) {
        String s = TextUtils.isEmpty(mimeType) ? mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE) : "";
        String w = width < 0 ? mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) : "";
        String h = height < 0 ? mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) : "";
        String d = durationUs < 0 ? mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) : "";
        String r = rotation < 0 ? mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION) : "";
        String f1 = frameRate < 0 ? mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE) : "";
        String f2 = frameRate < 0 ? mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT) : "";
        if (!TextUtils.isEmpty(s)) {
            mimeType = s;
        }
        if (!TextUtils.isEmpty(w)) {
            width = Integer.parseInt(w);
        }
        if (!TextUtils.isEmpty(h)) {
            height = Integer.parseInt(h);
        }
        if (!TextUtils.isEmpty(d)) {
            durationUs = Long.parseLong(d);
        }
        if (!TextUtils.isEmpty(r)) {
            rotation = Integer.parseInt(r);
        }
        if (!TextUtils.isEmpty(f1)) {
            frameRate = Math.round(Float.parseFloat(f1));
        }
        // Without a capture frame rate, the rate is the frame count per second of duration: 300
        // frames over 10000 ms gives 300*1000/10000 = 30. This needs a positive duration, either
        // the value just parsed or one set earlier.
        if (frameRate < 0) {
            if (!TextUtils.isEmpty(f2) && durationUs > 0L) {
                frameRate = (int) (Long.parseLong(f2) * 1000L / durationUs);
            }
        }
    }

    /**
     * 获取视频时长, 单位：ms, 等待写入
     */
    public final long getDurationMs() {
        // Returns -1 if nothing filled the duration within 500 ms.
        if (durationUs >= 0){
            return durationUs;
        }
        try {
            if (!durationLatch.await(500L, TimeUnit.MILLISECONDS)){
                Logger2.warn("getDurationMs Await Failed");
            }
        } catch (InterruptedException e) {
            Logger2.error("getDurationMs err=" + e.getMessage());
        }
        return durationUs;
    }

    /**
     * 等待视频帧率写入
     */
    public final void getFrameRate() {
        // Only waits and returns nothing, so callers read frameRate afterwards.
        if (frameRate > 0) {
            return;
        }
        try {
            if (!formatLatch.await(500L, TimeUnit.MILLISECONDS)){
                Logger2.warn("getFrameRate Await Failed");
            }
        } catch (InterruptedException e) {
            Logger2.error("getFrameRate err=" + e.getMessage());
        }
    }

    /**
     * 获取视频高度
     */
    public final int getHeight() {
        // A stored height of 0 still waits, because only values above 0 take the fast path.
        if (height > 0) {
            return height;
        }
        try {
            if (!formatLatch.await(500L, TimeUnit.MILLISECONDS)) {
                Logger2.warn("getHeight Await Failed");
            }
        } catch (InterruptedException e) {
            Logger2.error("getHeight err=" + e.getMessage());
        }
        return height;
    }

    /**
     * 获取视频宽度
     */
    public final int getWidth(long timeoutMs) {
        // The caller sets the timeout; ExtractorCache passes 2000 ms.
        if (width > 0) {
            return width;
        }
        try {
            if (!formatLatch.await(timeoutMs, TimeUnit.MILLISECONDS)){
                Logger2.warn("getWidth Await Failed");
            }
        } catch (InterruptedException e) {
            Logger2.error("getWidth err=" + e.getMessage());
        }
        return width;
    }

    /**
     * 获取视频MimeType, 等待写入
     */
    public final String getMimeType() {
        if (!TextUtils.isEmpty(mimeType)){
            return mimeType;
        }
        try {
            if (!formatLatch.await(500L, TimeUnit.MILLISECONDS)) {
                Logger2.warn("getMineType Await Failed");
            }
        } catch (InterruptedException e) {
            Logger2.error("getMineType err=" + e.getMessage());
        }
        return mimeType;
    }

    /**
     * 获取视频旋转角度, 等待写入
     */
    public final int getRotation() {
        // A rotation of 0 does not take the fast path and waits on formatLatch; once the latch is
        // open, that wait returns immediately.
        if (rotation > 0) {
            return rotation;
        }
        try {
            if (!formatLatch.await(500L, TimeUnit.MILLISECONDS)) {
                Logger2.warn("getRotation Await Failed");
            }
        } catch (InterruptedException e) {
            Logger2.error("getRotation err=" + e.getMessage());
        }
        return rotation;
    }
}
