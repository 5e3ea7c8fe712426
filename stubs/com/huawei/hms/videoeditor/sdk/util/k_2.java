// Stand-in for the video-editing SDK's file utility class (not served by any registry): only the
// members this project calls.
package com.huawei.hms.videoeditor.sdk.util;

import java.io.File;

public final class k_2 {
    /**
     * The file name of a path, for thread names and log tags.
     */
    public static String v(String path) {
        return path == null ? "" : new File(path).getName();
    }

    /**
     * The file's last-modified time, 0 when it does not exist; a changed file gets a new stamp.
     */
    public static long t(String path) {
        return path == null ? 0L : new File(path).lastModified();
    }

    /**
     * Whether the file exists.
     */
    public static boolean y(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    /**
     * The text of the file, "" when it can't be read.
     */
    public static String A(String path) {
        try {
            return new String(java.nio.file.Files.readAllBytes(new File(path).toPath()), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException | RuntimeException e) {
            return "";
        }
    }

    /**
     * Makes sure the directory exists; false when it can't be made.
     */
    public static boolean s(String dir) {
        File file = new File(dir);
        return file.isDirectory() || file.mkdirs();
    }

    /**
     * Opens the file for reading.
     */
    public static java.io.FileInputStream l(File file) throws java.io.FileNotFoundException {
        return new java.io.FileInputStream(file);
    }

    /**
     * Writes the bitmap to the file at the quality given: PNG for a ".png" name, else JPEG.
     */
    public static void j(android.graphics.Bitmap bitmap, int quality, File file) throws java.io.IOException {
        android.graphics.Bitmap.CompressFormat format = file.getName().toLowerCase(java.util.Locale.ROOT).endsWith(".png")
            ? android.graphics.Bitmap.CompressFormat.PNG : android.graphics.Bitmap.CompressFormat.JPEG;
        if (bitmap == null) {
            throw new java.io.IOException("no bitmap");
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        if (!bitmap.compress(format, quality, out)) {
            throw new java.io.IOException("compress failed");
        }
        java.nio.file.Files.write(file.toPath(), out.toByteArray());
    }
}
