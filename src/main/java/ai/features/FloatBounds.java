package ai.features;

public final class FloatBounds {
    /**
     * 分割区域左坐标
     */
    public final float left;

    /**
     * 分割区域上坐标
     */
    public final float top;

    /**
     * 分割区域右坐标
     */
    public final float right;

    /**
     * 分割区域下坐标
     */
    public final float bottom;

    /**
     * 分割区域缩放因子
     */
    public final float scale;

    /**
     * 构造函数
     *
     * @param left     分割区域左坐标
     * @param top      分割区域上坐标
     * @param right    分割区域右坐标
     * @param bottom   分割区域下坐标
     * @param scale    分割区域缩放因子
     */
    public FloatBounds(float left, float top, float right, float bottom, float scale) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.scale = scale;
    }
}
