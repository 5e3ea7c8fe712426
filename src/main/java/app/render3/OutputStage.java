package app.render3;

import android.opengl.GLES30;
import android.opengl.GLES31;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

/**
 * Reads the HDR statistics block back from the storage buffer (six ints: max pixel count, max,
 * min, average, variance upper and lower bin) and turns the bins into nits.
 */
public final class OutputStage {
    public final int[] stats = new int[6];

    /** Maps the first 24 bytes of the buffer; leaves stats as they were when mapping fails. */
    public final void read(int bufferId) {
        GLES30.glBindBuffer(GLES31.GL_SHADER_STORAGE_BUFFER, bufferId);
        ByteBuffer mapped = (ByteBuffer) GLES30.glMapBufferRange(GLES31.GL_SHADER_STORAGE_BUFFER, 0, 24, GLES30.GL_MAP_READ_BIT);
        if (mapped != null) {
            IntBuffer ints = mapped.order(ByteOrder.nativeOrder()).asIntBuffer();
            ints.get(stats, 0, 6);
            GLES30.glUnmapBuffer(GLES31.GL_SHADER_STORAGE_BUFFER);
        }
        GLES30.glBindBuffer(GLES31.GL_SHADER_STORAGE_BUFFER, 0);
    }

    /**
     * PQ bin index to nits: bin / (histogramSize - 1) is the PQ code value, decoded with the
     * ST 2084 EOTF onto 0..10000 nits and capped at maxNits.
     */
    public static float binToNits(int bin, int histogramSize, float maxNits) {
        float code = Math.max(0, Math.min(bin, histogramSize - 1)) / (float) (histogramSize - 1);
        double m1 = 2610.0 / 16384.0;
        double m2 = 2523.0 / 4096.0 * 128.0;
        double c1 = 3424.0 / 4096.0;
        double c2 = 2413.0 / 4096.0 * 32.0;
        double c3 = 2392.0 / 4096.0 * 32.0;
        double p = Math.pow(code, 1.0 / m2);
        double linear = Math.pow(Math.max(p - c1, 0.0) / (c2 - c3 * p), 1.0 / m1);
        return (float) Math.min(linear * 10000.0, maxNits);
    }

    /** left = min, top = max, right = average, bottom = variance (upper - lower spread), in nits. */
    public final void toRect(int histogramSize, float maxNits, FloatRect out) {
        out.left = binToNits(stats[2], histogramSize, maxNits);
        out.top = binToNits(stats[1], histogramSize, maxNits);
        out.right = binToNits(stats[3], histogramSize, maxNits);
        out.bottom = binToNits(stats[4], histogramSize, maxNits) - binToNits(stats[5], histogramSize, maxNits);
    }
}
