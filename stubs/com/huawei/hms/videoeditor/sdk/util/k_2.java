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
     * The text of the file, "" when it can't be read.
     */
    public static String z(String path) {
        return A(path);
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

    /** The directory can't be made. */
    public static final class b_2 extends Exception {
        public b_2(String message) {
            super(message);
        }
    }

    /** There is nothing to cache. */
    public static final class c extends Exception {
        public c(String message) {
            super(message);
        }
    }

    /**
     * The cache file named name in the directory dir under the app's files directory, the directory
     * made if missing.
     */
    public static File b(android.content.Context context, String dir, String name) throws b_2 {
        File folder = new File(context.getFilesDir(), dir);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new b_2("can't make " + folder);
        }
        return new File(folder, name);
    }

    /**
     * Caches the data in the file, as JSON.
     */
    public static void k(File file, Object data) throws c, java.io.IOException {
        if (data == null) {
            throw new c("no data");
        }
        java.nio.file.Files.write(file.toPath(), new com.google.gson.Gson().toJson(data).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * Writes the bytes to the file.
     */
    public static void i(byte[] data, File file) throws c, java.io.IOException {
        if (data == null) {
            throw new c("no data");
        }
        java.nio.file.Files.write(file.toPath(), data);
    }

    /**
     * The bytes of the file at path.
     */
    public static byte[] q(String path) throws java.io.IOException {
        return java.nio.file.Files.readAllBytes(new File(path).toPath());
    }

    /**
     * Copies the app's asset folder name (an effect's shaders and pictures) into the files
     * folder once per version: the version last copied is kept in the preferences under name.
     */
    public static void e(android.content.Context context, String name, String version) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("effect_assets", 0);
        if (version.equals(prefs.getString(name, null))) {
            return;
        }
        try {
            String[] files = context.getAssets().list(name);
            File dir = new File(context.getFilesDir(), name);
            if (files != null && files.length > 0 && (dir.isDirectory() || dir.mkdirs())) {
                for (String file : files) {
                    try (java.io.InputStream in = context.getAssets().open(name + "/" + file)) {
                        java.nio.file.Files.copy(in, new File(dir, file).toPath(),
                                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
            prefs.edit().putString(name, version).apply();
        } catch (java.io.IOException e) {
            android.util.Log.e("FileUtil", "copy " + name + " failed: " + e.getMessage());
        }
    }
}
