package app.render3;

import com.huawei.hms.videoeditor.sdk.engine.audio.HmcAudioEncoder;

import app.util3.Logger2;
import logutil.LogUtil;

import java.util.regex.Pattern;

public final class AudioEncodeTask implements Runnable {

    public final ExportRecorder encoder;

    public AudioEncodeTask(ExportRecorder exportRecorder) {
        this.encoder = exportRecorder;
    }

    /**
     * Only IllegalStateException is handled. Any other exception skips the cleanup and the stats
     * log below.
     */
    @Override
    public final void run() {
        ExportRecorder recorder = this.encoder;
        try {
            Pattern pattern = Logger2.pattern;
            ExportRecorder.readAndWriteAudio(recorder);
        } catch (IllegalStateException e) {
            // A cancelled export is still torn down, but the listener is not told of the failure.
            if (!recorder.forceStop) {
                ExportRecorder.ExportListener listener = recorder.builder.callback;
                if (listener != null) {
                    String message = e.getMessage();
                    ((com.huawei.hms.videoeditor.sdk.b_2.d) listener).a(2, message);
                }
            }
            recorder.interrupt();
            recorder.forceStopRecorder();
            HmcAudioEncoder audioEncoder = recorder.audioEncoder;
            if (audioEncoder != null) {
                audioEncoder.d();
                // Nulled after d() so later cleanup does not reach this encoder again.
                recorder.audioEncoder = null;
            }
        }
        // Logged after success and after a caught failure alike.
        StringBuilder builder = LogUtil.newBuilder("STATS_AUDIO encoded pcm bytes: ").append(recorder.totalAudioBytes).append(", durationUs: ");
        LogUtil.logCost(recorder.audioPts, builder);
    }
}
