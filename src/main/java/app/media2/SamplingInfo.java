/*
 * One down-sampling job: source, output, target size and size limit.
 */
package app.media2;

public final class SamplingInfo {
    public int width = -1;
    public int height = -1;
    public long maxSize;
    public String path;
    public String outputPath;
}
