package videodetect;

/**
 * Told whether an engine's model was had (downloaded, or found on the device) or not.
 */
public interface EngineListener {
    void onDownloadSuccess();

    void onError(String message);
}
