/*
 * Shared interpolator instances that map an animation's elapsed fraction to an eased progress
 * value. Because the fields are static and final, every caller uses the same object instead of
 * allocating its own.
 */
package app.animation.interp;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * Common interpolators for use throughout an app.
 */
public final class Interpolators {

    public static final Interpolator LINEAR = new LinearInterpolator();

    public static final Interpolator FAST_OUT_SLOW_IN = new FastOutSlowInInterpolator();

    /**
     * Unlike the other fields, this one and linearOutSlowIn are typed by their concrete androidx
     * class.
     */
    public static final FastOutLinearInInterpolator fastOutLinearIn =
            new FastOutLinearInInterpolator();

    public static final LinearOutSlowInInterpolator linearOutSlowIn =
            new LinearOutSlowInInterpolator();

    public static final Interpolator DECELERATE = new DecelerateInterpolator();
    public static final Interpolator ACCELERATE = new AccelerateInterpolator();
    public static final Interpolator ACCELERATE_DECELERATE = new AccelerateDecelerateInterpolator();

    public static final Interpolator quinticOut = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            // quintic ease-out: (t - 1)^5 + 1
            t -= 1.0f;
            // Worked example: t = 0.5 becomes -0.5, and (-0.5)^5 + 1 = 0.96875. The curve gives 0
            // at t = 0 and 1 at t = 1, and rises fast early.
            return t * t * t * t * t + 1f;
        }
    };

}
