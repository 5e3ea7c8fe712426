/*
 * Dispatches one of seven deferred actions on target, chosen by taskType. The actions are
 * releasing a spherical view on detach, cleaning a connection pool, decoding export audio,
 * dismissing a prompt, launching a media picker, choosing which of four child views a regulator
 * shows, or showing a selection-limit toast. Branch 1 blocks the calling thread in a loop that
 * waits on the pool's monitor and returns only once the pool holds no connections. Branch 2 steps
 * through the timeline before marking the export's audio as finished. decodeResult is declared for
 * the whole switch, but only branch 2 sets or reads it.
 */
package androidx.media3.exoplayer.video.spherical;

import logutil.LogUtil;

import app.editor.listeners.ActivityHolder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.VideoClipsPlayFragment;
import com.huawei.hms.videoeditor.ui.mediaexport.view.ItemVideoRegulatorView;
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity;
import com.huawei.hms.videoeditorkit.sdkdemo.R;

import app.util3.Logger2;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.concurrent.ThreadPoolExecutor;

import connpool.IdleConnectionPool;
import connpool.PooledConnection;
import connpool.Util;

import toast.ToastUtils;

import app.render3.ExportPipeline;
import app.render3.ExportRecorder;

import dialog.PromptDialog;

import selection.SelectionLimitNotifier;

/**
 * Runs one of several deferred callbacks, selected by {@code taskType}.
 */
public final class c implements Runnable {
    public final int taskType;
    public final Object target;

    public c(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        int decodeResult = 0;
        switch (taskType) {
            case 0:
                // R8's SphericalGLSurfaceView.a: the served view's private release-on-detach lambda.
                try {
                    // The lambda is found by its generated name, so any
                    // ReflectiveOperationException, including the InvocationTargetException for
                    // one the lambda throws, surfaces wrapped in IllegalStateException.
                    java.lang.reflect.Method release = SphericalGLSurfaceView.class.getDeclaredMethod("lambda$onDetachedFromWindow$0");
                    release.setAccessible(true);
                    release.invoke(target);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                break;
            case 1:
                IdleConnectionPool connectionPool = (IdleConnectionPool) target;
                ThreadPoolExecutor threadPoolExecutor = IdleConnectionPool.executor;
                connectionPool.getClass();
                // Evicts idle connections and waits until the next one may expire.
                while (true) {
                    long nanoTime = System.nanoTime();
                    long waitNanos;
                    PooledConnection longestIdle = null;
                    boolean evicted = false;
                    synchronized (connectionPool) {
                        int idleCount = 0;
                        int inUseCount = 0;
                        long longestIdleNanos = Long.MIN_VALUE;
                        for (PooledConnection connection : connectionPool.connections) {
                            // A connection counts as in use if it still has allocations, or if it
                            // is multiplexed and was used less than one second (1,000,000,000 ns)
                            // ago; every other connection is idle, and the one idle longest is
                            // remembered.
                            if (connectionPool.countAllocations(connection, nanoTime) > 0 || (connection.isMultiplexed() && nanoTime - connection.lastUsedNs < 1000000000L)) {
                                inUseCount++;
                            } else {
                                idleCount++;
                                long idleNanos = nanoTime - connection.idleAtNs;
                                if (idleNanos > longestIdleNanos) {
                                    longestIdle = connection;
                                    longestIdleNanos = idleNanos;
                                }
                            }
                        }
                        waitNanos = connectionPool.keepAliveNs;
                        // Evicts when the longest idle time reaches keepAliveNs or there are more
                        // idle connections than maxIdle; otherwise the task sleeps until the
                        // longest idle connection would expire, so a keepAliveNs of 300 s with 100
                        // s idle gives a 200 s wait. With only in-use connections the full
                        // keepAliveNs is waited, and with none at all cleanupRunning is cleared
                        // and -1 ends the task.
                        if (longestIdleNanos >= waitNanos || idleCount > connectionPool.maxIdle) {
                            connectionPool.connections.remove(longestIdle);
                            connectionPool.onEvicted(longestIdle);
                            evicted = true;
                        } else if (idleCount > 0) {
                            waitNanos -= longestIdleNanos;
                        } else if (inUseCount <= 0) {
                            connectionPool.cleanupRunning = false;
                            waitNanos = -1;
                        }
                    }
                    // The socket is closed outside the lock, and a wait of 0 makes the loop rescan
                    // at once for further evictions.
                    if (evicted) {
                        Util.closeQuietly(longestIdle.socket);
                        waitNanos = 0;
                    }
                    if (waitNanos == -1) {
                        return;
                    }
                    if (waitNanos > 0) {
                        // Object.wait takes milliseconds plus leftover nanoseconds, so 1,500,000
                        // ns becomes 1 ms and 500,000 ns; an interrupt only ends the wait early,
                        // and the loop rescans.
                        long waitMillis = waitNanos / 1000000;
                        long extraNanos = waitNanos - (1000000 * waitMillis);
                        synchronized (connectionPool) {
                            try {
                                connectionPool.wait(waitMillis, (int) extraNanos);
                            } catch (InterruptedException e) {
                            }
                        }
                    }
                }
            case 2:
                ExportPipeline exportPipeline = (ExportPipeline) target;
                HuaweiVideoEditor huaweiVideoEditor = exportPipeline.editorRef.get();
                // If the editor reference has been cleared, nothing runs, and neither exportAudioEnd
                // nor checkExportEnd is called.
                if (huaweiVideoEditor != null) {
                    HVETimeLine hVETimeLine = huaweiVideoEditor.k;
                    if (hVETimeLine != null) {
                        long time = 0L;
                        try {
                            // Audio is processed in steps of 40 from 0 while the editor stays in
                            // COMPILE and time does not pass r minus q; with r - q = 100, the
                            // times 0, 40 and 80 are processed and 120 stops the loop. Leaving
                            // COMPILE ends the loop early without an error.
                            while (huaweiVideoEditor.g.a == HuaweiVideoEditor.j_2.COMPILE && time <= hVETimeLine.r - hVETimeLine.q) {
                                huaweiVideoEditor.l.d(hVETimeLine, time, true);
                                hVETimeLine.j(huaweiVideoEditor.A, time);
                                time += 40;
                            }
                        } catch (Exception e) {
                            LogUtil.logError(e, LogUtil.newBuilder("Audio Decode error "));
                            // Any exception stops decoding and marks the result 2, which is then
                            // reported to the export listener as code 2.
                            decodeResult = 2;
                        }
                        // This is logged, and audioRecordEnded is set, even after a decode error.
                        Logger2.info("End Audio Decode");
                        ExportRecorder exportRecorder = huaweiVideoEditor.A;
                        if (exportRecorder != null) {
                            exportRecorder.audioRecordEnded = true;
                        }
                    }
                    if (decodeResult == 2) {
                        ExportRecorder.ExportListener exportListener = exportPipeline.exportListener;
                        if (exportListener != null) {
                            ((com.huawei.hms.videoeditor.sdk.b_2.d) exportListener).a(2, "Audio Decode error");
                        }
                    }
                    // Runs even when the timeline is null, so checkExportEnd still sees the audio as
                    // done.
                    exportPipeline.exportAudioEnd = true;
                    exportPipeline.checkExportEnd();
                    break;
                }
                break;
            case 3:
                PromptDialog promptDialog = (PromptDialog) target;
                int clipsConstant = VideoClipsActivity.u0;
                // A null dialog, or one that is not showing, is left alone.
                if (promptDialog != null && promptDialog.isShowing()) {
                    promptDialog.dismiss();
                }
                break;
            case 4:
                ActivityHolder activityHolder = (ActivityHolder) target;
                VideoClipsActivity videoClipsActivity = activityHolder.activity;
                VideoClipsPlayFragment videoClipsPlayFragment = videoClipsActivity.T;
                if (videoClipsPlayFragment != null) {
                    videoClipsPlayFragment.H();
                }
                // The picker is started with action_type 1006 and request code 1017, so its result
                // comes back to this activity's onActivityResult under 1017.
                Intent intent = new Intent(videoClipsActivity, MediaPickActivity.class);
                intent.putExtra("action_type", 1006);
                videoClipsActivity.startActivityForResult(intent, 1017);
                break;
            case 5:
                ItemVideoRegulatorView itemVideoRegulatorView = (ItemVideoRegulatorView) target;
                int regulatorConstant = ItemVideoRegulatorView.O;
                int maxProgress = itemVideoRegulatorView.getMaxProgress();
                // Each maxProgress shows exactly one view: 1 shows q, 3 shows o, 4 shows n, and
                // any other value shows p.
                if (maxProgress == 1) {
                    itemVideoRegulatorView.n.setVisibility(View.GONE);
                    itemVideoRegulatorView.o.setVisibility(View.GONE);
                    itemVideoRegulatorView.p.setVisibility(View.GONE);
                    itemVideoRegulatorView.q.setVisibility(View.VISIBLE);
                } else if (maxProgress != 3) {
                    if (maxProgress != 4) {
                        itemVideoRegulatorView.n.setVisibility(View.GONE);
                        itemVideoRegulatorView.o.setVisibility(View.GONE);
                        itemVideoRegulatorView.p.setVisibility(View.VISIBLE);
                    } else {
                        itemVideoRegulatorView.n.setVisibility(View.VISIBLE);
                        itemVideoRegulatorView.o.setVisibility(View.GONE);
                        itemVideoRegulatorView.p.setVisibility(View.GONE);
                    }
                    // q is hidden in both the 4 case and the fallback case, so only the view
                    // chosen for the current maxProgress stays visible.
                    itemVideoRegulatorView.q.setVisibility(View.GONE);
                } else {
                    itemVideoRegulatorView.n.setVisibility(View.GONE);
                    itemVideoRegulatorView.o.setVisibility(View.VISIBLE);
                    itemVideoRegulatorView.p.setVisibility(View.GONE);
                    itemVideoRegulatorView.q.setVisibility(View.GONE);
                }
                break;
            default:
                Context context = ((SelectionLimitNotifier) target).owner.context;
                // The most_text string is formatted with Locale.ROOT, while the number 50 is
                // formatted by NumberFormat for the default locale, so it appears in that locale's
                // number style.
                ToastUtils.makeText(context, String.format(Locale.ROOT, context.getString(R.string.most_text), NumberFormat.getInstance().format(50L)));
                ToastUtils.show();
                break;
        }
    }
}
