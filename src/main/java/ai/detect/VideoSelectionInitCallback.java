package ai.detect;

import ai.features.SegmentationListener;
import app.videoselect.FaceAnalyzerManager;
import app.videoselect.ModelLoader;
import com.huawei.hms.videoeditor.ai.p.sa_2;

/**
 * The initialization callback for the video selection model
 */
public final class VideoSelectionInitCallback implements ModelLoader.LoadCallback {
    /**
     * Receives the loaded analyzer in onLoaded; must be non-null before that call.
     */
    public final InitResultHolder owner;

    public final long startTime;

    public final SegmentationListener listener;

    public VideoSelectionInitCallback(InitResultHolder interfaceHolder, long beginTime,
                                      VideoSelectionDownloadListener listener) {
        this.owner = interfaceHolder;
        this.startTime = beginTime;
        this.listener = listener;
        System.currentTimeMillis();
    }

    @Override
    public void onLoaded(FaceAnalyzerManager interfaceInstance) {
        owner.result = interfaceInstance;

        long nowTime = System.currentTimeMillis();
        sa_2.e("initialize cost:" + (nowTime - startTime));
    }

    @Override
    public void onReady() {
        sa_2.e("video selection apk download success.");
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onError(String errorMessage) {
        if (listener != null) {
            listener.onError(20120, errorMessage);
        }
    }
}
