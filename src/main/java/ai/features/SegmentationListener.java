package ai.features;

/**
 * 模型下载完成回调
 */
public interface SegmentationListener {
    /**
     * 下载进度回调
     *
     * @param progress 进度
     */
    void onProgress(int progress);

    /**
     * 引擎下载失败回调
     *
     * @param retCode 失败错误码
     * @param retMsg 失败信息
     */
    void onError(int retCode, String retMsg);

    /**
     * 引擎下载成功回调
     */
    void onSuccess();
}
