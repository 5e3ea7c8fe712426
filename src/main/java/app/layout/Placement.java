package app.layout;

import app.geometry.Vector2;

/**
 * Where a layer stands: its size, centre position, scale and rotation (radians).
 */
public final class Placement {
    public Vector2 size;
    public Vector2 position;
    public float scale = 1.0f;
    public float rotation;
}
