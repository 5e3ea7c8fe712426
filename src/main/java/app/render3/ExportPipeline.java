package app.render3;

import android.os.Handler;
import android.os.HandlerThread;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.p.Z;

import app.editor.util.EditorUtils;
import app.task.ActionRunnable;
import logutil.LogUtil;
import app.util3.Logger2;
import app.video.PipelineTaskRunnable;
import app.video.VideoTaskRunnable;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * video export
 */
public final class ExportPipeline {
    public String tag = "ExportPipeline";
    public final WeakReference<HuaweiVideoEditor> editorRef;

    public final int frameRate;
    public final long startTimeMs;
    public final long endTimeMs;
    public final int requestingPassType;
    public final ExportRecorder.ExportListener exportListener;
    public HandlerThread handlerThread;
    public final Object lock = new Object();
    public long videoCurrentTimeMs;
    public volatile int decodeTimes;
    public int renderedFrames;
    public int encodedFrames;
    public final Handler handler;
    public int timeoutCount = 0;
    public volatile boolean exportAudioEnd = false;
    public volatile boolean exportVideoEnd = false;

    /**
     * Holds the editor weakly, so every step below returns early once the editor has been
     * collected. The tag gets the pass type appended, so log lines from different pass types
     * differ.
     */
    public ExportPipeline(HuaweiVideoEditor editor, long startTimeMs, long endTimeMs, int frameRate, int requestingPassType, ExportRecorder.ExportListener exportListener) {
        this.tag += requestingPassType;
        this.editorRef = new WeakReference<>(editor);
        LogUtil.joinLong(startTimeMs, "ExportPipeline startTime=", ",endTime=").append(endTimeMs);
        Pattern pattern = Logger2.pattern;

        // Video time starts at startTimeMs. decodeTimes starts at 1 while renderedFrames starts at
        // 0, so the first decodeAndRender call sees rendDiff 1 and does nothing until
        // renderedFrames reaches 1.
        this.videoCurrentTimeMs = this.startTimeMs = startTimeMs;
        this.decodeTimes = 1;
        this.endTimeMs = endTimeMs;
        this.frameRate = frameRate;
        this.requestingPassType = requestingPassType;
        this.exportListener = exportListener;

        // Initialize export thread.
        this.handlerThread = new HandlerThread("exportPipeline");
        this.handlerThread.start();
        // The handler runs on the export thread, so decode steps posted to it run one at a time
        // and in order.
        this.handler = new Handler(this.handlerThread.getLooper());
        ExportRecorder.Callback callback = new RecorderCallback(this);
        // The callback is only installed when editor.A is already set.
        ExportRecorder recorder = editor.A;
        if (recorder != null) {
            recorder.callback = callback;
        }
    }

    public final void start2() {
        Logger2.info(LogUtil.newBuilder("exportPipeline(").append(this.startTimeMs).append(" - ").append(this.endTimeMs).append(") start work").toString());
        this.handler.post(new VideoTaskRunnable(this, 2));

        // Only pass type 0 exports audio, and it does so on a separate "exportAudio" task.
        if (this.requestingPassType == 0) {
            com.huawei.hms.videoeditor.sdk.thread.e.b_2.a.a(new androidx.media3.exoplayer.video.spherical.c(this, 2), "exportAudio");
        } else {
            // No audio is exported in this pass, so the audio side counts as finished.
            this.exportAudioEnd = true;
        }
    }

    /**
     * Schedules the next decode step, or finishes the video part once the end time has been reached.
     */
    public final void onVideoFrame() {
        HuaweiVideoEditor editor = this.editorRef.get();
        if (editor == null) {
            return;
        }

        // The end time is taken to microseconds, passed through nextFrameTime at frameRate, then
        // truncated back to milliseconds, so the comparison uses the same frame grid as the step
        // in decodeAndRender.
        long quantizeTime = EditorUtils.quantizeTime(this.endTimeMs * 1000L, this.frameRate) / 1000L;
        if (this.videoCurrentTimeMs < quantizeTime) {
            // Clearing pending callbacks first keeps at most one decode step queued on the export
            // thread.
            this.handler.removeCallbacksAndMessages(null);
            this.handler.post(new PipelineTaskRunnable(this, 3));
        } else {
            Pattern pattern = Logger2.pattern;
            if (editor.A != null) {
                editor.A.useAudioTime = true;
            }
            // Video only counts as ended once every rendered frame has been encoded. Otherwise
            // nothing is marked, and a later call has to check again.
            if (this.renderedFrames == this.encodedFrames) {
                this.exportVideoEnd = true;
                if (editor.A != null) {
                    Logger2.info("One Video Encode End");
                    editor.A.audioRecorderEnded = true;
                }
                checkExportEnd();
            }
        }
    }

    /**
     * Finishes the export once both the audio and the video part have ended.
     */
    public final void checkExportEnd() {
        HuaweiVideoEditor editor = this.editorRef.get();
        if (editor == null) {
            return;
        }

        LogUtil.newBuilder("exportEndCheck exportAudioEnd=").append(this.exportAudioEnd).append(",exportVideoEnd=").append(this.exportVideoEnd);
        Pattern pattern = Logger2.pattern;

        // The flags are volatile because audio and video finish on different threads. The end
        // action is posted once both are set, by whichever side finishes second.
        if (this.exportAudioEnd && this.exportVideoEnd) {
            com.huawei.hms.videoeditor.sdk.thread.e.b_2.a.b(new ActionRunnable(3, this, editor));
        }
    }

    /**
     * Decode and draw a video frame, which is carried on a thread.
     */
    public final void decodeAndRender() {
        HuaweiVideoEditor editor = this.editorRef.get();
        if (editor == null) {
            return;
        }
        // The counters are read once, so the gate and the log below use the same snapshot.
        int decodeTimes = this.decodeTimes;
        int renderedFrames = this.renderedFrames;
        int rendDiff = decodeTimes - renderedFrames;
        int encodeDiff = renderedFrames - this.encodedFrames;

        // Only go on when every decoded frame has been rendered and the encoder is at most two frames behind.
        if (rendDiff == 0 && encodeDiff <= 2) {
            long currentTimeMs = this.videoCurrentTimeMs;
            long endMs = this.endTimeMs;
            HuaweiVideoEditor.j_2 state = editor.g.a;
            HuaweiVideoEditor.j_2 compileState = HuaweiVideoEditor.j_2.COMPILE;
            // 0: frame done, -1: frame done but slow, 1: nothing to do, 2: decode error
            int checkEditorDecoded;
            // Leaving the COMPILE state is treated as having nothing to do: time and counters do
            // not advance.
            if (state != compileState) {
                Logger2.log(LogUtil.newBuilder("compile interrupted, state=").append(editor.g.a).toString());
                checkEditorDecoded = 1;
            } else {
                HVETimeLine timeLine = editor.k;
                if (timeLine != null) {
                    LogUtil.newBuilder("Record_benchmark_Editor_").append(editor.C);
                    LogUtil.joinLong(currentTimeMs, "Start next Frame", "/").append(endMs);
                    Pattern pattern = Logger2.pattern;
                    long startMillis = System.currentTimeMillis();
                    try {
                        // The requested time is clamped to endTimeMs, so no step asks for a frame
                        // past the end.
                        long min = Math.min(currentTimeMs, endMs);
                        editor.l.a(timeLine, min, true);
                        timeLine.s = min;
                        // Time zero takes a seek path. Any other time triggers a decode, and then
                        // a render only if the editor is still compiling.
                        if (currentTimeMs == 0L) {
                            Logger2.info("[export] seek to: " + min);
                            timeLine.d(min, true, new Z());
                        } else {
                            LogUtil.concat("[export] trigger decode: ", min);
                            timeLine.c(min, true);
                            timeLine.F(min);
                            timeLine.G(min);
                            if (editor.g.a == compileState) {
                                Logger2.info("[export] trigger rend: " + min);
                                editor.y(min);
                            }
                        }
                        long costMs = System.currentTimeMillis() - startMillis;
                        Objects.toString(editor.C);
                        // A frame that takes over 5000 ms is counted as slow, but it still counts
                        // as done below.
                        if (costMs > 5000L) {
                            Objects.toString(editor.C);
                            Logger2.warn(new StringBuilder("End One Frame Cost :").append(costMs).append(" requestTime:")
                                    .append(Math.min(currentTimeMs, endMs)).toString());
                            checkEditorDecoded = -1;
                        } else {
                            checkEditorDecoded = 0;
                        }
                    } catch (Exception e) {
                        LogUtil.logException(e, LogUtil.newBuilder("Video Decode error "));
                        checkEditorDecoded = 2;
                    }
                } else {
                    checkEditorDecoded = 1;
                }
            }

            if (checkEditorDecoded == -1) {
                StringBuilder sb = LogUtil.newBuilder("checkOrTrig videoCurrentTimeMs=");
                sb.append(this.videoCurrentTimeMs);
                sb.append(",decodeTimes=");
                sb.append(this.decodeTimes);
                sb.append(",renderFrames=");
                sb.append(this.renderedFrames);
                sb.append(",encodedFrames=");
                sb.append(this.encodedFrames).append(",rendDiff=").append(rendDiff).append(",encodeDiff=");
                Logger2.warn(sb.append(encodeDiff).toString());
                // Consecutive slow frames are counted; any frame that is not slow resets the count
                // to 0.
                timeoutCount++;
                checkEditorDecoded = 0;
            } else {
                timeoutCount = 0;
            }

            // Three slow frames in a row report a timeout. The counters still advance afterwards,
            // because the result was reset to 0.
            if (timeoutCount >= 3) {
                // The entire process times out
                ExportRecorder.ExportListener listener = this.exportListener;
                if (listener != null) {
                    ((com.huawei.hms.videoeditor.sdk.b_2.d) listener).a(2, "Video Decode timeout error");
                }
            }
            if (checkEditorDecoded == 2) {
                // error
                ExportRecorder.ExportListener listener = this.exportListener;
                if (listener != null) {
                    ((com.huawei.hms.videoeditor.sdk.b_2.d) listener).a(2, "Video Decode error");
                }
            } else if (checkEditorDecoded == 0) {
                // Time and counters advance only for a finished frame. On a decode error or
                // nothing-to-do, the same time is retried.
                this.decodeTimes++;
                // The next frame time is computed in microseconds and truncated back to
                // milliseconds, the same way as the end time in onVideoFrame.
                this.videoCurrentTimeMs = EditorUtils.quantizeTime(this.videoCurrentTimeMs * 1000L, this.frameRate) / 1000L;
            }
        }
    }


    /** What the recorder reports each encoded video frame to: this pipeline. */
    public static final class RecorderCallback implements ExportRecorder.Callback {
        public final ExportPipeline pipeline;

        public RecorderCallback(ExportPipeline pipeline) {
            this.pipeline = pipeline;
        }
    }
}
