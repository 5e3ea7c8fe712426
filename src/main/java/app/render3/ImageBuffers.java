package app.render3;

/** GPU handles of the SDR-to-HDR LUT pass: the statistics buffer and the LUT texture. */
public final class ImageBuffers {
    public int bufferId;
    public int textureId;
    public int textureSize;
}
