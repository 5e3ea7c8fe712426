package app.callback2;

/**
 * 回调接口
 */
public interface TransferCallback {
    /**
     *  状态修改
     * @param state 状态
     */
    void onStateChanged(int state);

    /**
     * 进度回调
     * @param total 总数
     * @param progress 已经完成
     */
    void onProgress(int total, long progress);

    /**
     * 异常返回
     * @param code 返回编码
     * @param message 信息
     */
    void onError(int code, String message);

    /**
     * 完成状态
     */
    void onCompleted();
}
