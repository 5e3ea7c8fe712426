/*
 * Writes a string to a file as UTF-8 when run as a Runnable. If the encrypted flag is set, the
 * string is first passed through ColorizeRequest.encrypt with the key from CacheKeyProvider.
 * Failures are logged and never thrown to the caller.
 */
package app.render3;

import android.text.TextUtils;

import app.device.platform.ColorizeRequest;
import app.editor.util.EditorUtils;
import streams.StreamUtils;
import app.util3.Logger2;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

/**
 * Text cache save task
 */
public final class CacheSaveTask implements Runnable {

    public final String content;
    public final File file;
    /**
     * The true default is always overwritten, because the only constructor sets this field.
     */
    public boolean encrypted = true;

    public CacheSaveTask(String content, File file,boolean encrypted) {
        this.content = content;
        this.file = file;
        this.encrypted = encrypted;
    }

    @Override
    public final void run() {
        File file1 = this.file;
        Closeable closeable = null;
        // A null file writes nothing.
        if (file1 == null) {
            return;
        } else {
            FileOutputStream fileOutputStream = null;
            OutputStreamWriter outputStreamWriter = null;
            try {
                File parentFile = file1.getParentFile();
                // A failure to create the parent directory is only logged. Opening the stream then
                // fails with FileNotFoundException, which is caught below.
                if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
                    Logger2.warn("cache dir missing, and cant not creat!");
                }
                // The file is opened by its canonical path, and a null or empty path ends the task
                // before any file is opened.
                String absPath = EditorUtils.getCanonicalPathOrNull(this.file);
                if (TextUtils.isEmpty(absPath)) {
                    return;
                }
                fileOutputStream = new FileOutputStream(absPath);
                outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                PrintWriter printWriter = new PrintWriter(outputStreamWriter);
                closeable = printWriter;
                // PrintWriter does not throw on write errors, so only open and encoding failures
                // reach the catch blocks.
                printWriter.print(!encrypted?content: ColorizeRequest.encrypt(content, CacheKeyProvider.getKey()));
            } catch (FileNotFoundException e) {
                Logger2.error("save cache error,file invalid!");
            } catch (UnsupportedEncodingException e) {
                Logger2.exception("save cache error，UnsupportedEncodingException.", e);
            } finally {
                // Closing the PrintWriter first flushes its buffered text through the writer to
                // the stream before the underlying stream is closed.
                StreamUtils.closeQuietly(closeable);
                StreamUtils.closeQuietly(outputStreamWriter);
                StreamUtils.closeQuietly(fileOutputStream);
            }
        }
    }
}
