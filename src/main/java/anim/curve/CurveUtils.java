/*
 * Static, stateless curve math: an ease-in-out interpolator, a cubic Bézier evaluator with
 * midpoint control points, and a clip duration rescaled by speed points.
 */
package anim.curve;

import android.graphics.PointF;
import android.view.animation.PathInterpolator;

import app.util3.Logger2;

import java.util.List;

import values.Scale;

/**
 * 曲线编辑工具类，封装通用数学计算逻辑
 */
public final class CurveUtils {
    public static final PathInterpolator easeInOutInterpolator = new PathInterpolator(0.5f, 0, 0.5f, 1);

    /**
     * 计算贝塞尔曲线的值
     * @param t 从起点到终点的比例，范围在[0.0, 1.f]
     * @param y1 曲线的起始点
     * @param y2 曲线的终点
     * @return 当前比例对应的值
     */
    public static float cubicBezierValue(float t, float y1, float y2) {
        PointF start = new PointF(0, y1);
        PointF end = new PointF(1, y2);
        PointF control1 = new PointF();
        PointF control2 = new PointF();
        // Control points sit at x=0.5 and take the height of their nearest endpoint, so only y is
        // evaluated, with t used as the curve parameter.
        control1.x = (start.x + end.x) / 2;
        control1.y = start.y;
        control2.x = (start.x + end.x) / 2;
        control2.y = end.y;
        float oneMinusT = 1 - t;
        float tSquared = t * t;
        float weight = (t - tSquared) * 3;
        float startPart = control1.y * weight + start.y * (oneMinusT * oneMinusT);
        // Expanded Bernstein form; t=0.5, y1=0, y2=1 gives (0.25+0.75)*0.5 = 0.5.
        return (end.y * tSquared + control2.y * weight - startPart) * t + startPart;
    }

    public static long getCurveDuration(long originalDuration, List<Scale> speedCurvePoints) {
        // A single point skips the loop and yields 0, while null or empty logs and returns
        // originalDuration unchanged.
        if (speedCurvePoints != null && speedCurvePoints.size() >= 1) {
            long duration = 0L;
            int size = speedCurvePoints.size() - 1;

            for (int i = 0; i < size; ++i) {
                Scale start = speedCurvePoints.get(i);
                Scale end = speedCurvePoints.get(i + 1);
                float offset = Math.abs(end.offset - start.offset);
                float scale = (start.scale + end.scale) / 2.0F;
                // Each segment adds its offset span times originalDuration over its mean scale,
                // truncated every step: points (0,1) and (1,2) with 1000 give 666.
                duration = (long) (offset * (float) originalDuration / scale + duration);
            }

            return duration;
        } else {
            Logger2.error("getCurveDuration error, speedCurvePoints is empty");
        }
        return originalDuration;
    }
}
