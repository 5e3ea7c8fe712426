package logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import app.log.AppLog;

/** Appends log entries to a file, one line each; writers hold LOCK so lines don't interleave. */
public final class LogWriter {
    public static final Object LOCK = new Object();
    public final File file;

    public LogWriter(File file) {
        this.file = file;
    }

    public void writeLog(AppLog log) {
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(log.getLogLevel() + " " + log.getTag() + " [" + log.getFileName() + ":" + log.getLine() + " "
                    + log.getFuncName() + "] " + log.getPid() + "/" + log.getCurrentThreadId() + " " + log.getLog() + "\n");
        } catch (IOException ignored) {
        }
    }
}
