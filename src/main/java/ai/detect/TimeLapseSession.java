/*
 * Holds the state of one sky time-lapse session shared with SkyTimeLapseTask: the analyzer, the
 * encoder, a running flag checked between frames, a first-frame flag and timing counters. Its
 * static helpers map an angle in degrees through NumberUtils.angleRatio and decode an image file
 * into a bitmap of at most 1080x1920 whose sides are multiples of 4.
 */
package ai.detect;

import app.util3.FileUtils;
import android.content.Context;
import android.graphics.Bitmap;

import com.huawei.hms.videoeditor.ai.HVEAIApplication;
import app.util3.Logger2;
import media.util.NumberUtils;
import timelapse.analyzer.AlveLorAnalyzer;

import java.io.File;
import java.io.IOException;

public final class TimeLapseSession {

    public AlveLorAnalyzer analyzer;

    public String modelRootPath;

    public TimeLapseEncoder encoder;

    /**
     * Starts true; the task loop exits before its next frame once this is false.
     */
    public boolean running;

    /**
     * Starts true and is cleared after the first analysed frame, so only one frame per session is
     * analysed with the flag set.
     */
    public boolean firstFrame;

    public int frameCount;

    public long totalTime;

    public TimeLapseSession() {
        String path;
        this.frameCount = 0;
        this.totalTime = 0L;
        this.modelRootPath = "";
        this.running = true;
        this.firstFrame = true;
        String str = "";
        try {
            Context context = HVEAIApplication.a;
            if (context != null) {
                path = context.getNoBackupFilesDir().getCanonicalPath();
            } else {
                path = "";
            }
            str = path;
        } catch (IOException unused) {
            Logger2.error("getModelRootPath failed");
        }
        // str holds the canonical no-backup directory path, or stays empty when the context is
        // null or the lookup fails. It is passed here with File.separator and "videoeditor-ai/" to
        // build modelRootPath.
        this.modelRootPath = android.support.v4.media.b_2.d(new StringBuilder().append(str), File.separator, "videoeditor-ai/");
    }

    public static float cosFromDegrees(int i) {
        double cos;
        // Angles from -180 to -1 map to their magnitude, and 0 to 180 map to 360 minus the angle:
        // -90 gives 90 and 90 gives 270. Anything outside -180..180 returns 0.
        if (i >= -180 && i < 0) {
            cos = -i;
        } else if (i < 0 || i > 180) {
            return 0.0f;
        } else {
            cos = 360 - i;
        }
        // The mapped value is multiplied by pi before being passed to angleRatio.
        return (float) NumberUtils.angleRatio(cos * 3.141592653589793d);
    }

    public static Bitmap decodeScaledBitmap(String str) {
        Bitmap bitmap = null;
        try {
            Bitmap originBitmap = FileUtils.decodeBitmap(str);
            if (originBitmap == null) {
                Logger2.error("decode bitmap is null");
                return null;
            }
            int width = originBitmap.getWidth();
            int height = originBitmap.getHeight();
            // Within 1080x1920, each side is only rounded down to a multiple of 4, so 1023x767
            // becomes 1020x764. A side under 4 pixels rounds to 0, the scaling call throws, and
            // the method returns null.
            if (width <= 1080 && height <= 1920) {
                int i = width / 4;
                int i2 = height / 4;
                bitmap = Bitmap.createScaledBitmap(originBitmap, i * 4, i2 * 4, true);
            } else {
                // Larger images are divided by the bigger of the two ratios. For example,
                // 4000x3000 gives 3.70 and 1.56, so 3.70 is used, yielding 1080x810, which rounds
                // to 1080x808.
                float f = 1.0f;
                float f3 = width * 1.0f / 1080.0f;
                float f4 = height * 1.0f / 1920.0f;
                if (f3 < f4) {
                    f3 = f4;
                }
                if (f3 >= 1.0f) {
                    f = f3;
                }
                int i3 = (int) (originBitmap.getWidth() / f);
                int i4 = (int) (originBitmap.getHeight() / f);
                bitmap = Bitmap.createScaledBitmap(originBitmap, (i3 / 4) * 4, (i4 / 4) * 4, true);
            }
        } catch (Exception e) {
            Logger2.error(e.getMessage());
        }
        return bitmap;
    }
}
