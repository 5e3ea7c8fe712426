package videodetect;

/**
 * Told how decoding a video range for an AI engine goes (one interface for the segmentation and
 * body-segmentation decoders): progress 0..100, the count of frames analysed and the time the
 * analysis took once the range ends, or a failure with its code (as text) and message.
 */
public interface DecodeCallback {
    void onProgress(int progress);

    void onStatistics(int frameCount, long analyseCostMs);

    void onFail(String code, String message);
}
