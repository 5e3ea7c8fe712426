package ai.detect;

import androidx.compose.ui.graphics.colorspace.e;

import ai.imageedit.QueryTask;
import app.cloud.ResponseHolder;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * The request body that contains progress information
 */
public final class ProgressRequestBody extends RequestBody {
    public final RequestBody delegate;
    public long bytesWritten;
    public final e progressListener;

    public ProgressRequestBody(RequestBody originalRequestBody, e listener) {
        this.delegate = originalRequestBody;
        this.progressListener = listener;
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    /**
     * Counts bytes as they pass through to the real sink and turns them into overall progress.
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long totalBytes = contentLength();
        bytesWritten = 0L;
        BufferedSink progressSink = Okio.buffer(new ForwardingSink(sink) {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                bytesWritten += byteCount;
                if (progressListener != null) {
                    int percent = (int) (bytesWritten * 100L / totalBytes);
                    // The upload covers the range 1..10 of the overall progress.
                    int overallProgress = percent * 9 / 100 + 1;
                    // The listener's n field is the uploading engine: an AiEngine (the second copy
                    // of the cloud engine) or a QueryTask; anything else there throws
                    // ClassCastException.
                    if (progressListener.n instanceof AiEngine) {
                        ProgressCallback engineCallback = ((AiEngine) progressListener.n).callback;
                        if (engineCallback != null) {
                            engineCallback.onProgress(overallProgress);
                        }
                    } else {
                        QueryTask task = (QueryTask) progressListener.n;
                        ResponseHolder callback = task.listener;
                        if (callback != null) {
                            callback.onProgress(overallProgress);
                        }
                    }
                }
                super.write(source, byteCount);
            }
        });
        delegate.writeTo(progressSink);  // Write the original request body.
        // Buffered bytes only reach the counting sink on flush, so the final progress depends on
        // it.
        progressSink.flush(); // Ensure the data is flushed.
    }
}
