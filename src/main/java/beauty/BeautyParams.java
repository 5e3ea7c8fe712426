/*
 * Beauty settings held in two mutable int fields, kind and strength. Its value-based equals and
 * hashCode let instances serve as map keys.
 */
package beauty;

import app.util.AppUtils;

import java.util.Arrays;

public final class BeautyParams {
    public int kind;
    public int strength;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BeautyParams)) {
            return false;
        }
        BeautyParams beautyParams = (BeautyParams) obj;
        beautyParams.getClass();
        // Only kind and strength can differ between instances. Every other term passes the same
        // constant on both sides, so two params with equal kind and strength compare equal.
        return AppUtils.isEqual(0, 0) && AppUtils.isEqual(this.kind, beautyParams.kind) && AppUtils.isEqual(this.strength, beautyParams.strength) && AppUtils.isEqual(Float.valueOf(0.0f), Float.valueOf(0.0f)) && AppUtils.isEqual(Float.valueOf(0.0f), Float.valueOf(0.0f)) && AppUtils.isEqual(Float.valueOf(0.0f), Float.valueOf(0.0f)) && AppUtils.isEqual(Float.valueOf(0.0f), Float.valueOf(0.0f)) && AppUtils.isEqual(Float.valueOf(0.0f), Float.valueOf(0.0f)) && AppUtils.isEqual(Float.valueOf(0.0f), Float.valueOf(0.0f)) && AppUtils.isEqual(Float.valueOf(0.0f), Float.valueOf(0.0f)) && AppUtils.isEqual(Float.valueOf(0.0f), Float.valueOf(0.0f)) && AppUtils.isEqual(0, 0) && AppUtils.isEqual(0, 0) && AppUtils.isEqual(0, 0) && AppUtils.isEqual(null, null);
    }

    @Override
    public final int hashCode() {
        // Hashes kind and strength together with fixed placeholder entries, so equal params hash
        // alike. Changing a field while the object is a map key moves it to another bucket.
        return Arrays.hashCode(new Object[]{0, Integer.valueOf(this.kind), Integer.valueOf(this.strength), Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f), 0, null, 0, 0});
    }
}
