package videodetect;

import java.nio.ByteBuffer;

/**
 * What a video's frame detection reports: progress, each decoded frame, the end (frames, time,
 * path) and an error.
 */
public interface DetectListener {
    void onProgress(int progress);

    void onFrameAvailable(ByteBuffer byteBuffer, int width, int height, long timestamp);

    void onFinish(int count, long time, String path);

    void onError(int code, String message);
}
