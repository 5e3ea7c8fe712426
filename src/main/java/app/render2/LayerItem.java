package app.render2;

import app.geometry.Vector3;

/**
 * One textured quad of a layer renderer: its size and centre offset in pixels, its rotation
 * (degrees about rotationAxis, or by eulerAngles), its opacity and the atlas entry it shows.
 */
public class LayerItem {
    public float width;
    public float height;
    public float offsetX;
    public float offsetY;
    public float rotation;
    public final Vector3 rotationAxis = new Vector3(0f, 0f, 1f);
    public final Vector3 eulerAngles = new Vector3(0f, 0f, 0f);
    public float opacity = 1f;
    public String atlasKey;

    public LayerItem copy() {
        LayerItem item = new LayerItem();
        item.width = width;
        item.height = height;
        item.offsetX = offsetX;
        item.offsetY = offsetY;
        item.rotation = rotation;
        item.rotationAxis.x = rotationAxis.x;
        item.rotationAxis.y = rotationAxis.y;
        item.rotationAxis.z = rotationAxis.z;
        item.eulerAngles.x = eulerAngles.x;
        item.eulerAngles.y = eulerAngles.y;
        item.eulerAngles.z = eulerAngles.z;
        item.opacity = opacity;
        item.atlasKey = atlasKey;
        return item;
    }
}
