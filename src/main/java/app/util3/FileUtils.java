package app.util3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Handler;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import app.util.AppUtils;
import hash.FileHasher;

/**
 * The kit's file helpers: a key that names a file's cache entries, its name, its size, its first
 * video track's format and its picture decoded whole or scaled down; and the editor's render handler.
 */
public final class FileUtils {

    /**
     * SHA-256 hex of the file's bytes; with byIdentity (used for videos, which are large) of its
     * path, length and modification time instead. "" when the file can't be read.
     */
    public static String getFileKey(File file, boolean byIdentity) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            if (byIdentity) {
                String identity = file.getCanonicalPath() + '|' + file.length() + '|' + file.lastModified();
                digest.update(identity.getBytes(StandardCharsets.UTF_8));
            } else {
                FileHasher.update(digest, file);
            }
            return AppUtils.bytesToHex(digest.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            Logger2.logException("getFileKey failed", e);
            return "";
        }
    }

    /** The file's name, without its extension unless withSuffix. */
    public static String getFileName(File file, boolean withSuffix) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return withSuffix || dot <= 0 ? name : name.substring(0, dot);
    }

    /** The size of the file at path in the unit given: 1 bytes, 2 KB, 3 MB, 4 GB. */
    public static long getFileSize(int unit, String path) {
        long size = new File(path).length();
        for (int i = 1; i < unit; i++) {
            size /= 1024;
        }
        return size;
    }

    /** The format of the first video track of the media at path, or null. */
    public static MediaFormat getVideoFormat(String path) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("video/")) {
                    return format;
                }
            }
        } catch (IOException e) {
            Logger2.logException("getVideoFormat failed", e);
        } finally {
            extractor.release();
        }
        return null;
    }

    /** The image at path, or null when there is none or it can't be decoded. */
    public static Bitmap decodeBitmap(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /** The picture at path with its longer side at most maxSide pixels, or null. */
    public static Bitmap decodeScaled(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (longer / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side <= maxSide) {
            return bitmap;
        }
        float scale = (float) maxSide / side;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }

    /** The render thread's handler of the editor the reference holds; null once it is gone. */
    public static Handler getRenderHandler(WeakReference<HuaweiVideoEditor> editorRef) {
        HuaweiVideoEditor editor = editorRef == null ? null : editorRef.get();
        return editor == null ? null : editor.renderHandler;
    }
}
