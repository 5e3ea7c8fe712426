/*
 * A Runnable that carries a kind code and two untyped objects and runs the branch for that kind.
 * Kind 0 reflectively reaches a renderer dispatcher's private listener to report an audio track
 * release. Kind 1 tells a sink listener the same, kind 2 tells a DRM listener a session was
 * released, and kind 3 reflectively calls a player's private handlePlaybackInfo. Any other kind
 * runs the hair-dyeing image pipeline. Fields p and o are cast without checks, so the
 * constructor's arguments must match the kind.
 */
package androidx.media3.exoplayer.audio;

import ai.detect.FrameAnalysisCallback;
import ai.detect.PeltaRelHolder;
import ai.detect.HairResultCallback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.view.FrameAnalysisFailureListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;


import ai.features.HairDyeing;

import analyzer.FrameData;

import peltarel.HairDyeingHost;
import peltarel.HairDyeingListener;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.util3.Logger2;

import app.task2.CompletableTask;

import dialog.LoadingDialog;

/**
 * Runs one of several deferred actions; {@link #n} selects which one.
 */
public final class a_2 implements Runnable {
    /**
     * The nested ifs test 0, 1, 2 and 3 in turn, so the pipeline block is reached for every other
     * value.
     */
    public final int n;
    public final Object p;
    public final Object o;

    @Override
    public final void run() {
        int kind = this.n;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        final HairDyeingHost host = (HairDyeingHost) this.p;
                        Bitmap colorBitmap = (Bitmap) this.o;
                        // The loading dialog is reset and closed before the decode starts. Its
                        // progress is zeroed before it is dismissed.
                        final LoadingDialog loadingDialog = host.fragment.loadingDialog;
                        if (loadingDialog != null) {
                            loadingDialog.setProgress(0);
                            host.fragment.loadingDialog.dismiss();
                        }
                        String path = host.fragment.imagePath;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        // With inJustDecodeBounds this pass fills only outWidth and outHeight and
                        // allocates no pixels. For an unreadable file both are -1, so the loop
                        // below exits at once with a sample size of 1.
                        BitmapFactory.decodeFile(path, options);
                        int width = options.outWidth;
                        int height = options.outHeight;
                        // Downsample so that neither side of the decoded image exceeds 1920 pixels.
                        int sampleSize = 1;
                        // (side + s - 1) / s is the ceiling of side / s. For a side of 4000, s
                        // goes 1, then 2 (2000, still over), then 4 (1000), so the sample size is
                        // 4.
                        while ((width + sampleSize - 1) / sampleSize > 1920 || (height + sampleSize - 1) / sampleSize > 1920) {
                            sampleSize *= 2;
                        }
                        options.inSampleSize = sampleSize;
                        // Example: 3840 x 2160 gives 2 and decodes at 1920 x 1080. An
                        // image within 1920 on both sides uses 1. The second pass decodes the
                        // pixels.
                        options.inJustDecodeBounds = false;
                        Bitmap originBitmap = null;
                        try {
                            // An exception here is logged and leaves originBitmap null, which the
                            // next check turns into a reported error.
                            originBitmap = BitmapFactory.decodeFile(path, options);
                        } catch (Exception e) {
                            Logger2.log("decodeFile failed :" + e.getMessage());
                        }
                        HairDyeing hairDyeing = host.fragment.hairDyeing;
                        final HairDyeingListener peltaRelListener = new HairDyeingListener(host);
                        // One start time serves both the failure event reports and the result
                        // callback.
                        long currentTimeMillis = System.currentTimeMillis();
                        if (originBitmap == null) {
                            Logger2.error("OriginBitmap is null.");
                            // Each early return sends code 20105 to the listener and records an
                            // event, and nothing is analysed. Missing bitmaps are tagged "05" and
                            // a missing engine "01".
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
                        // The engine object is the lock, so two runs against the same engine
                        // cannot interleave their submissions.
                        synchronized (aiHaManager) {
                            Logger2.info("hairDyeing start.");
                            // A missing analyzer is only logged. The listener is not told and no
                            // event is reported.
                            if (aiHaManager.analyzer == null) {
                                Logger2.error("asyncHairDyeing: peltaRelAnalyzer is null.");
                            } else {
                                final long analyzeStartMillis = System.currentTimeMillis();
                                // Analysis is asynchronous. The listeners attached next deliver
                                // the outcome to resultCallback, so the "finished" log marks
                                // submission, not completion.
                                CompletableTask listenableTask = aiHaManager.analyzer.asyncAnalyseFrame(new FrameData(originBitmap), colorBitmap, Boolean.FALSE);
                                // The start time taken just before the call lets the success
                                // handler measure how long analysis took.
                                listenableTask.addOnSuccessListener(new FrameAnalysisCallback(0, analyzeStartMillis, resultCallback));
                                listenableTask.addOnFailureListener(new FrameAnalysisFailureListener(resultCallback));
                                Logger2.info("hairDyeing finished.");
                            }
                            return;
                        }
                    }
                    // ExoPlayer 2's posted playback-info update (R8 had inlined the player's private
                    // handlePlaybackInfo here, on fields no public member reaches): p is the served
                    // ExoPlayer 2.14.2 player, o its ExoPlayerImplInternal.PlaybackInfoUpdate.
                    invokePrivate(this.p, "handlePlaybackInfo", this.o);
                    return;
                }
                DrmSessionEventListener.EventDispatcher eventDispatcher = (DrmSessionEventListener.EventDispatcher) this.p;
                DrmSessionEventListener listener = (DrmSessionEventListener) this.o;
                // The dispatcher's posted session-released lambda (R8's e): the listener told with
                // the dispatcher's window and period.
                listener.onDrmSessionReleased(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId);
                return;
            }
            // DefaultAudioSink's posted release report (R8's c): the sink listener told the track is released.
            ((AudioSink.Listener) this.p).onAudioTrackReleased((AudioSink.AudioTrackConfig) this.o);
            return;
        }
        AudioRendererEventListener.EventDispatcher eventDispatcher2 = (AudioRendererEventListener.EventDispatcher) this.p;
        AudioSink.AudioTrackConfig audioTrackConfig = (AudioSink.AudioTrackConfig) this.o;
        // The renderer dispatcher's posted track-released lambda (R8's e): its private listener told.
        try {
            // The field is looked up by name. If it is absent or inaccessible, the run fails with
            // IllegalStateException instead of skipping the report.
            Field listenerField = AudioRendererEventListener.EventDispatcher.class.getDeclaredField("listener");
            listenerField.setAccessible(true);
            ((AudioRendererEventListener) listenerField.get(eventDispatcher2)).onAudioTrackReleased(audioTrackConfig);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls a private one-argument method of the served library on target. */
    private static void invokePrivate(Object target, String name, Object argument) {
        try {
            // getDeclaredMethod searches only the target's own class and matches the argument's
            // exact runtime class. A method declared on a superclass, or one taking a supertype of
            // the argument, is not found.
            Method method = target.getClass().getDeclaredMethod(name, argument.getClass());
            method.setAccessible(true);
            method.invoke(target, argument);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // The exception thrown inside the called method is unwrapped, so its real cause is
            // what propagates.
            throw new IllegalStateException(e.getCause());
        }
    }

    /**
     * kind picks the branch. host and payload must be the types that branch casts to.
     */
    public a_2(int kind, Object host, Object payload) {
        this.n = kind;
        this.p = host;
        this.o = payload;
    }
}
