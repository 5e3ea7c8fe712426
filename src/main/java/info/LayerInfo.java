package info;

/**
 * One layer of a template as the AI kit describes it: what it shows (its resource, or its text, colour
 * and font), where (size, position, rotation, scale, flips, order, blend mode, opacity) and when
 * (start, end, duration, speed, looping); app.util2.AppUtils converts it to and from LayerModel.
 */
public final class LayerInfo {
    public String layerId;
    public String layerName;
    public int layerType;
    public String resourcePath;
    public int width;
    public int height;
    public float left;
    public float top;
    public float rotation;
    public float scaleX;
    public float scaleY;
    public float alpha;
    public boolean visible;
    public long startTime;
    public long endTime;
    public long duration;
    public float speed;
    public boolean loop;
    public int zIndex;
    public int blendMode;
    public boolean flipHorizontal;
    public boolean flipVertical;
    public String text;
    public int textColor;
    public String fontPath;
    public String extraData;
}
