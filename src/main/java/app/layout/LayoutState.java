/*
 * Mutable record of the values a layout pass carries between steps: remaining space, current
 * position, item and layout directions, line bounds and flags. Fields are public and written
 * directly; recycle starts true, startLine and endLine start at 0.
 */
package app.layout;

/**
 * 子项的展示状态
 */
public final class LayoutState {
    /**
     * 可用空间
     */
    public int available;

    /**
     * 当前位置
     */
    public int currentPosition;

    /**
     * 子项方向
     */
    public int itemDirection;

    /**
     * 布局方向
     */
    public int layoutDirection;

    /**
     * 无限界
     */
    public boolean infinite;

    /**
     * 数据是否复用
     */
    public boolean recycle = true;

    /**
     * 开始行
     */
    public int startLine = 0;

    /**
     * 结束行
     */
    public int endLine = 0;

    /**
     * 是否停止聚集
     */
    public boolean stopInFocusable;

    /**
     * Leaves out infinite, recycle and stopInFocusable.
     */
    @Override
    public final String toString() {
        return "LayoutState{"
            + "mAvailable=" + available
            + ", mCurrentPosition=" + currentPosition
            + ", mItemDirection=" + itemDirection
            + ", mLayoutDirection=" + layoutDirection
            + ", mStartLine=" + startLine
            + ", mEndLine=" + endLine
            + '}';
    }
}
