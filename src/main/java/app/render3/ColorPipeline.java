/*
 * Runs the colour-conversion passes on the GL thread. drawFrame looks up a ScriptableProcessor by
 * a key built from five ToneParams fields, creating and caching it per thread. When the processor
 * has LUT resources, drawFrame first rebuilds the lookup texture with three compute passes. It
 * then binds each declared uniform and draws a triangle strip into the target framebuffer.
 * calculateMetadata chains compute passes over a per-thread RenderBufferSet, created on first use,
 * and reads the statistics back through OutputStage. Both caches belong to the calling thread, so
 * release has to run on that same thread while its GL context is current.
 */
package app.render3;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.GLES31;

import com.huawei.hms.videoeditor.sdk.effect.scriptable.d.a_2;

import java.util.HashMap;
import java.util.Map;

/**
 * The colour pipeline of the GL thread: one ScriptableProcessor per colour conversion (kept until
 * release), the SDR-to-HDR LUT passes and the HDR10+ frame statistics.
 */
public final class ColorPipeline {
    /**
     * Each thread has its own map, so processors holding one context's GL objects are never handed
     * to another thread.
     */
    private static final ThreadLocal<HashMap<String, ScriptableProcessor>> CACHE = new ThreadLocal<>();
    private static final ThreadLocal<RenderBufferSet> STATS = new ThreadLocal<>();

    private ColorPipeline() {
    }

    /**
     * Calling this again does nothing, and processorFor calls it itself, so an explicit call only
     * creates the map early.
     */
    public static void initCache() {
        if (CACHE.get() == null) {
            CACHE.set(new HashMap<>());
        }
    }

    /**
     * Frees each cached processor's program and, when present, its LUT resources, then drops both
     * thread-local values so the next use on this thread starts fresh.
     */
    public static void release() {
        HashMap<String, ScriptableProcessor> cache = CACHE.get();
        if (cache != null) {
            for (ScriptableProcessor processor : cache.values()) {
                processor.shader.release();
                if (processor.extraNode != null) {
                    processor.extraNode.release();
                }
            }
            CACHE.remove();
        }
        STATS.remove();
    }

    /**
     * Example: mode 1, colorStandard 6, colorTransfer 6, lowBand 0 and highBand 100 give
     * "1/6/6/0/100". Fields outside these five play no part in the key.
     */
    public static String keyOf(ToneParams config) {
        return config.mode + "/" + config.colorStandard + "/" + config.colorTransfer + "/" + config.lowBand + "/" + config.highBand;
    }

    /**
     * A processor is created only on the first miss. Later configs with the same key get that same
     * instance, even when their other fields differ.
     */
    public static ScriptableProcessor processorFor(ToneParams config) {
        initCache();
        HashMap<String, ScriptableProcessor> cache = CACHE.get();
        String key = keyOf(config);
        ScriptableProcessor processor = cache.get(key);
        if (processor == null) {
            processor = new ScriptableProcessor(config);
            cache.put(key, processor);
        }
        return processor;
    }

    /** Converts textureId (inWidth x inHeight) into framebuffer outFbo (outWidth x outHeight). */
    public static void drawFrame(ToneParams config, int textureId, int inWidth, int inHeight, int outFbo, int outWidth, int outHeight) {
        ScriptableProcessor processor = processorFor(config);
        // The LUT is rebuilt before the draw because the "curve" sampler bound below reads the
        // texture that buildLut writes.
        if (processor.extraNode != null) {
            buildLut(processor.extraNode, textureId, inWidth, inHeight);
        }
        ScriptableProgram program = processor.shader;
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, outFbo);
        GLES20.glViewport(0, 0, outWidth, outHeight);
        program.use();
        // Each uniform the program declares is set by its type. Float uniforms take their value
        // from floatUniform; every other type is treated as a sampler.
        for (Map.Entry<String, a_2> uniform : program.uniformFunctions.entrySet()) {
            String name = uniform.getKey();
            int location = program.getUniformLocation(name);
            if (uniform.getValue() == a_2.FLOAT) {
                GLES20.glUniform1f(location, floatUniform(processor, name));
                continue;
            }
            // A sampler gets the unit the program assigned to it. The texture is bound on that
            // unit, and glUniform1i points the sampler at the unit.
            int unit = program.getTextureIndex(name);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
            int target = uniform.getValue() == a_2.SAMPLER_EXTERNAL_OES ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D;
            // Only the "curve" sampler gets the LUT texture, so it must appear only when extraNode
            // is non-null. All other samplers get the input texture.
            GLES20.glBindTexture(target, "curve".equals(name) ? processor.extraNode.vertexHolder.textureId : textureId);
            GLES20.glUniform1i(location, unit);
        }
        // Position and texture coordinate each take two floats per vertex, read with the same
        // processor.stride.
        GLES20.glVertexAttribPointer(program.aPositionLocation, 2, GLES20.GL_FLOAT, false, processor.stride, processor.vertexBuffer);
        GLES20.glEnableVertexAttribArray(program.aPositionLocation);
        GLES20.glVertexAttribPointer(program.aTextureCoordLocation, 2, GLES20.GL_FLOAT, false, processor.stride, processor.texCoordBuffer);
        GLES20.glEnableVertexAttribArray(program.aTextureCoordLocation);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, processor.vertexCount);
        // Disabling the attributes and rebinding framebuffer 0 returns this state to how it was
        // before the draw.
        GLES20.glDisableVertexAttribArray(program.aPositionLocation);
        GLES20.glDisableVertexAttribArray(program.aTextureCoordLocation);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // These sizes are recorded only after a successful draw, so they describe the last frame
        // actually converted.
        processor.lastWidth = inWidth;
        processor.lastHeight = inHeight;
        processor.outputWidth = outWidth;
        processor.outputHeight = outHeight;
    }

    /** The float uniforms the snippets declare: peak and target luminance, and the LUT size. */
    public static float floatUniform(ScriptableProcessor processor, String name) {
        // Names not listed here get 0. "curveSize" dereferences extraNode, so it is valid only for
        // processors with LUT resources.
        switch (name) {
            case "luminPeak":
                return processor.config.maxLuminance;
            case "luminTarget":
                return processor.config.smoothness;
            case "curveSize":
                return processor.extraNode.vertexHolder.textureSize;
            default:
                return 0.0f;
        }
    }

    /** Mean log luminance of the frame, then the SDR-to-HDR curve from it into the LUT texture. */
    public static void buildLut(GpuBufferHolder holder, int textureId, int width, int height) {
        ImageBuffers buffers = holder.vertexHolder;
        // The statistics buffer stays on storage binding 0 for all three passes, which is how each
        // pass reads what the previous one wrote.
        GLES30.glBindBufferBase(GLES31.GL_SHADER_STORAGE_BUFFER, 0, buffers.bufferId);
        holder.stateHolder.use();
        GLES20.glUniform1i(holder.stateHolder.binWidthLocation, width);
        GLES20.glUniform1i(holder.stateHolder.binHeightLocation, height);
        GLES31.glBindImageTexture(1, textureId, 0, false, 0, GLES31.GL_READ_ONLY, GLES30.GL_RGBA16F);
        // Work groups cover 16x8 pixels, rounded up. A 1920x1080 frame dispatches 120 x 135
        // groups.
        holder.stateHolder.setGroupSize((width + 15) / 16, (height + 7) / 8);
        holder.stateHolder.dispatch();
        holder.indexHolder.use();
        // The single-group pass receives the total pixel count, for example 1920 * 1080 = 2073600.
        GLES20.glUniform1i(holder.indexHolder.totalPixelNumLocation, width * height);
        holder.indexHolder.setGroupSize(1, 1);
        holder.indexHolder.dispatch();
        holder.pixelHolder.use();
        GLES20.glUniform1i(holder.pixelHolder.lutSizeLocation, buffers.textureSize);
        // Image unit 1 is rebound from the input (read-only) to the LUT texture (write-only)
        // before the pass that fills the LUT.
        GLES31.glBindImageTexture(1, buffers.textureId, 0, false, 0, GLES31.GL_WRITE_ONLY, GLES30.GL_RGBA16F);
        // One row of 16-wide groups covers the LUT. A textureSize of 256 gives 16 groups.
        holder.pixelHolder.setGroupSize((buffers.textureSize + 15) / 16, 1);
        holder.pixelHolder.dispatch();
        holder.width = width;
        holder.height = height;
    }

    /**
     * Converts an HDR texture to SDR (BT.2020 PQ in, BT.709 SDR out) into a new RGBA8 texture of
     * the same size, which the caller deletes.
     */
    public static int runWithDefaults(int textureId) {
        int[] size = new int[2];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // The output is sized from level 0 of the input: width goes into size[0] and height into
        // size[1].
        GLES31.glGetTexLevelParameteriv(GLES20.GL_TEXTURE_2D, 0, GLES31.GL_TEXTURE_WIDTH, size, 0);
        GLES31.glGetTexLevelParameteriv(GLES20.GL_TEXTURE_2D, 0, GLES31.GL_TEXTURE_HEIGHT, size, 1);
        // One array holds both new names: ids[0] is the output texture and ids[1] is its temporary
        // framebuffer.
        int[] ids = new int[2];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
        GLES30.glTexStorage2D(GLES20.GL_TEXTURE_2D, 1, GLES30.GL_RGBA8, size[0], size[1]);
        GLES20.glGenFramebuffers(1, ids, 1);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, ids[1]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, ids[0], 0);
        // Only the standard and transfer are set here; every other field keeps the value a fresh
        // ToneParams has.
        ToneParams config = new ToneParams();
        config.colorStandard = 6;
        config.colorTransfer = 6;
        drawFrame(config, textureId, size[0], size[1], ids[1], size[0], size[1]);
        // The framebuffer is deleted but its texture survives and is returned. The input texture
        // is also deleted, so textureId must not be used after this call.
        GLES20.glDeleteFramebuffers(1, ids, 1);
        GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        return ids[0];
    }

    /**
     * HDR10+ statistics of one frame: box-filter it down (config.redGain x config.greenGain
     * pixels a sample), histogram of maxRGB in PQ, then min/max/average/variance into result, in
     * nits up to config.maxLuminance.
     */
    public static void calculateMetadata(ToneParams config, int textureId, int width, int height, FloatRect result) {
        RenderBufferSet set = STATS.get();
        if (set == null) {
            set = new RenderBufferSet();
            STATS.set(set);
        }
        EncoderSettings settings = set.encoderSettings;
        // The frame is shrunk by integer division, clamped to at least 1 and at most the buffer
        // size. For example, width 3840 with redGain 4 gives 960 when bufferWidth is at least 960.
        // A gain of 0 counts as 1.
        settings.width = Math.max(1, Math.min(set.bufferWidth, width / Math.max(1, config.redGain)));
        settings.height = Math.max(1, Math.min(set.bufferHeight, height / Math.max(1, config.greenGain)));
        // channelCount is 1 only when colorTransfer is 7, and 0 otherwise.
        settings.channelCount = config.colorTransfer == 7 ? 1 : 0;
        set.boxFilter.use();
        set.boxFilter.dispatchCompute(textureId, width, height, settings.paddingX, settings.width, settings.height);
        set.boxFilter.dispatch();
        // settings.startMs serves as the storage buffer name. The same buffer is bound for the
        // histogram passes and later read back.
        GLES30.glBindBufferBase(GLES31.GL_SHADER_STORAGE_BUFFER, 0, settings.startMs);
        set.histogramReset.use();
        GLES20.glUniform1i(set.histogramReset.histogramSizeLocation, settings.bitrate);
        // settings.bitrate serves as the histogram size. The reset pass clears 32 entries beyond
        // it; with a size of 1024 it dispatches (1024 + 32 + 15) / 16 = 66 groups, which covers
        // 1056 entries.
        set.histogramReset.setGroupSize((settings.bitrate + 32 + 15) / 16, 1);
        set.histogramReset.dispatch();
        set.hdrHistogram.use();
        set.hdrHistogram.dispatchCompute(settings);
        set.hdrHistogram.dispatch();
        set.histogramShader.use();
        GLES20.glUniform1i(set.histogramShader.histogramSizeLocation, settings.bitrate);
        set.histogramShader.setGroupSize((settings.bitrate + 15) / 16, 1);
        set.histogramShader.dispatch();
        set.toneMapCompute.use();
        set.toneMapCompute.dispatch(settings);
        set.toneMapCompute.dispatch();
        set.outputStage.read(settings.startMs);
        // Bin indices are converted with the same histogram size the passes used, then capped at
        // config.maxLuminance.
        set.outputStage.toRect(settings.bitrate, config.maxLuminance, result);
        set.renderedFrames++;
    }
}
