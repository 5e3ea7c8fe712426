/*
 * Background job behind asyncAnalyseFrame that fills the owner analyzer's shared AnalyzerConfig
 * and builds image parameters with the static model folder path. It then runs the detector on the
 * converted frame and wraps each returned bitmap as a MaskResult. Because it writes into the
 * owner's config object, later work on the same analyzer sees the values of the last task run.
 */
package peltarel;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import analyzer.FrameData;
import app.peltarel.ImageParams;
import peltarel.delegate.PeltaRelDetector;
import app.util3.Logger2;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AnalyseTask implements Callable<ArrayList<MaskResult>> {
    public final int mode;
    public final Bitmap bitmap;
    public final PeltaRelAnalyzer owner;
    public final FrameData config;
    public final Boolean flag;

    public AnalyseTask(PeltaRelAnalyzer owner, Bitmap bitmap, Boolean flag, FrameData config) {
        this.owner = owner;
        this.bitmap = bitmap;
        // Mode is fixed at 0, the level passed to the detector for asynchronous calls; the
        // synchronous path uses 1.
        this.mode = 0;
        this.flag = flag;
        this.config = config;
    }

    @Override
    public ArrayList<MaskResult> call() {
        PeltaRelAnalyzer analyzer = this.owner;
        Bundle bundle = analyzer.config.getBundle();
        bundle.putString("com.huawei.hms.client.service.name:video-editor-ai", "video-editor-ai-Hairdyeing:1.9.0.300");
        Bitmap bitmap = this.bitmap;
        AnalyzerConfig params = analyzer.analyzerConfig;
        params.bitmap = bitmap;
        params.level = this.mode;
        // Unboxing flag throws NullPointerException when the caller passed a null Boolean.
        params.flipped = this.flag;
        ImageParams imageParams = new ImageParams(bundle, params.maxSize, params.bitmap, params.level, params.flipped, PeltaRelAnalyzer.folderPath);
        PeltaRelDetector detector = PeltaRelDetector.InstanceHolder.instance;
        Context context = this.owner.config.context;
        ArrayList results;
        results = PeltaRelAnalyzer.convertResults(detector.detectFromRemote(PeltaRelAnalyzer.toNativeFrame(this.config), imageParams));
        // An empty result is only logged, and the empty list is still returned as a normal result.
        if (results.isEmpty()) {
            Logger2.error("asyncAnalyseFrame|results is empty!");
        }

        return results;
    }
}
