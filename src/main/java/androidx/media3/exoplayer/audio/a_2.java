package androidx.media3.exoplayer.audio;

import ai.detect.FrameAnalysisCallback;
import ai.detect.PeltaRelHolder;
import ai.detect.HairResultCallback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.view.t_2;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;


import ai.features.HairDyeing;

import frame.FrameData;

import peltarel.HairDyeingHost;
import peltarel.HairDyeingListener;

import java.util.Arrays;
import java.util.List;

import app.util3.Logger2;
import player.ConcatenatedTimeline;
import player.MediaPeriodQueue;
import player.MediaPeriodUpdate;
import player.Timeline2;

import app.task2.CompletableTask;

import util.Assertions;

import dialog.LoadingDialog;

/**
 * Runs one of several deferred actions; {@link #n} selects which one.
 */
public final class a_2 implements Runnable {
    public final int n;
    public final Object p;
    public final Object o;

    @Override
    public final void run() {
        // Starts true. Only a mismatch between child timelines and queue entries clears it.
        boolean sizesMatch = true;
        int kind = this.n;
        // Kind 0 reports an audio track config to the renderer dispatcher, 1 to the sink listener,
        // 2 notifies a DRM listener, 3 applies a queued period update, and any other value runs
        // hair dyeing.
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        final HairDyeingHost host = (HairDyeingHost) this.p;
                        Bitmap colorBitmap = (Bitmap) this.o;
                        // The loading dialog is closed before decoding starts, so it is gone
                        // whichever way the steps below end.
                        final LoadingDialog loadingDialog = host.activity.loadingDialog;
                        if (loadingDialog != null) {
                            loadingDialog.setProgress(0);
                            host.activity.loadingDialog.dismiss();
                        }
                        String path = host.activity.imagePath;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // The first pass reads only the image size and allocates no pixels.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(path, options);
                        int width = options.outWidth;
                        int height = options.outHeight;
                        // Downsample so that neither side of the decoded image exceeds 1920 pixels.
                        options.inSampleSize = (width > 1920 || height > 1920) ? Math.max(Math.round((width) / 1920.0f), Math.round(height / 1920.0f)) : 1;
                        // Example: 3840 x 2160 gives max(2, 1) = 2 and decodes at 1920 x 1080. An
                        // image within 1920 on both sides uses 1. The second pass decodes the
                        // pixels.
                        options.inJustDecodeBounds = false;
                        Bitmap originBitmap = null;
                        try {
                            // A decode failure is only logged. It leaves the bitmap null, which is
                            // reported as an error below.
                            originBitmap = BitmapFactory.decodeFile(path, options);
                        } catch (Exception e) {
                            Logger2.log("decodeFile failed :" + e.getMessage());
                        }
                        HairDyeing hairDyeing = host.activity.hairDyeing;
                        final HairDyeingListener peltaRelListener = new HairDyeingListener(host);
                        long currentTimeMillis = System.currentTimeMillis();
                        // Each missing input reports an error to the listener and an event with
                        // the start time, then returns before any analysis starts.
                        if (originBitmap == null) {
                            Logger2.error("OriginBitmap is null.");
                            peltaRelListener.onError(20105, "OriginBitmap is null.");
                            HairDyeing.reportEvent(currentTimeMillis, "05");
                            return;
                        }

                        if (colorBitmap == null) {
                            Logger2.error("ColorBitmap is null.");
                            peltaRelListener.onError(20105, "ColorBitmap is null.");
                            HairDyeing.reportEvent(currentTimeMillis, "05");
                            return;
                        }

                        PeltaRelHolder aiHaManager = hairDyeing.engine;
                        if (aiHaManager == null) {
                            Logger2.error("HairDyeingEngine not initialized.");
                            peltaRelListener.onError(20105, "HairDyeingEngine not initialized.");
                            HairDyeing.reportEvent(currentTimeMillis, "01");
                            return;
                        }

                        final HairResultCallback resultCallback = new HairResultCallback(hairDyeing, peltaRelListener, currentTimeMillis);
                        // Holding the engine holder makes the analyzer check and the analyze call
                        // one step for every thread locking the same holder.
                        synchronized (aiHaManager) {
                            Logger2.info("hairDyeing start.");
                            // With no analyzer, this is only logged. The listener gets no success
                            // or error callback.
                            if (aiHaManager.analyzer == null) {
                                Logger2.error("asyncHairDyeing: peltaRelAnalyzer is null.");
                            } else {
                                final long analyzeStartMillis = System.currentTimeMillis();
                                CompletableTask listenableTask = aiHaManager.analyzer.analyze(new FrameData(originBitmap), colorBitmap, Boolean.FALSE);
                                // The result arrives later through these listeners. The log line
                                // after them only means the task was submitted.
                                listenableTask.addSuccessListener(new FrameAnalysisCallback(0, analyzeStartMillis, resultCallback));
                                listenableTask.addFailureListener(new t_2(resultCallback));
                                Logger2.info("hairDyeing finished.");
                            }
                            return;
                        }
                    }
                    MediaPeriodQueue queue = (MediaPeriodQueue) this.p;
                    MediaPeriodUpdate.Update update = (MediaPeriodUpdate.Update) this.o;
                    // Updates accumulate until the pending operation count falls to zero. Earlier
                    // updates only record their discontinuity and change reasons.
                    queue.pendingOperationCount -= update.operationCount;
                    if (update.hasDiscontinuity) {
                        queue.pendingDiscontinuity = true;
                        queue.pendingDiscontinuityReason = update.discontinuityReason;
                    }
                    if (update.hasChangeReason) {
                        queue.pendingChangeReason = update.changeReason;
                    }
                    if (queue.pendingOperationCount != 0) {
                        return;
                    }
                    Timeline2 timelineRef = update.playbackInfo.timeline;
                    // When the timeline goes from non-empty to empty, the masking index and
                    // position are reset.
                    if (!queue.playbackInfo.timeline.isEmpty() && timelineRef.isEmpty()) {
                        queue.maskingIndex = -1;
                        queue.maskingPositionMs = 0;
                    }
                    if (!timelineRef.isEmpty()) {
                        // A non-empty timeline must be a concatenated one. Its child timelines map
                        // to queue entries by index, so the counts must match.
                        List list = Arrays.asList(((ConcatenatedTimeline) timelineRef).timelines);
                        if (list.size() != queue.entries.size()) {
                            sizesMatch = false;
                        }
                        Assertions.checkState(sizesMatch);
                        for (int index = 0; index < list.size(); index++) {
                            MediaPeriodQueue.Entry entry = (MediaPeriodQueue.Entry) queue.entries.get(index);
                            Timeline2 newTimeline = (Timeline2) list.get(index);
                            entry.timeline = newTimeline;
                        }
                    }
                    boolean isLoadingChanged = queue.pendingDiscontinuity;
                    // The discontinuity flag is consumed here, so the next batch of updates starts
                    // without it.
                    queue.pendingDiscontinuity = false;
                    queue.updatePlaybackInfo(update.playbackInfo, isLoadingChanged, queue.pendingDiscontinuityReason, 1, queue.pendingChangeReason, false);
                    return;
                }
                DrmSessionEventListener.EventDispatcher eventDispatcher = (DrmSessionEventListener.EventDispatcher) this.p;
                DrmSessionEventListener listener = (DrmSessionEventListener) this.o;
                DrmSessionEventListener.EventDispatcher.e(eventDispatcher, listener);
                return;
            }
            DefaultAudioSink.c((AudioSink.Listener) this.p, (AudioSink.AudioTrackConfig) this.o);
            return;
        }
        AudioRendererEventListener.EventDispatcher eventDispatcher2 = (AudioRendererEventListener.EventDispatcher) this.p;
        AudioSink.AudioTrackConfig audioTrackConfig = (AudioSink.AudioTrackConfig) this.o;
        AudioRendererEventListener.EventDispatcher.e(eventDispatcher2, audioTrackConfig);
    }

    public a_2(int kind, Object host, Object payload) {
        this.n = kind;
        this.p = host;
        this.o = payload;
    }
}
