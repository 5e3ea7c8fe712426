/*
 * After a successful model download, builds a beauty analyzer from the holder's context and the
 * request options, stores it on the callback's engine and signals success.
 */
package beauty;


import ai.detect.ApkDownloadCallback;
import app.util3.Logger2;
import prinolia.AnalyzerOptions;
import app.tasks.OnSuccessListener;

public final class DownloadSuccessHandler implements OnSuccessListener {
    public final ModelHolder.Callback callback;
    public final ModelHolder loader;
    public final AnalyzerOptions request;

    public DownloadSuccessHandler(ApkDownloadCallback apkDownloadCallback, ModelHolder modelHolder, AnalyzerOptions analyzerOptions) {
        this.loader = modelHolder;
        this.callback = apkDownloadCallback;
        this.request = analyzerOptions;
    }

    @Override
    public final void onSuccess(Object obj) {
        Logger2.debug("download model success");
        ModelHolder.Callback callback = this.callback;
        if (callback != null) {
            // An IllegalArgumentException from create is not caught here and propagates out of
            // onSuccess.
            BeautyAnalyzer beautyAnalyzerCreate = BeautyAnalyzer.create(this.loader.config, this.request);
            ApkDownloadCallback apkDownloadCallback = (ApkDownloadCallback) callback;
            Logger2.info(" createBeautyAnalyzer：");
            apkDownloadCallback.engine.model = beautyAnalyzerCreate;
            apkDownloadCallback.onSuccess();
            return;
        }
        // With no callback, nothing is built and the event is only logged.
        Logger2.error("callback is null");
    }
}
