/*
 * Finds one range's faces and records them for the detector. The picture branch, chosen when
 * HVEUtil.d accepts the range id, detects once and calls onFinish itself; otherwise a
 * VideoDetector decodes the range and calls back onFrameAvailable for each frame, then onProgress,
 * onFinish or onError. Every frame goes through detect, which adds to the detector's frame count
 * and detection time and to this runnable's boxes and trackIds across the whole run.
 */
package ai.imageedit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.huawei.hms.videoeditor.sdk.util.HVEUtil;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.callback2.TransferCallback;
import app.fenrenex.FaceInfo;
import app.fenrenex.FenreNexAnalyzer;
import app.util3.Logger2;
import effect.TimelineRange;
import effect.TrackState;
import videodetect.DetectListener;
import videodetect.VideoDetector;

/**
 * Finds the faces of one range for FenreNexDetector: a picture once, a video frame by frame
 * between the range's start and end (microseconds). Each frame's faces are cached under the
 * frame's time ("00face" for a picture), and each face first seen in the range gets a box for the
 * UI (track id, Base64 thumbnail, frame time, points), kept in the range's file
 * "<start><end>face" and in the detector's face inputs. Progress goes to the step callback; the
 * last step goes with the detector's done flag set.
 */
public final class FaceDetectRunnable implements Runnable, DetectListener {
    public final FenreNexDetector detector;
    public final TimelineRange range;
    public final TransferCallback callback;
    public final String fileKey;
    /**
     * Both collections live for one run: trackIds holds each track id already given a box, so a
     * face keeps only the box from its first frame.
     */
    public final List<TrackState> boxes = new ArrayList<>();
    public final Set<Integer> trackIds = new HashSet<>();

    public FaceDetectRunnable(FenreNexDetector detector, TimelineRange range, TransferCallback callback, String fileKey) {
        this.detector = detector;
        this.range = range;
        this.callback = callback;
        this.fileKey = fileKey;
    }

    @Override
    public final void run() {
        // Without an engine nothing is decoded; the failure goes to the callback as 20101.
        if (FenreNexDetector.getEngine(detector) == null) {
            callback.onError(20101, "The fenreNexEngine has not been initialized!");
            return;
        }
        try {
            if (HVEUtil.d(range.id)) {
                Bitmap bitmap = BitmapFactory.decodeFile(range.id);
                if (bitmap == null) {
                    callback.onError(20112, "decode picture failed");
                    return;
                }
                // A picture is finished right here with a count of 1; in the video branch,
                // onFinish comes from the decoder instead.
                detect(bitmap, 0L, "00face");
                onFinish(1, 0L, range.id);
            } else {
                VideoDetector videoDetector = new VideoDetector();
                videoDetector.startTime = range.startTime;
                videoDetector.endTime = range.endTime;
                videoDetector.listener = this;
                videoDetector.decode(range.id, this);
            }
        } catch (Exception e) {
            // Failures from decoding or from the engine in this thread become a 20101 error
            // carrying the exception's message.
            Logger2.error("faceDetect failed: " + e.getMessage());
            callback.onError(20101, "faceDetect failed: " + e.getMessage());
        }
    }

    @Override
    public final void onProgress(int progress) {
        callback.onStateChanged(progress);
    }

    /**
     * A decoded frame: its luma plane (the first width × height bytes) as a grey picture.
     */
    @Override
    public final void onFrameAvailable(ByteBuffer byteBuffer, int width, int height, long timestamp) {
        // Only the first width × height bytes are read, by absolute index, so the buffer's
        // position is left unchanged and it must hold at least that many bytes. For example, a
        // luma of 0x80 becomes the opaque grey 0xFF808080.
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int luma = byteBuffer.get(i) & 0xFF;
            pixels[i] = 0xFF000000 | luma << 16 | luma << 8 | luma;
        }
        detect(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888), timestamp, String.valueOf(timestamp));
    }

    @Override
    public final void onFinish(int count, long time, String path) {
        // The range's file is written only when some face got a box, but the done flag and the
        // step 100 are sent even when no face was found.
        if (!boxes.isEmpty()) {
            cache(range.startTime + "" + range.endTime + "face", boxes);
        }
        FenreNexDetector.setDetectDone(detector);
        callback.onStateChanged(100);
    }

    @Override
    public final void onError(int code, String message) {
        callback.onError(code, message);
    }

    private void detect(Bitmap bitmap, long timestamp, String name) {
        long start = System.currentTimeMillis();
        ArrayList<FaceInfo> faces = FenreNexDetector.getEngine(detector).analyseFrame(timestamp, bitmap);
        // The frame counts and its time adds up in milliseconds, even when the frame has no face.
        FenreNexDetector.incrementFrameCount(detector);
        FenreNexDetector.setDetectCostMs(detector,
                FenreNexDetector.getDetectCostMs(detector) + System.currentTimeMillis() - start);
        if (faces.isEmpty()) {
            return;
        }
        cache(name, faces);
        for (FaceInfo face : faces) {
            // Set.add is false for a track id already seen, so that face gets no second box.
            if (trackIds.add(face.getTrackId())) {
                TrackState box = new TrackState(face.getTrackId(), FenreNexDetector.encodeBitmap(crop(bitmap, face)),
                        timestamp, face.getFaces());
                boxes.add(box);
                FenreNexDetector.getFaceBoxCache(detector).add(box);
            }
        }
    }

    private void cache(String name, Object data) {
        try {
            // The file goes under the faces directory, then the project id, then fileKey, named by
            // name. A failure is only logged, and detection goes on.
            com.huawei.hms.videoeditor.sdk.util.k_2.k(com.huawei.hms.videoeditor.sdk.util.k_2.b(
                    FenreNexDetector.getContext(detector), FenreNexDetector.getRelativeFaceDir()
                            + FenreNexDetector.getProjectId(detector) + File.separator + fileKey, name), data);
        } catch (Exception e) {
            Logger2.error("cache faceBoxes failed: " + e.getMessage());
        }
    }

    private static Bitmap crop(Bitmap bitmap, FaceInfo face) {
        // The box is clamped into the bitmap and made at least 1×1. On a bitmap 100 wide, left -5
        // and right 120 give 0 to 100, and left 150 gives 99 to 100.
        int left = Math.max(0, Math.min(bitmap.getWidth() - 1, (int) face.left));
        int top = Math.max(0, Math.min(bitmap.getHeight() - 1, (int) face.top));
        int right = Math.max(left + 1, Math.min(bitmap.getWidth(), (int) face.right));
        int bottom = Math.max(top + 1, Math.min(bitmap.getHeight(), (int) face.bottom));
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }
}
