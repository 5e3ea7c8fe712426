package modelload;

import ai.detect.ErrorCodeEvent;
import app.util3.Logger2;
import hash.FileHasher;
import modelinfo.ModelInfo;

import java.io.File;
import java.io.IOException;

/**
 * Installs a downloaded model file after its hash check, and reports a download's outcome.
 */
public final class DownloadHelper {
    /**
     * Moves the downloaded file to targetDir/name + targetSuffix when its SHA-256 matches the
     * model's, then tells the listener; a mismatch or a failed move throws.
     */
    public static void install(File downloaded, String targetDir, String targetSuffix, ModelInfo modelInfo,
        DownloadListener listener) throws IOException {
        String hash = FileHasher.hashFile(downloaded);
        if (modelInfo.hash != null && !modelInfo.hash.equalsIgnoreCase(hash)) {
            throw new IOException("hash check failed: " + modelInfo.name);
        }
        File dir = new File(targetDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + targetDir);
        }
        File target = new File(dir, modelInfo.name + targetSuffix);
        if (target.exists() && !target.delete() || !downloaded.renameTo(target)) {
            throw new IOException("install failed: " + target);
        }
        report(0L, modelInfo, target, true);
        listener.onSuccess(target);
    }

    public static void report(long code, ModelInfo modelInfo, File file, boolean success) {
        Logger2.info("model download " + (success ? "finished: " : "failed: ") + modelInfo.name + " code " + code
            + (file != null ? " " + file.getName() : ""));
        if (!success) {
            ErrorCodeEvent.reportErrorCode(String.valueOf(code));
        }
    }
}
