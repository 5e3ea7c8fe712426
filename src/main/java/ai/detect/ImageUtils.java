/*
 * File helpers for image input: opening a stream after path and access checks, formatting bytes as
 * hex, keeping a string-keyed table of file types, and testing whether a path decodes as a bitmap
 * at reduced size. The type table is filled once, when the class loads.
 */
package ai.detect;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import logutil.LogUtil;
import app.util3.Logger2;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

public final class ImageUtils {
    /**
     * Filled by putFileType; a key put twice keeps only the later value.
     */
    public static final HashMap fileTypes = new HashMap();

    static {
        putFileType("", "jpg");
        putFileType("", "jpeg");
        putFileType("", "png");
        putFileType("", "gif");
        putFileType("", "");
        putFileType("", "");
        putFileType("", "bmp");
        putFileType("000000", "HEIC");
        putFileType("", "");
        putFileType("", "");
    }

    public static FileInputStream openImageStream(File file) throws IOException {
        String canonicalPath = file.getCanonicalPath();
        // Rejects any path whose canonical form still contains these relative or encoded segments,
        // before the existence and access checks.
        if ((canonicalPath == null || canonicalPath.contains("../") || canonicalPath.contains("./") || canonicalPath.contains("%00") || canonicalPath.contains(".\\.\\")) ? true : false) {
            throw new IOException("File path illegal");
        }
        if (!file.exists()) {
            throw new FileNotFoundException(androidx.collection.g_2.c("File '", file, "' does not exist"));
        } else if (file.isDirectory()) {
            throw new IOException(androidx.collection.g_2.c("File '", file, "' exists but is a directory"));
        } else if (file.canRead()) {
            // Opens the canonical path, which is the same string that was checked, not the File as
            // given.
            return new FileInputStream(canonicalPath);
        } else {
            throw new IOException(androidx.collection.g_2.c("File '", file, "' cannot be read"));
        }
    }

    public static String toHex(byte[] bArr) {
        StringBuilder sb = new StringBuilder();
        // An empty array yields null rather than an empty string.
        if (bArr.length <= 0) {
            return null;
        }
        for (byte b : bArr) {
            // Masking with 255 maps signed bytes to 0..255, so -1 gives "FF" and 10 gives "A",
            // which the padding below turns into "0A".
            String upperCase = Integer.toHexString(b & 255).toUpperCase(Locale.ENGLISH);
            if (upperCase.length() < 2) {
                sb.append(0);
            }
            sb.append(upperCase);
        }
        return sb.toString();
    }

    public static void putFileType(String str, String str2) {
        fileTypes.put(str, str2);
    }

    public static boolean isDecodableImage(String str) {
        float f;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions; if decoding fails, outWidth and outHeight stay
        // at -1 and the factor below stays 1.
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeFile(str, options);
        } catch (Exception e) {
            Logger2.error(LogUtil.newBuilder("decodeFile failed :").append(e.getMessage()).toString());
        }
        Logger2.info(LogUtil.newBuilder("Bitmap oriWidth = ").append(options.outWidth).append("/oriHeight").append(options.outHeight).toString());
        // The sample factor is the long side divided by 512, truncated: a 2000x1500 image gives
        // 3.906, so 3; images up to 512 pixels use 1.
        int max = Math.max(options.outWidth, options.outHeight);
        if (max > 512) {
            f = (max * 1.0f) / 512.0f;
        } else {
            f = 1.0f;
        }
        if (f < 1.0f) {
            f = 1.0f;
        }
        options.inSampleSize = (int) f;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(str, options);
        } catch (Exception e2) {
            Logger2.error(LogUtil.newBuilder("decodeFile failed :").append(e2.getMessage()).toString());
        }
        // Only whether a bitmap came back is returned; the decoded bitmap itself is dropped.
        if (bitmap == null) {
            return false;
        }
        return true;
    }
}
