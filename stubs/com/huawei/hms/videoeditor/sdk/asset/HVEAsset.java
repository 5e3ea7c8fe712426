// Stand-in for the video-editing SDK's asset base (com.huawei.hms.videoeditor.sdk.asset.HVEAsset, not served
// by any registry): the span, trims and place of an asset on its lane; only the members the project calls.
package com.huawei.hms.videoeditor.sdk.asset;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class HVEAsset {
    public enum HVEAssetType {
        VIDEO, AUDIO, IMAGE,
        WORD, STICKER
    }

    /** Start and end on the timeline. */
    public long n;
    public long o;
    /** Trimmed off the head and the tail of the source. */
    public long p;
    public long q;
    /** Index in the lane and index of the lane. */
    public int r;
    public int s;
    /** Length of the source. */
    public long t;
    /** The file. */
    public String u;
    /** Id of the editor that owns the asset. */
    public String x;
    /** Id of the asset. */
    public String y;
    /** Beat points. */
    public List<Long> J = new ArrayList<>();
    /** The effects on the asset. */
    public List<HVEEffect> v = new ArrayList<>();
    /** The editor that owns the asset. */
    public WeakReference<HuaweiVideoEditor> D;

    public abstract HVEAssetType getType();

    /** The asset's draft. */
    public abstract Object h();

    public void x(long start) {
        n = start;
    }

    public void w(long end) {
        o = end;
    }

    /** Tells the asset its effects changed (the engine is not rebuilt: nothing to redraw). */
    public void I() {
    }

    /** A closing asset: kept last on the main lane and given no canvas. */
    public boolean B;
    /** The enter and exit animations (the engine is not rebuilt: only their span is kept). */
    public HVEEffect enterAnimation;
    public HVEEffect exitAnimation;

    /** A copy of the asset. */
    public abstract HVEAsset u();

    /** Moves the asset by shift on the timeline. */
    public void v(long shift) {
        n += shift;
        o += shift;
    }

    /** Sets the trim off the source's head. */
    public void z(long trimIn) {
        p = trimIn;
    }

    /** Speed. */
    public float C() {
        return 1.0F;
    }

    /** The source time played at timeline time. */
    public long t(long time, float speed) {
        return p + (long) ((time - n) * speed);
    }

    /**
     * Trims trimTime (timeline time; negative lengthens) off the head at speed: on the main lane (s 0) the
     * asset keeps its start and ends earlier, elsewhere it starts later. False when nothing would be left
     * or the trim would go before the source's start.
     */
    public boolean q(long trimTime, float speed) {
        long trimIn = p + (long) (trimTime * speed);
        if (trimIn < 0L || o - n - trimTime <= 0L) {
            return false;
        }
        p = trimIn;
        if (s == 0) {
            o -= trimTime;
        } else {
            n += trimTime;
        }
        return true;
    }

    /** Trims trimTime off the tail at speed; false when nothing would be left or the trim would go below 0. */
    public boolean r(long trimTime, float speed) {
        long trimOut = q + (long) (trimTime * speed);
        if (trimOut < 0L || o - n - trimTime <= 0L) {
            return false;
        }
        q = trimOut;
        o -= trimTime;
        return true;
    }

    /** Whether the asset has an enter (G) or exit (H) animation. */
    public boolean G() {
        return enterAnimation != null;
    }

    public boolean H() {
        return exitAnimation != null;
    }

    /** Drops the enter (K) or exit (L) animation. */
    public void K() {
        enterAnimation = null;
    }

    public void L() {
        exitAnimation = null;
    }

    /** Fits the animations kept into the asset's span, each no longer than the span start..end had. */
    public void k(long start, long end) {
        long length = Math.min(end - start, o - n);
        if (enterAnimation != null) {
            enterAnimation.j(n);
            enterAnimation.r(n + Math.min(enterAnimation.y(), length));
        }
        if (exitAnimation != null) {
            exitAnimation.r(o);
            exitAnimation.j(o - Math.min(exitAnimation.y(), length));
        }
    }

    /** The effects of type the asset carries. */
    public List<HVEEffect> A(HVEEffect.HVEEffectType type) {
        List<HVEEffect> found = new ArrayList<>();
        for (HVEEffect effect : v) {
            if (effect.t == type) {
                found.add(effect);
            }
        }
        return found;
    }
}
