/*
 * Runs ExportRecorder.readAndWriteVideo as a task. If it throws IllegalStateException or
 * IllegalArgumentException, the task logs the error, calls the builder's listener unless a stop
 * was already forced, then interrupts the processor and force-stops the recorder. Other exceptions
 * are not caught.
 */
package app.render3;

import app.util3.Logger2;

public final class ProcessTaskRunnable implements Runnable {
    public final ExportRecorder processor;

    @Override
    public final void run() {
        ExportRecorder processor = this.processor;
        try {
            ExportRecorder.readAndWriteVideo(processor);
        } catch (IllegalStateException | IllegalArgumentException e) {
            Logger2.log("process video data error:" + e.getMessage());
            // When forceStop is already set, the listener call is skipped, though the interrupt
            // and stop still run.
            if (!processor.forceStop) {
                ExportRecorder.ExportListener listener = processor.builder.callback;
                if (listener != null) {
                    String message = e.getMessage();
                    ((com.huawei.hms.videoeditor.sdk.b_2.d) listener).a(2, message);
                }
            }
            processor.interrupt();
            processor.forceStopRecorder();
        }
    }

    public ProcessTaskRunnable(ExportRecorder exportRecorder) {
        this.processor = exportRecorder;
    }
}
