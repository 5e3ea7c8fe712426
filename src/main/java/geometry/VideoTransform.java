package geometry;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import app.geometry.Vector2;
import values.Ratio;
import values.Size;

import java.lang.ref.WeakReference;

/**
 * Where a visible asset stands on the canvas at a key frame: position and size as ratios of the canvas,
 * position, size and pixel size in canvas units, scale, the size it was scaled from, rotation, and the layout and
 * canvas sizes it was placed in. A part
 * not set yet is null.
 */
public final class VideoTransform {
    public final transient WeakReference<HuaweiVideoEditor> editorRef;
    public Ratio positionRatio;
    public Ratio sizeRatio;
    public Ratio scale;
    public Size size;
    public Size baseSize;
    public float rotation;
    /** The size of the layout (preview) the asset was placed in, and the canvas's size. */
    public int layoutWidth;
    public int layoutHeight;
    public Size canvasSize;
    private Vector2 position;
    private Vector2 pixelSize;

    public VideoTransform(WeakReference<HuaweiVideoEditor> editorRef) {
        this.editorRef = editorRef;
    }

    public VideoTransform copy() {
        VideoTransform transform = new VideoTransform(editorRef);
        transform.copyFrom(this);
        return transform;
    }

    /** Takes every part of other, each as its own instance. */
    public void copyFrom(VideoTransform other) {
        positionRatio = other.positionRatio == null ? null : new Ratio(other.positionRatio.xRatio, other.positionRatio.yRatio);
        sizeRatio = other.sizeRatio == null ? null : new Ratio(other.sizeRatio.xRatio, other.sizeRatio.yRatio);
        scale = other.scale == null ? null : new Ratio(other.scale.xRatio, other.scale.yRatio);
        size = other.size == null ? null : new Size(other.size.width, other.size.height);
        baseSize = other.baseSize == null ? null : new Size(other.baseSize.width, other.baseSize.height);
        rotation = other.rotation;
        layoutWidth = other.layoutWidth;
        layoutHeight = other.layoutHeight;
        canvasSize = other.canvasSize == null ? null : new Size(other.canvasSize.width, other.canvasSize.height);
        position = other.position == null ? null : new Vector2(other.position.x, other.position.y);
        pixelSize = other.pixelSize == null ? null : new Vector2(other.pixelSize.x, other.pixelSize.y);
    }

    public Size getSize() {
        return size;
    }

    public Vector2 getPosition() {
        return position;
    }

    public Vector2 getPixelSize() {
        return pixelSize;
    }

    /** The scale as an (x, y) pair, null when none is set. */
    public Vector2 getScale() {
        return scale == null ? null : new Vector2(scale.xRatio, scale.yRatio);
    }

    public void setPositionRatio(float x, float y) {
        positionRatio = new Ratio(x, y);
    }

    public void setSizeRatio(float x, float y) {
        sizeRatio = new Ratio(x, y);
    }

    public void setScale(float x, float y) {
        scale = new Ratio(x, y);
    }

    public void setSize(float width, float height) {
        size = new Size(width, height);
    }

    public void setBaseSize(float width, float height) {
        baseSize = new Size(width, height);
    }

    public void setPosition(float x, float y) {
        position = new Vector2(x, y);
    }

    public void setPixelSize(int width, int height) {
        pixelSize = new Vector2(width, height);
    }

    /** Takes the parts saved in data, each as its own instance. */
    public void restore(VideoTransform data) {
        copyFrom(data);
    }

    /** The parts as draft data, each as its own instance. */
    public VideoTransform toData() {
        return copy();
    }
}
