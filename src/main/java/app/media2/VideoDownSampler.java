/*
 * Down-samples a video into a per-source file under the app's files directory. startDownSampling
 * hashes the source to name the output, reads its size from the shared ExtractorCache, shrinks it
 * with computeTargetSize and starts a DownSamplingTask. The task reports through the internal
 * callback, which forwards progress, renames a finished .temp file or deletes a failed one, and
 * clears the task. lock guards params, task and listener. getDownSamplingFile finds a finished
 * output by recomputing the same name.
 */
package app.media2;

import app.util.AppUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sampling.SamplingHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import selection.SelectionEngine;

import app.media.ExtractorCache;
import app.media.FrameExtractor;
import app.media.MediaInfo;

import app.util3.Logger2;
import logutil.LogUtil;

import analytics.AppContextHolder;
import config.PathConfig;

public final class VideoDownSampler {
    /**
     * Guards params, task and listener across the caller's thread and the task's callbacks; the
     * task's own state is read under the task's monitor instead.
     */
    public final Object lock = new Object();
    @Nullable
    public SamplingInfo params = new SamplingInfo();
    @Nullable
    public DownSamplingTask task;
    public SamplingHelper.Listener listener;
    /**
     * Registered on every task as its listener, so all tasks report through this one object, which
     * reads params as they are at callback time.
     */
    public final SamplingHelper.Listener callback = new SamplingHelper.Listener() {
        @Override
        public final void onProgress(int progress) {
            synchronized (lock) {
                if (listener != null) {
                    listener.onProgress(progress);
                }
            }
        }

        @Override
        public final void onComplete(int result) {
            // Releases the source path for both outcomes, matching the release startDownSampling
            // makes when a start fails.
            SamplingHelper.release(params.path);
            SamplingHelper.Listener tempListener;
            synchronized (lock) {
                if (result == 0) {
                    // Finished output is written as "<name>.temp" and renamed once complete
                    if (params.outputPath != null && params.outputPath.endsWith(".temp")) {
                        File newFile = new File(params.outputPath);
                        // Drops the 5-character ".temp" suffix, so "x.mp4.temp" becomes "x.mp4",
                        // the name getDownSamplingFile looks for.
                        String newPath = params.outputPath.substring(0, params.outputPath.length() - 5);
                        if (!newFile.renameTo(new File(newPath))) {
                            // A failed rename is reported to the listener as -1 even though
                            // sampling succeeded.
                            result = -1;
                            Logger2.error("rename file failure");
                        }
                    }
                } else {
                    // Any nonzero result deletes the partial output so it cannot later be taken
                    // for a finished file.
                    File oldFile = new File(params.outputPath);
                    if (oldFile.exists() && !oldFile.delete()) {
                        Logger2.error("delete unfinished file failure");
                    }
                }
                task = null;
                // Clearing task here lets the next startDownSampling proceed; the listener is
                // taken under the lock but called after it is released.
                tempListener = listener;
                listener = null;
            }
            if (tempListener != null) {
                tempListener.onComplete(result);
            }
        }
    };

    /**
     * Returns 0 only when a task started. Returns -1 for an empty path, a directory, hash or
     * video size failure, or while the current task has not reached state 2. A failed start returns start's
     * own code.
     */
    public final int startDownSampling(@Nullable String path,
            @NonNull SelectionEngine.DownSamplingListener downSamplingListener) {
        if (path == null || path.isEmpty()) {
            Logger2.error("startDownSampling invalid path");
            return -1;
        }
        String outputPath = getOutputDir();
        File outputDir = new File(outputPath);
        // A regular file occupying the directory path is deleted so the directory can be created.
        if (outputDir.exists() && !outputDir.isDirectory() && !outputDir.delete()) {
            Logger2.error("createOutputDir delete namesake file");
        }
        if (!(outputDir.exists() || outputDir.mkdirs())) {
            Logger2.error(LogUtil.newBuilder("create down sampling output directory failure,path=")
                    .append(getOutputDir()).toString());
            return -1;
        }

        // An unreadable source gives an empty hash and ends here with -1.
        String fileHashCode = getFileHashCode(path);
        if (fileHashCode.isEmpty()) {
            Logger2.error(LogUtil.newBuilder("got empty output file name").append(getOutputDir()).toString());
            return -1;
        }
        // Example: output goes to <dir><sha256 hex>_1080x2560.mp4.temp until the task completes.
        String outputFile = getOutputDir() + fileHashCode + ".temp";

        Pair<Integer, Integer> sampleSize = getVideoSize(path);
        if (sampleSize.first < 0 || sampleSize.second < 0) {
            Logger2.error("startDownSampling invalid video size");
            return -1;
        }
        Pair<Integer, Integer> targetSize = computeTargetSize(sampleSize.first, sampleSize.second);

        SamplingInfo tempSamplingInfo = new SamplingInfo();
        tempSamplingInfo.path = path;
        tempSamplingInfo.outputPath = outputFile;
        tempSamplingInfo.width = targetSize.first;
        tempSamplingInfo.height = targetSize.second;
        tempSamplingInfo.maxSize = 9223372036854775807L;
        int ret = -1;
        synchronized (lock) {
            // A new task may only replace a previous one that has reached state 2
            boolean canStart = true;
            DownSamplingTask currentTask = task;
            if (currentTask != null) {
                int state;
                // The task's state is read under the task's own monitor, nested inside lock.
                synchronized (currentTask) {
                    state = currentTask.state;
                }
                canStart = state == 2;
            }
            if (canStart) {
                // params and listener are replaced only when the start is allowed, so a refused
                // call leaves the running task's callback state intact.
                params = tempSamplingInfo;
                listener = downSamplingListener;
                DownSamplingTask newTask = new DownSamplingTask(tempSamplingInfo);
                task = newTask;
                synchronized (newTask) {
                    newTask.listener = callback;
                }
                ret = task.start();
                // On a failed start, task and listener are cleared, but params keeps the new job's
                // info.
                if (ret != 0) {
                    task = null;
                    listener = null;
                }
            }
        }

        if (ret != 0) {
            // Also runs when canStart was false, since ret then stays -1.
            SamplingHelper.release(tempSamplingInfo.path);
        }
        return ret;
    }

    @NonNull
    private static Pair<Integer, Integer> getVideoSize(@Nullable String video) {
        if (TextUtils.isEmpty(video)) {
            Logger2.error("path is null");
            return new Pair(-1, -1);
        } else {
            Object cacheLock = ExtractorCache.lock;
            // Width and height come from the extractor cached for this path; a missing extractor
            // or missing metadata gives (-1, -1).
            FrameExtractor frameExtractor = ExtractorCache.SingletonHolder.instance.getExtractor(video);
            if (frameExtractor == null) {
                Logger2.error("mediaInfoExtractor is null");
                return new Pair(-1, -1);
            } else {
                MediaInfo info = frameExtractor.info;
                if (info == null) {
                    Logger2.error("mediaMetaInfo is null");
                    return new Pair(-1, -1);
                } else {
                    int width = info.getWidth(500L);
                    int height = info.getHeight();
                    // Either dimension negative makes both -1, which startDownSampling rejects.
                    return width >= 0 && height >= 0 ? new Pair(width, height) : new Pair(-1, -1);
                }
            }
        }
    }

    // Scales the size down to fit within 1080x2560 (either orientation), keeping even dimensions
    @NonNull
    public static Pair<Integer, Integer> computeTargetSize(int width, int height) {
        int shortSize = Math.min(width, height);
        int longSize = Math.max(width, height);
        float shortScale = 1080.0F / (float) shortSize;
        float longScale = 2560.0F / (float) longSize;
        // Example: 1920x1080 has short scale 1.0 and long scale 1.33, so it is returned unchanged.
        if (1.0F <= shortScale && 1.0F <= longScale) {
            return new Pair(width, height);
        } else {
            int minScale;
            int maxScale;
            // The smaller scale wins. Example: 3840x2160 gives 0.5 against 0.67, so the long side
            // becomes 1920 and the short side 1080.
            if (shortScale < longScale) {
                maxScale = (int) ((float) longSize * shortScale);
                // & -2 clears the lowest bit, rounding down to an even number.
                maxScale = maxScale & -2;
                minScale = 1080;
            } else {
                // Example: 1080x3000 gives 1.0 against 0.853, so the short side becomes 921.6,
                // cast to 921 and evened to 920, with the long side 2560.
                minScale = (int) ((float) shortSize * longScale);
                minScale = minScale & -2;
                maxScale = 2560;
            }
            // The results are put back in the input orientation: 3840x2160 returns (1920, 1080),
            // and 1080x3000 returns (920, 2560).
            return shortSize == width ? new Pair(minScale, maxScale) : new Pair(maxScale, minScale);
        }
    }

    @NonNull
    public static String getDownSamplingFile(@Nullable String src) {
        if (src != null && !src.isEmpty()) {
            // Uses the same hash-based name as startDownSampling without the .temp suffix, so only
            // a finished, renamed output is found.
            String fileHashCode = getFileHashCode(src);
            if (fileHashCode.isEmpty()) {
                return "";
            }
            String outputFile = LogUtil.concat(new StringBuilder(), getOutputDir(), fileHashCode);
            File outputFileObject = new File(outputFile);
            if (outputFileObject.exists() && outputFileObject.isFile()) {
                return outputFile;
            } else {
                // An existing directory at that path also returns "".
                return "";
            }
        } else {
            Logger2.error("getDownSamplingFile invalid path");
            return "";
        }
    }

    @NonNull
    public static String getOutputDir() {
        PathConfig.getInstance();
        // Without an app context, or if the files directory's canonical path throws, the result is
        // this unprefixed path.
        String outputDir = PathConfig.getRootPath() + "downsampling/";
        Context context = AppContextHolder.appContext;
        if (context == null) {
            Logger2.warn("got null context");
            return outputDir;
        }

        try {
            // The files directory, a separator and the root-relative path are joined, so the
            // result ends with "downsampling/" and file names can be appended directly.
            outputDir = context.getFilesDir().getCanonicalPath() + File.separator + outputDir;
        } catch (IOException ex) {
            LogUtil.logException(ex, "getOutputDir ");
        }
        return outputDir;
    }

    // Names the output after the SHA-256 of the first read chunk of the source file
    @NonNull
    public static String getFileHashCode(String filePath) {
        FileInputStream fileInputStream = null;
        DigestInputStream digestInputStream = null;
        byte[] digestBytes;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            fileInputStream = new FileInputStream(filePath);
            digestInputStream = new DigestInputStream(fileInputStream, messageDigest);
            // One read call of up to 1 MiB feeds the digest; an empty file returns -1 here, which
            // is only logged, and a digest is still produced.
            if (digestInputStream.read(new byte[1024 * 1024]) < 0) {
                Logger2.error("digestInputStream read error");
            }
            digestBytes = digestInputStream.getMessageDigest().digest();
        } catch (NoSuchAlgorithmException | IOException | NullPointerException ex) {
            Logger2.error("getFileHashCode " + ex);
            digestBytes = null;
        } finally {
            // Both streams are closed whichever branch ran; a failure closing one does not skip
            // the other.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException ex) {
                    Logger2.error("getFileHashCode " + ex);
                } finally {
                    if (null != digestInputStream) {
                        try {
                            digestInputStream.close();
                        } catch (IOException ex) {
                            LogUtil.logException(ex, "getFileHashCode ");
                        }
                    }
                }
            } else if (null != digestInputStream) {
                try {
                    digestInputStream.close();
                } catch (IOException ex) {
                    LogUtil.logException(ex, "getFileHashCode ");
                }
            }
        }


        if (digestBytes != null) {
            // The fixed suffix makes every output name end in "_1080x2560.mp4", matching
            // computeTargetSize's bounds.
            return AppUtils.bytesToHex(digestBytes) + "_1080x2560.mp4";
        } else {
            return "";
        }
    }
}
