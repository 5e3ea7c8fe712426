/*
 * LayerItem variant with an extra alpha value. Its copy puts the shared layer fields and
 * extraAlpha into a new instance.
 */
package app.render2;

import app.geometry.Vector3;

public final class AnimatedLayerItem extends LayerItem {

    public float extraAlpha = 0;


    @Override
    public final LayerItem copy() {
        AnimatedLayerItem item = new AnimatedLayerItem();
        item.width = width;
        item.height = height;
        item.offsetX = offsetX;
        item.offsetY = offsetY;
        item.rotation = rotation;
        // Copies the axis one component at a time into the vector the new item already holds,
        // instead of assigning the reference.
        Vector3 action = item.rotationAxis;
        Vector3 vector3 = rotationAxis;
        action.x = vector3.x;
        action.y = vector3.y;
        action.z = vector3.z;
        item.opacity = opacity;
        item.atlasKey = atlasKey;
        item.extraAlpha = extraAlpha;
        return item;
    }
}
