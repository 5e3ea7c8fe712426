/*
 * Holds the GPU helper programs, buffer and texture for an HDR histogram and tone-mapping path.
 * All of them are created at once in allocate, which the constructor calls.
 */
package app.render3;

import android.opengl.GLES30;

import render.GlUtils;

public final class RenderBufferSet {
    public boolean ready = false;

    public int decodedFrames = 0;
    public int renderedFrames = 0;
    public int encodedFrames = 0;
    public int skippedFrames = 0;

    public final int maxSize = 512;
    public final int bufferWidth = 128;
    public final int bufferHeight = 128;

    public BoxFilterProgram boxFilter;
    public HistogramResetProgram histogramReset;
    public HdrHistogramProgram hdrHistogram;
    public HistogramShader histogramShader;
    public HdrToneMapCompute toneMapCompute;
    public OutputStage outputStage;

    public EncoderSettings encoderSettings;
    public FloatRect rect;

    public RenderBufferSet() {
        allocate();
    }

    public final void allocate() {
        boxFilter = new BoxFilterProgram();

        histogramReset = new HistogramResetProgram();

        hdrHistogram = new HdrHistogramProgram();

        histogramShader = new HistogramShader();

        toneMapCompute = new HdrToneMapCompute();

        outputStage = new OutputStage();

        encoderSettings = new EncoderSettings();
        // (128 + 16 * 2) * 4 = 640 is passed to createBuffer. paddingX gets a 128 x 128 RGBA16F
        // texture whose width also comes from bufferHeight.
        encoderSettings.startMs = GlUtils.createBuffer((bufferWidth + 16 * 2)* 4);
        encoderSettings.bitrate = bufferWidth;
        encoderSettings.paddingX = GlUtils.createTexture(bufferHeight,
                bufferHeight, GLES30.GL_RGBA16F);

        // Set only after every member exists, so a true value means allocate ran to the end.
        ready = true;
    }
}
