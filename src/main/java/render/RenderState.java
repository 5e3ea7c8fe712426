/*
 * Holds the renderer's shared GL state: the two-filter chain, coordinate buffers, texture and view
 * sizes, and the analysis holder and prepared flag. init builds the buffers and filters once a
 * context is current. When the view size changes, updateCoordinates and updateFramebuffers
 * recompute the cropping and the offscreen targets. release deletes the GL objects again.
 */
package render;

import android.content.Context;
import android.opengl.GLES20;
import android.util.SparseArray;

import geometry.GlCoordinates;

import java.nio.FloatBuffer;

import app.ai.callbacks.DelegateHolder;

import filter.GlFilter;
import filter.SurfaceTextureFilter;

import layout.LayoutConfig;

public final class RenderState {
    /**
     * The last texture size sent to the analyzer; the draw step compares against these values to
     * detect a resize.
     */
    public int lastHeight;
    public int lastWidth;
    public int textureHeight;
    public int textureWidth;
    public int viewWidth;
    public int viewHeight;
    public FloatBuffer defaultFlipCoords;
    public FloatBuffer defaultTexCoords;
    /**
     * The default buffers keep the unmodified coordinates for the offscreen pass, while vertices
     * and texCoords are rewritten by updateCoordinates.
     */
    public FloatBuffer defaultVertices;
    public DelegateHolder detectorHolder;
    public FloatBuffer flipTexCoords;
    public FloatBuffer vertices;
    public FloatBuffer texCoords;
    /**
     * Set by the prepare message; it enables the remote analysis steps while drawing.
     */
    public boolean prepared = false;
    public final LayoutConfig layoutConfig = LayoutConfig.INSTANCE;
    /**
     * Slot 0 is the input filter, which draws into an offscreen texture; slot 1 draws to the
     * screen.
     */
    public final SparseArray<GlFilter> filters = new SparseArray<>();

    /**
     * A corner coordinate of 0 keeps the crop, for example 0.2; any other coordinate becomes 1
     * minus the crop, here 0.8. This pulls both edges inward by the same amount.
     */
    public static float flipCoordinate(float f, float f2) {
        return f != 0.0f ? 1.0f - f2 : f2;
    }

    public final void init(Context context) {
        // release empties the filter array after the buffers are built, so both slots are always
        // filled afresh, and a new holder replaces any earlier one.
        createBuffers();
        release();
        this.detectorHolder = new DelegateHolder();
        SparseArray<GlFilter> sparseArray = this.filters;
        sparseArray.put(0, new SurfaceTextureFilter(context));
        // Slot 1 is a pass-through that samples its 2D input texture at the given coordinates with
        // no color change.
        sparseArray.put(1, new GlFilter(
                "attribute vec4 aPosition;                                  \nattribute vec4 aTextureCoord;                              \nvarying vec2 textureCoordinate;                            \nvoid main() {                                              \n    gl_Position = aPosition;                               \n    textureCoordinate = aTextureCoord.xy;                  \n}                                                          \n",
                "precision mediump float;                                   \nvarying vec2 textureCoordinate;                            \nuniform sampler2D inputTexture;                                \nvoid main() {                                              \n    gl_FragColor = texture2D(inputTexture, textureCoordinate); \n}                                                          \n"));
    }

    /**
     * Must run after the texture and view sizes are set. Only slot 0 gets a framebuffer, while
     * every filled slot gets the view size as its output size.
     */
    public final void updateFramebuffers() {
        SparseArray<GlFilter> sparseArray = this.filters;
        int i = 0;
        while (true) {
            if (i >= 2) {
                break;
            }
            if (sparseArray.get(i) != null) {
                // Only the first filter renders into an offscreen framebuffer
                if (i < 1) {
                    GlFilter filter = sparseArray.get(i);
                    int width = this.textureWidth;
                    int height = this.textureHeight;
                    // Filters not yet initialized get no framebuffer, and the draw step then
                    // passes the raw texture through.
                    if (filter.initialized) {
                        // An existing framebuffer of a different size is destroyed so it can be
                        // rebuilt; one of matching size is kept.
                        if (!(filter.framebuffers == null || (filter.frameWidth == width && filter.frameHeight == height))) {
                            filter.destroyFrameBuffer();
                        }
                        // Allocates a texture of the texture size with no initial data and
                        // attaches it to a new framebuffer. Both are then unbound, so later
                        // drawing targets the default framebuffer.
                        if (filter.framebuffers == null) {
                            filter.frameWidth = width;
                            filter.frameHeight = height;
                            int[] framebuffers = new int[1];
                            filter.framebuffers = framebuffers;
                            int[] frameTextures = new int[1];
                            filter.frameTextures = frameTextures;
                            GLES20.glGenFramebuffers(1, framebuffers, 0);
                            GLES20.glGenTextures(1, frameTextures, 0);
                            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameTextures[0]);
                            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
                            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[0]);
                            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, frameTextures[0], 0);
                            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                            GlUtils.checkGlError();
                        }
                    }
                }
                GlFilter outputTarget = sparseArray.get(i);
                int outputWidth = this.viewWidth;
                int outputHeight = this.viewHeight;
                outputTarget.outputWidth = outputWidth;
                outputTarget.outputHeight = outputHeight;
            }
            i++;
        }
    }

    /**
     * Deletes the programs of initialized filters only and marks them -1, then frees their
     * framebuffers and empties the array. The draw step then skips filtering until init runs
     * again.
     */
    public final void release() {
        SparseArray<GlFilter> sparseArray = this.filters;
        int i = 0;
        while (i < 2) {
            if (sparseArray.get(i) != null) {
                GlFilter filter = sparseArray.get(i);
                if (filter.initialized) {
                    GLES20.glDeleteProgram(filter.program);
                    filter.program = -1;
                }
                filter.destroyFrameBuffer();
            }
            i++;
        }
        sparseArray.clear();
    }

    /**
     * Crops the texture coordinates so that the texture fills the view while keeping its aspect ratio.
     */
    public final void updateCoordinates() {
        float[] textureCoords = GlCoordinates.textureCoords;
        float[] vertexCoords = GlCoordinates.vertexCoords;
        // The larger scale makes the scaled texture cover the whole view. For a 1000x1000 view and
        // a 1280x720 texture: scale 1.389, scaled size 1778x1000, width ratio 1.778, cropX 0.219
        // and cropY 0. Texture x then runs from 0.219 to 0.781, so the sides are cut.
        float scale = Math.max(((float) this.viewWidth) / ((float) this.textureWidth), ((float) this.viewHeight) / ((float) this.textureHeight));
        float scaledWidth = (float) Math.round(((float) this.textureWidth) * scale);
        float scaledHeight = (float) Math.round(scale * ((float) this.textureHeight));
        float widthRatio = scaledWidth / ((float) this.viewWidth);
        float heightRatio = scaledHeight / ((float) this.viewHeight);
        float cropX = (1.0f - 1.0f / widthRatio) / 2.0f;
        float cropY = (1.0f - 1.0f / heightRatio) / 2.0f;
        float[] croppedCoords = {flipCoordinate(textureCoords[0], cropX), flipCoordinate(textureCoords[1], cropY), flipCoordinate(textureCoords[2], cropX), flipCoordinate(textureCoords[3], cropY), flipCoordinate(textureCoords[4], cropX), flipCoordinate(textureCoords[5], cropY), flipCoordinate(textureCoords[6], cropX), flipCoordinate(textureCoords[7], cropY)};
        // Rebuilds the buffers if a release left them null.
        if (this.vertices == null || this.texCoords == null) {
            createBuffers();
        }
        this.vertices.clear();
        // Vertices are reset to the full quad; only the texture coordinates carry the crop.
        this.vertices.put(vertexCoords).position(0);
        this.texCoords.clear();
        this.texCoords.put(croppedCoords).position(0);
    }

    /**
     * Every buffer is a fresh direct copy, so writes to vertices or texCoords never change the
     * default copies.
     */
    public final void createBuffers() {
        float[] vertexCoords;
        float[] textureCoords;
        releaseBuffers();
        vertexCoords = GlCoordinates.vertexCoords;
        this.vertices = GlUtils.toFloatBuffer(vertexCoords);
        textureCoords = GlCoordinates.textureCoords;
        this.texCoords = GlUtils.toFloatBuffer(textureCoords);
        this.flipTexCoords = GlUtils.toFloatBuffer(GlCoordinates.flippedTextureCoords);
        this.defaultVertices = GlUtils.toFloatBuffer(vertexCoords);
        this.defaultTexCoords = GlUtils.toFloatBuffer(textureCoords);
        this.defaultFlipCoords = GlUtils.toFloatBuffer(GlCoordinates.flippedTextureCoords);
    }

    /**
     * clear only resets position and limit before the references are dropped. The two flipped
     * buffers are left for createBuffers to replace.
     */
    public final void releaseBuffers() {
        FloatBuffer floatBuffer = this.defaultVertices;
        if (floatBuffer != null) {
            floatBuffer.clear();
            this.defaultVertices = null;
        }
        FloatBuffer floatBuffer2 = this.defaultTexCoords;
        if (floatBuffer2 != null) {
            floatBuffer2.clear();
            this.defaultTexCoords = null;
        }
        FloatBuffer floatBuffer3 = this.vertices;
        if (floatBuffer3 != null) {
            floatBuffer3.clear();
            this.vertices = null;
        }
        FloatBuffer floatBuffer4 = this.texCoords;
        if (floatBuffer4 != null) {
            floatBuffer4.clear();
            this.texCoords = null;
        }
    }
}
