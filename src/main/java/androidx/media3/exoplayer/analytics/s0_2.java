/*
 * Runs one of several unrelated tasks, chosen by n, against the object in o. The tasks release the
 * analytics collector, load stored download request IDs from SQLite, drain an encoder into a
 * muxer, reverse a track's audio one second at a time, or show toasts and close a loading dialog.
 * Each case casts o to the type it needs, so kind and target must be paired when the runnable is
 * built; a mismatch surfaces as ClassCastException only when run executes. The encoder and audio
 * cases signal waiting threads through CountDownLatch fields on their targets.
 */
package androidx.media3.exoplayer.analytics;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import ai.detect.TimeLapseEncoder;

import app.download2.FileStatusListener;
import app.editor.listeners.SegmentationListener;
import app.imageload.RequestUtils;
import app.media.extract.MediaExtractorApi;
import app.util3.Logger2;


import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditorkit.sdkdemo.R;

import dbcore.DatabaseHolder;

import downloaddb.DbUtils;
import downloaddb.RequestDbManager;

import dialog.LoadingDialog;

import toolkit.ToastTask;
import toast.ToastUtils;

import util.bits.SystemMonitorConfig;

import video.reverse.AudioExtractor;
import video.reverse.ReverseAudioListener;
import video.reverse.ReverseVideoTask;
import video.reverse.VideoEncoder;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

public final class s0_2 implements Runnable {
    // selects the task that run performs
    public final int n;
    /**
     * Its required type depends on n, for example a TimeLapseEncoder for kind 3 and a
     * ReverseVideoTask for kind 5.
     */
    public final Object o;

    public s0_2(Object target, int kind) {
        this.n = kind;
        this.o = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // This is the read buffer size for case 5; it is declared at the top because all cases
        // share the switch's scope.
        int i;
        switch (this.n) {
            case 0:
                // The collector's release (R8's static o for its private releaseInternal, which no
                // served library names) through its public release, which posts that same step.
                ((DefaultAnalyticsCollector) this.o).release();
                return;
            case 2:
                com.huawei.hms.network.file.core.c requestManager = (com.huawei.hms.network.file.core.c) this.o;
                requestManager.getClass();
                RequestUtils.logInfo("RequestManagerCore", "start getCachedRequestID async");
                FileStatusListener fileStatusListener = (FileStatusListener) requestManager.c;
                RequestDbManager dbManager = fileStatusListener.dbManager;
                // hashSet stays null when there is no database manager, and the flags below are
                // still set in that case.
                HashSet hashSet = null;
                if (dbManager != null) {
                    DatabaseHolder holder = dbManager.holder;
                    holder.getClass();
                    String[] selectionArgs = {fileStatusListener.managerName};
                    SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) holder.db;
                    hashSet = new HashSet();
                    Cursor cursor = null;
                    try {
                        // The transaction is marked successful only if the whole cursor loop
                        // finishes. Any exception is logged, and the finally block still closes
                        // the cursor and ends the transaction.
                        sQLiteDatabase.beginTransaction();
                        // The limit string 0,100 asks SQLite for at most 100 rows from offset 0,
                        // filtered to this manager's name.
                        cursor = sQLiteDatabase.query("download_request", new String[]{"requestId"}, "manager=?", selectionArgs, null, null, null, "0,100");
                        while (!cursor.isClosed() && cursor.moveToNext()) {
                            hashSet.add(Long.valueOf(cursor.getLong(cursor.getColumnIndex("requestId"))));
                        }
                        sQLiteDatabase.setTransactionSuccessful();
                    } catch (Exception e) {
                        RequestUtils.logException(e);
                    } finally {
                        DbUtils.closeCursor(cursor);
                        DbUtils.endTransaction(sQLiteDatabase, "when endTransaction has error!,this time is queryRequuestIds");
                    }
                }
                if (!SystemMonitorConfig.isEmpty(hashSet)) {
                    Iterator it = hashSet.iterator();
                    while (it.hasNext()) {
                        requestManager.b.add((Long) it.next());
                    }
                }
                requestManager.g = true;
                // If b holds fewer than 100 IDs, for example 37, h is set. At 100 or more, h keeps
                // its old value, since the 100-row cap may have cut rows off.
                if (requestManager.b.size() < 100) {
                    requestManager.h = true;
                }
                RequestUtils.logInfo("RequestManagerCore", "get db data success for count:" + requestManager.b.size() + "/100; isGetCacheComplete:" + requestManager.h);
                return;
            case 3:
                TimeLapseEncoder timeLapseEncoder = (TimeLapseEncoder) this.o;
                if (timeLapseEncoder.codec != null) {
                    try {
                        while (!timeLapseEncoder.interrupted) {
                            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                            // Each poll waits at most 50 microseconds, and a negative result is a
                            // status code, not a buffer index.
                            int dequeueOutputBuffer = timeLapseEncoder.codec.dequeueOutputBuffer(bufferInfo, 50L);
                            if (dequeueOutputBuffer < 0) {
                                // output format is known: add the track and start the muxer
                                if (dequeueOutputBuffer == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                                    timeLapseEncoder.trackIndex = timeLapseEncoder.muxer.addTrack(timeLapseEncoder.codec.getOutputFormat());
                                    timeLapseEncoder.muxer.start();
                                    // A thread waiting on latch is released only after the track
                                    // is added and the muxer started, so trackIndex is set before
                                    // that thread proceeds.
                                    timeLapseEncoder.latch.countDown();
                                }
                                // Other status codes, such as try-again-later, simply poll again
                                // until interrupted is set.
                                continue;
                            }
                            // The buffer is returned to the codec only after its data is written,
                            // since releasing it first would let the codec reuse that memory.
                            ByteBuffer byteBuffer = timeLapseEncoder.codec.getOutputBuffers()[dequeueOutputBuffer];
                            timeLapseEncoder.muxer.writeSampleData(timeLapseEncoder.trackIndex, byteBuffer, bufferInfo);
                            // The loop ends once the end-of-stream buffer has been written.
                            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                break;
                            }
                            timeLapseEncoder.codec.releaseOutputBuffer(dequeueOutputBuffer, false);
                        }
                        // doneLatch is counted down when the loop ends, whether by end of stream
                        // or by interrupted. The catch below also counts it down, so a thread
                        // waiting for the drain is released when a codec or muxer call throws.
                        timeLapseEncoder.doneLatch.countDown();
                        return;
                    } catch (Exception e2) {
                        Logger2.error("encoderOutputBuffer error " + e2.getMessage());
                        timeLapseEncoder.doneLatch.countDown();
                    }
                }
                return;
            case 4:
                ((com.huawei.hms.videoeditor.sdk.c) this.o).c();
                return;
            case 5:
                ReverseVideoTask reverseVideoTask = (ReverseVideoTask) this.o;
                AudioExtractor audioExtractor = reverseVideoTask.audioExtractor;
                // Without an audio extractor, the task is signalled done at once and nothing is
                // encoded.
                if (audioExtractor == null) {
                    reverseVideoTask.doneLatch.countDown();
                    return;
                }
                // The listener is installed before reading, so each reversed sample reaches the
                // task's encoder and the finish step below can signal the task.
                audioExtractor.listener = new ReverseAudioListener(reverseVideoTask);
                long durationUs = audioExtractor.getDurationUs();
                MediaExtractorApi mediaExtractorApi = audioExtractor.extractor;
                if (mediaExtractorApi != null) {
                    // Seeking one second (1,000,000 microseconds) before the end, to the previous
                    // sync sample, finds the start of the last segment; segmentEnd begins at the
                    // full duration.
                    mediaExtractorApi.seekTo(durationUs - 1000000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                }
                long segmentStart = audioExtractor.getCurrentTimeUs();
                long segmentEnd = durationUs;
                // walk the audio backwards one second at a time, feeding each chunk in reverse order
                while (!audioExtractor.cancelled) {
                    ArrayList arrayList = new ArrayList();
                    // Each sample buffer takes the track's maximum input size, or 65536 bytes when
                    // the format gives none.
                    if (audioExtractor.format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        i = audioExtractor.format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
                    } else {
                        i = 65536;
                    }
                    while (!audioExtractor.cancelled) {
                        ByteBuffer allocate = ByteBuffer.allocate(i);
                        int readSampleData = audioExtractor.extractor.readSampleData(allocate);
                        if (readSampleData >= 0) {
                            MediaCodec.BufferInfo bufferInfo2 = new MediaCodec.BufferInfo();
                            bufferInfo2.presentationTimeUs = audioExtractor.extractor.getSampleTime();
                            bufferInfo2.size = readSampleData;
                            bufferInfo2.flags = audioExtractor.extractor.getSampleFlags();
                            audioExtractor.extractor.advance();
                            AudioExtractor.Sample sample = new AudioExtractor.Sample(0);
                            sample.buffer = allocate;
                            sample.info = bufferInfo2;
                            arrayList.add(sample);
                        }
                        // Reading stops at the end of the data or once the next sample reaches
                        // segmentEnd, so a chunk covers only samples from segmentStart up to that
                        // end.
                        if (readSampleData < 0 || audioExtractor.extractor.getSampleTime() >= segmentEnd) {
                            break;
                        }
                    }
                    for (int size = arrayList.size() - 1; size >= 0; size--) {
                        MediaCodec.BufferInfo bufferInfo3 = ((AudioExtractor.Sample) arrayList.get(size)).info;
                        // Times are mirrored against the duration. In a 5,000,000 microsecond
                        // track, a sample at 4,200,000 is sent as 800,000, and sending the chunk
                        // last-read first keeps output times rising.
                        bufferInfo3.presentationTimeUs = durationUs - bufferInfo3.presentationTimeUs;
                        AudioExtractor.Listener listener = audioExtractor.listener;
                        if (listener != null) {
                            ByteBuffer byteBuffer2 = ((AudioExtractor.Sample) arrayList.get(size)).buffer;
                            MediaCodec.BufferInfo bufferInfo4 = ((AudioExtractor.Sample) arrayList.get(size)).info;
                            ReverseAudioListener reverseAudioListener = (ReverseAudioListener) listener;
                            VideoEncoder encoder = reverseAudioListener.task.encoder;
                            if (encoder == null) {
                                Logger2.warn("encoder null return");
                            } else {
                                try {
                                    encoder.encode(byteBuffer2, bufferInfo4);
                                } catch (IllegalArgumentException | IllegalStateException e3) {
                                    Logger2.error("write audio data error " + e3.getLocalizedMessage());
                                    // On an encode error that sample is skipped, and no progress
                                    // is reported for it.
                                    continue;
                                }
                                reverseAudioListener.task.reportProgress(false);
                            }
                        }
                    }
                    arrayList.clear();
                    // The next segment starts one second earlier, clamped at zero: a start of
                    // 4,000,000 seeks to 3,000,000, and a start of 600,000 seeks to 0.
                    long seekPosition = segmentStart - 1000000;
                    if (seekPosition < 0) {
                        seekPosition = 0;
                    }
                    MediaExtractorApi mediaExtractorApi2 = audioExtractor.extractor;
                    if (mediaExtractorApi2 != null) {
                        mediaExtractorApi2.seekTo(seekPosition, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                    }
                    // The walk ends when the seek lands on the same start, so the extractor cannot
                    // move further back, or when the segment just sent began at zero.
                    if (segmentStart == audioExtractor.getCurrentTimeUs() || segmentStart == 0) {
                        break;
                    }
                    long nextStart = audioExtractor.getCurrentTimeUs();
                    // The old start becomes the new end, so the next chunk holds only samples
                    // before the ones just sent.
                    segmentEnd = segmentStart;
                    segmentStart = nextStart;
                }
                AudioExtractor.Listener finishListener = audioExtractor.listener;
                if (finishListener != null) {
                    boolean completed = !audioExtractor.cancelled;
                    ReverseAudioListener reverseAudioListener2 = (ReverseAudioListener) finishListener;
                    Logger2.info("audioReverse finish " + completed);
                    ReverseVideoTask reverseVideoTask2 = reverseAudioListener2.task;
                    // A cancelled walk marks the task failed, and a completed walk never clears an
                    // earlier failure.
                    reverseVideoTask2.failed = reverseVideoTask2.failed || !completed;
                    VideoEncoder audioEncoder = reverseVideoTask2.encoder;
                    if (audioEncoder != null) {
                        // The encoder's finishLatch is counted down before the task's doneLatch,
                        // and the extractor is released afterwards.
                        CountDownLatch countDownLatch = audioEncoder.finishLatch;
                        if (countDownLatch != null) {
                            countDownLatch.countDown();
                        }
                    }
                    reverseVideoTask2.doneLatch.countDown();
                }
                audioExtractor.release();
                return;
            case 6:
                ((ToastTask) this.o).toast.show();
                return;
            case 7:
                VideoClipsActivity videoClipsActivity = (VideoClipsActivity) this.o;
                int ignored = VideoClipsActivity.u0;
                videoClipsActivity.getClass();
                ToastUtils.makeText(videoClipsActivity, R.string.segmentation_cancel);
                ToastUtils.show();
                return;
            default:
                // Any kind not matched above treats o as a SegmentationListener and shows the
                // failure toast. If the activity's LoadingDialog in X exists, its progress is
                // reset to 0 and it is dismissed, but X itself is left set.
                SegmentationListener segmentationListener = (SegmentationListener) this.o;
                ToastUtils.makeText(segmentationListener.activity, R.string.ai_segmentation_fail);
                ToastUtils.show();
                LoadingDialog loadingDialog = segmentationListener.activity.X;
                if (loadingDialog != null) {
                    loadingDialog.setProgress(0);
                    segmentationListener.activity.X.dismiss();
                    return;
                }
                return;
        }
    }
}
