/*
 * Draws a square crop window: everything outside a square centered in the view, inset by
 * horizontalPadding on the left and right, is filled with the mask color, and the square's edge is
 * outlined with the stroke color. The square's side and vertical offset are recomputed from the
 * current view size on every draw and kept in innerWidth and topOffset. One Paint is reused,
 * switching from fill to stroke style within each onDraw.
 */
package app.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import com.huawei.hms.videoeditorkit.sdkdemo.R;

/**
 * 裁剪区域,ClipFrameView
 */
public final class ClipFrameView extends View {
    /**
     * 水平内边距
     */
    public int horizontalPadding;

    /**
     * 偏移量
     */
    public int topOffset;

    /**
     * 内部宽度
     */
    public int innerWidth;

    /**
     * 内部边框颜色
     */
    public final int strokeColor;

    /**
     * 内部边框宽度
     */
    public int strokeWidth;

    /**
     * 掩码颜色
     */
    public final int maskColor;

    /**
     * 画笔
     */
    public final Paint paint;

    /**
     * 裁剪区域
     * @param context 上下文
     */
    public ClipFrameView(Context context) {
        super(context, null, 0);
        this.strokeColor = -1;
        this.strokeWidth = 2;
        // Converts the 2 dp default to pixels for the current screen and truncates to int; at a
        // density of 3.0 this gives 6 px.
        this.strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidth,
            getResources().getDisplayMetrics());
        this.maskColor = context.getResources().getColor(R.color.clip_color_99000000);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
    }

    /**
     * 画布复写
     * onDraw
     *
     * @param canvas 画布
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The square's side is the width minus both paddings, and it is centered vertically; for a
        // 1080x1920 view with padding 40 this gives innerWidth 1000 and topOffset (1920 - 1000) /
        // 2 = 460.
        innerWidth = getWidth() - horizontalPadding * 2;
        topOffset = (getHeight() - innerWidth) / 2;
        Paint localPaint = paint;
        // 画笔颜色
        localPaint.setColor(maskColor);
        localPaint.setStyle(Paint.Style.FILL);
        // The left and right strips cover the full height, so the top and bottom bands below span
        // only between the strips and no area is painted twice.
        canvas.drawRect(0f, 0f, (float) horizontalPadding, (float) getHeight(), localPaint);
        canvas.drawRect((float) (getWidth() - horizontalPadding), 0f, (float) getWidth(),
            (float) getHeight(), localPaint);
        canvas.drawRect((float) horizontalPadding, 0f,
            (float) (getWidth() - horizontalPadding), (float) topOffset, localPaint);
        canvas.drawRect((float) horizontalPadding, (float) (getHeight() - topOffset),
            (float) (getWidth() - horizontalPadding), (float) getHeight(), localPaint);
        localPaint.setColor(strokeColor);
        // 边框宽度
        localPaint.setStrokeWidth((float) strokeWidth);
        localPaint.setStyle(Paint.Style.STROKE);
        // The outline uses the same bounds as the hole left by the mask, and the stroke is
        // centered on that edge.
        canvas.drawRect((float) horizontalPadding, (float) topOffset,
            (float) (getWidth() - horizontalPadding), (float) (getHeight() - topOffset),
            localPaint);
    }

    /**
     * 设置内边距
     * @param padding 水平内边距
     */
    public void setHorizontalPadding(int padding) {
        // Only stores the value and does not redraw; the new padding is used the next time onDraw
        // runs.
        horizontalPadding = padding;
    }
}
