/*
 * Hashes a single file, or a whole folder tree, with SHA-256 and returns the digest as text
 * through AppUtils.bytesToHex. Both entry points feed one digest through update, and hashDirectory
 * walks the tree through updateDir. Any read or listing failure turns into a null result.
 */
package hash;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import app.util.AppUtils;

/**
 * SHA-256 of a model file, or of a model folder (its files' contents in name order, sub-folders
 * included), as lower-case hex; null when the file can't be read.
 */
public final class FileHasher {
    public static String hashFile(File file) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            update(digest, file);
            return AppUtils.bytesToHex(digest.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static String hashDirectory(File dir) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            updateDir(digest, dir);
            return AppUtils.bytesToHex(digest.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    private static void updateDir(MessageDigest digest, File dir) throws IOException {
        // listFiles is null for a non-folder or a listing error, and throwing makes hashDirectory
        // return null. An empty folder feeds no bytes.
        File[] files = dir.listFiles();
        if (files == null) {
            throw new IOException("not a folder: " + dir);
        }
        // Sorting by path gives the same order on every run. Only contents are fed, so names and
        // file boundaries do not enter the digest.
        Arrays.sort(files);
        for (File f : files) {
            if (f.isDirectory()) {
                // A sub-folder's files enter at the folder's sorted place.
                updateDir(digest, f);
            } else {
                update(digest, f);
            }
        }
    }

    /** Feeds the file's bytes to digest. */
    public static void update(MessageDigest digest, File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
        }
    }
}
