package model;

/**
 * One layer of a template as the editor keeps it (the same fields as info.LayerInfo, which
 * app.util2.AppUtils converts it to and from).
 */
public class LayerModel {
    /** Tells the layers apart in the template's edit list. */
    public String id;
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
