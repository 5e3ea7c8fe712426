package ai.features;

public interface ResultCallback<T> {
    /**
     * 进度回调
     *
     * @param progress 进度
     */
    void onProgress(int progress);

    /**
     * 成功回调
     *
     * @param result 成功的结果
     */
    void onSuccess(T result);

    /**
     * 失败回调
     *
     * @param errorCode 失败错误码
     * @param errorMsg 失败信息
     */
    void onError(int errorCode, String errorMsg);
}
