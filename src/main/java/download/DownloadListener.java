package download;

import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;

/**
 * Told the outcome of a material's download-address query: the UrlInfo, or the error.
 */
public interface DownloadListener {
    void onError(MaterialsException exception);

    void onFinish(Object result);
}
