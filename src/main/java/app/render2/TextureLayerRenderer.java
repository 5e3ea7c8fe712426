/*
 * Draws textured quads, one per layer, into an offscreen target with OpenGL ES 3.0 in a single
 * draw call. render picks or creates the framebuffer and runs the InitTask on its first call. It
 * then fills per-vertex position, texture-coordinate and opacity arrays from the layers map and
 * draws them with alpha blending. Before returning it restores the GL bindings and the width and
 * height fields. The framebuffer stays alive between calls and is freed at the start of the next
 * render or in release. All methods need the GL context current on the calling thread.
 */
package app.render2;

import android.opengl.GLES30;
import android.opengl.Matrix;

import app.geometry.FloatRect;
import app.geometry.Vector3;
import render.GlUtils;
import app.util3.Logger2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class TextureLayerRenderer implements Releasable {

    /**
     * Runs once, from the first render call. render reads program and fallbackTextureId right
     * after it.
     */
    public final InitTask initTask;
    public int framebufferId = 0;
    public int width;
    public int height;
    /**
     * Iteration order is draw order. With blending on, layers inserted later are drawn over
     * earlier ones.
     */
    public final LinkedHashMap<String, LayerItem> layers = new LinkedHashMap<>();
    /**
     * When this is 0, the fallback texture is bound and each layer samples its own rectangle from
     * atlasPositions. Otherwise this texture is bound and every layer samples the whole 0 to 1
     * range.
     */
    public int atlasTextureId = 0;
    public int colorFormat = 0;// 0代表RGBA，1代表RGBA16F
    public int fallbackTextureId = 0;
    public app.gl.ShaderProgram program;
    /**
     * Keyed by LayerItem.atlasKey, and consulted only while atlasTextureId is 0.
     */
    public final Map<String, FloatRect> atlasPositions;
    public boolean initialized = false;
    /**
     * Two triangles covering -1 to 1, six vertices of two floats each. The per-layer arrays use 12
     * floats, or 6 opacities, in this same vertex order.
     */
    public final float[] quadVertices = {
            -1f, -1f,
            1f, -1f,
            -1f, 1f,
            1f, -1f,
            -1f, 1f,
            1f, 1f
    };

    public TextureLayerRenderer(HashMap<String, FloatRect> atlasPositions, String vertexShader, String fragmentShader) {
        initTask = new InitTask(this, vertexShader, fragmentShader);
        this.atlasPositions = atlasPositions;
    }

    /**
     * Hooks for subclasses, called just before and just after the draw call while the program,
     * blending and attributes are set.
     */
    public void onRenderStart() {
    }

    public void onRenderEnd() {
    }

    /**
     * The new size is swapped into width and height for this call and restored at the end. Vertex
     * normalization therefore uses the target size, while the fields keep their earlier values
     * afterwards.
     */
    public void render(int inputTexture, int newWidth, int newHeight) {
        int width2 = this.width, height2 = this.height;
        this.width = newWidth;
        this.height = newHeight;

        // 清理旧资源
        if (framebufferId != 0) {
            // Deletes the framebuffer left by the previous call, so at most one exists at a time.
            GlUtils.deleteFramebuffer(framebufferId);
            framebufferId = 0;
        }

        // 设置输出目标
        if (inputTexture == 0) {
            // An inputTexture of 0 means drawing into a new framebuffer of this size, in the
            // chosen color format, cleared to transparent. Otherwise the given texture is attached
            // and drawn over without clearing.
            framebufferId = GlUtils.createFramebuffer(newWidth, newHeight,
                    colorFormat == 1 ? GLES30.GL_RGBA16F : GLES30.GL_RGBA8);
            GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, framebufferId);

            // 清除颜色
            GlUtils.clearColor(0, 0, 0, 0);
        } else {
            final int[] frameBuffers = new int[1];
            GLES30.glGenFramebuffers(1, frameBuffers, 0);
            framebufferId = frameBuffers[0];
            GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, framebufferId);

            GLES30.glFramebufferTexture2D(GLES30.GL_FRAMEBUFFER, GLES30.GL_COLOR_ATTACHMENT0,
                    GLES30.GL_TEXTURE_2D, inputTexture, 0);
        }

        if (!initialized) {
            // The flag is set before running, so a failing init is not retried on later calls.
            initialized = true;
            initTask.run();
        }

        // 设置渲染状态
        GLES30.glViewport(0, 0, width, height);
        GLES30.glUseProgram(program.programId);
        GLES30.glEnable(GLES30.GL_BLEND);
        GLES30.glBlendFunc(GLES30.GL_SRC_ALPHA, GLES30.GL_ONE_MINUS_SRC_ALPHA);

        if (atlasTextureId == 0) {
            program.bindTexture("atlas", 0, fallbackTextureId);
        } else {
            program.bindTexture("atlas", 0, atlasTextureId);
        }

        // A location of -1 means the shader has no such attribute, and the matching array is then
        // neither built nor uploaded.
        int positionAttr = GLES30.glGetAttribLocation(program.programId, "aPosition");
        int texCoordAttr = GLES30.glGetAttribLocation(program.programId, "aTextureCoord");
        int opacityAttr = GLES30.glGetAttribLocation(program.programId, "aOpacity");

        // 准备顶点数据
        if (positionAttr != -1) {
            // Twelve floats per layer: six vertices of x and y, written at index plus the quad
            // offset i.
            float[] vertexData = new float[layers.size() * 12]; // 每个图层占6个顶点，每个顶点2个float
            int index = 0;

            for (LayerItem layer : layers.values()) {
                // 计算变换矩阵
                float[] matrix = new float[16];

                // 检查是否有3D旋转轴
                Vector3 axis = layer.rotationAxis;
                // A non-zero rotationAxis selects axis-angle rotation, with rotation converted
                // from radians to degrees. A zero axis falls back to eulerAngles.
                Vector3 eulerAngles = layer.eulerAngles;
                float rotationAngle = layer.rotation;

                // 如果有明确的旋转轴，使用轴角度旋转
                if (axis.x != 0.0f || axis.y != 0.0f || axis.z != 0.0f) {
                    // 使用轴角度旋转 - 注意角度需要转换为度
                    Matrix.setRotateM(matrix, 0, (float)Math.toDegrees(rotationAngle), axis.x, axis.y, axis.z);
                } else {
                    // 否则使用欧拉角构建旋转矩阵
                    float angleX = eulerAngles.x;
                    float angleY = eulerAngles.y;
                    float angleZ = eulerAngles.z;

                    float cx = (float)Math.cos(angleX), sx = (float)Math.sin(angleX);
                    float cy = (float)Math.cos(angleY), sy = (float)Math.sin(angleY);
                    float cz = (float)Math.cos(angleZ), sz = (float)Math.sin(angleZ);

                    // 构建旋转矩阵 (Z-Y-X顺序)
                    matrix[0] = cy * cz;
                    // The matrix is column-major, as android.opengl.Matrix expects. With all three
                    // angles at 0, every cosine is 1 and every sine is 0, so the result is the
                    // identity matrix.
                    matrix[1] = cy * sz;
                    matrix[2] = -sy;
                    matrix[3] = 0;

                    matrix[4] = sx * sy * cz - cx * sz;
                    matrix[5] = sx * sy * sz + cx * cz;
                    matrix[6] = sx * cy;
                    matrix[7] = 0;

                    matrix[8] = cx * sy * cz + sx * sz;
                    matrix[9] = cx * sy * sz - sx * cz;
                    matrix[10] = cx * cy;
                    matrix[11] = 0;

                    matrix[12] = 0;
                    matrix[13] = 0;
                    matrix[14] = 0;
                    matrix[15] = 1;
                }

                float[] vertexShader = new float[4];

                // Calculate vertex positions
                float[] vertexOutput = new float[4];
                // Each corner is scaled by half the layer size, so the quad is centered on the
                // origin and spans width by height pixels before rotation.
                for (int i = 0; i < quadVertices.length; i += 2) {
                    vertexShader[0] = quadVertices[i] * layer.width * 0.5f;
                    vertexShader[1] = quadVertices[i + 1] * layer.height * 0.5f;
                    vertexShader[2] = 0;
                    vertexShader[3] = 1;

                    // Apply transformation
                    Matrix.multiplyMV(vertexOutput, 0, matrix, 0, vertexShader, 0);

                    // Convert to screen coordinates
                    vertexOutput[0] += layer.offsetX;
                    // The offsets move the rotated center, in pixels from the target's bottom-left
                    // corner.
                    vertexOutput[1] += layer.offsetY;

                    // Normalize to clip-space range
                    vertexData[index + i] = (vertexOutput[0] / width) * 2 - 1;
                    // Maps pixels to clip space. With a width of 1000, x = 0 gives -1, 500 gives 0
                    // and 1000 gives 1.
                    vertexData[index + i + 1] = (vertexOutput[1] / height) * 2 - 1;
                }

                index += 12;
            }

            // Upload vertex data
            GLES30.glEnableVertexAttribArray(positionAttr);
            // A stride of 8 bytes is two floats, so positions are tightly packed.
            GLES30.glVertexAttribPointer(positionAttr, 2, GLES30.GL_FLOAT, false, 8, GlUtils.toFloatBuffer(
                    vertexData));
        }

        // Upload texture coordinate data
        if (texCoordAttr != -1) {
            float[] texCoordData = new float[layers.size() * 12];
            int index = 0;

            for (LayerItem layer : layers.values()) {
                // Get atlas position
                if (atlasTextureId == 0) {
                    // A missing atlas entry is logged and leaves that layer's 12 coordinates at 0,
                    // so all six vertices sample (0,0).
                    FloatRect pos = atlasPositions.get(layer.atlasKey);
                    if (pos == null) {
                        Logger2.error("calculateTextureCoordinates get null atlasPosition");
                    } else {
                        // bottom-left
                        texCoordData[index] = pos.left;
                        // Coordinates follow the quadVertices order: bottom-left, bottom-right,
                        // top-left, bottom-right, top-left, top-right.
                        texCoordData[index + 1] = pos.bottom;
                        // bottom-right
                        texCoordData[index + 2] = pos.right;
                        texCoordData[index + 3] = pos.bottom;
                        // top-left
                        texCoordData[index + 4] = pos.left;
                        texCoordData[index + 5] = pos.top;
                        // bottom-right
                        texCoordData[index + 6] = pos.right;
                        texCoordData[index + 7] = pos.bottom;
                        // top-left
                        texCoordData[index + 8] = pos.left;
                        texCoordData[index + 9] = pos.top;
                        // top-right
                        texCoordData[index + 10] = pos.right;
                        texCoordData[index + 11] = pos.top;
                    }
                } else {
                    // bottom-left
                    texCoordData[index] = 0;
                    // In this branch the bottom vertices get v = 1 and the top vertices v = 0, so
                    // the whole texture is sampled with its rows flipped.
                    texCoordData[index + 1] = 1;
                    // bottom-right
                    texCoordData[index + 2] = 1;
                    texCoordData[index + 3] = 1;
                    // top-left
                    texCoordData[index + 4] = 0;
                    texCoordData[index + 5] = 0;
                    // bottom-right
                    texCoordData[index + 6] = 1;
                    texCoordData[index + 7] = 1;
                    // top-left
                    texCoordData[index + 8] = 0;
                    texCoordData[index + 9] = 0;
                    // top-right
                    texCoordData[index + 10] = 1;
                    texCoordData[index + 11] = 0;
                }

                index += 12;
            }

            GLES30.glEnableVertexAttribArray(texCoordAttr);
            GLES30.glVertexAttribPointer(texCoordAttr, 2, GLES30.GL_FLOAT, false, 8, GlUtils.toFloatBuffer(
                    texCoordData));
        }

        if (opacityAttr != -1) {
            float[] opacityData = new float[layers.size() * 6];
            int index = 0;
            for (LayerItem layer : layers.values()) {
                // Each of a layer's six vertices gets that layer's opacity, so the whole quad
                // shares one value. The stride of 4 bytes is one float.
                Arrays.fill(opacityData, index, index + 6, layer.opacity);
                index += 6;
            }
            GLES30.glEnableVertexAttribArray(opacityAttr);
            GLES30.glVertexAttribPointer(opacityAttr, 1, GLES30.GL_FLOAT, false, 4, GlUtils.toFloatBuffer(opacityData));
        }
        onRenderStart();
        // 绘制
        GLES30.glDrawArrays(GLES30.GL_TRIANGLES, 0, layers.size() * 6);

        onRenderEnd();

        // Locations are queried again so that every attribute enabled above is disabled before
        // returning.
        int posAttr = GLES30.glGetAttribLocation(program.programId, "aPosition");
        int texAttr = GLES30.glGetAttribLocation(program.programId, "aTextureCoord");
        int opaAttr = GLES30.glGetAttribLocation(program.programId, "aOpacity");

        // 清理
        if (posAttr != -1) {
            GLES30.glDisableVertexAttribArray(posAttr);
        }
        if (texAttr != -1) {
            GLES30.glDisableVertexAttribArray(texAttr);
        }
        if (opaAttr != -1) {
            GLES30.glDisableVertexAttribArray(opaAttr);
        }
        GLES30.glDisable(GLES30.GL_BLEND);
        // Detaches the caller's texture so the framebuffer no longer writes into it. The
        // framebuffer object itself is deleted on the next render or in release.
        if (inputTexture != 0) {
            GLES30.glFramebufferTexture2D(GLES30.GL_FRAMEBUFFER, GLES30.GL_COLOR_ATTACHMENT0,
                    GLES30.GL_TEXTURE_2D, 0, 0);
        }
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
        GLES30.glUseProgram(0);
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0);

        // Restores the sizes saved at the start of render.
        this.width = width2;
        this.height = height2;
    }

    @Override
    public void release() {
        // 清理GL资源
        if (framebufferId != 0) {
            GlUtils.deleteFramebuffer(framebufferId);
            framebufferId = 0;
        }

        // The program and the fallback texture are only touched after init has run, and programId
        // is set to -1 once the program is deleted.
        if (initialized) {
            GlUtils.deleteTexture(fallbackTextureId);
            fallbackTextureId = 0;
            // 删除着色器程序
            if (program != null) {
                GLES30.glDeleteProgram(program.programId);
                program.programId = -1;
            }
        }

    }
}
