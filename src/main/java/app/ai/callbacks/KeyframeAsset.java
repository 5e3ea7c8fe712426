/*
 * An abstract asset base that adds a keyframe holder of type a_2 and keeps it in step with the
 * asset's effects and timing. Effects that implement KeyFrameListener are given the holder through
 * onEdit whenever it is set up or copied. copyPropertiesTo clones timing fields and effects into
 * another instance and then duplicates the keyframes. addKeyframe and prependKeyframe extend the
 * holder's list o at either end while holding the holder's lock. q and r call b on the holder
 * after the superclass changes timing. Several methods create the holder lazily, so callers need
 * not set it up first.
 */
package app.ai.callbacks;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.keyframe.a_2;
import com.huawei.hms.videoeditor.sdk.keyframe.c;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import effect.MaskEffect;
import effect.PathEffect;
import effect.StateEffect;
import keyframes.KeyFrameListener;
import keyframing.KeyFrameOwner;

public abstract class KeyframeAsset extends HVEAsset implements KeyFrameOwner {
    public a_2 keyframes;

    public KeyframeAsset(String type, WeakReference editor) {
        super(type, editor);
    }

    /**
     * Each effect is copied with v(), and then the data the copy does not take is carried over.
     * That means StateEffect state, or a PathEffect or MaskEffect path plus a flag that is false
     * when a_2.h returns null for that path.
     */
    public final void copyPropertiesTo(KeyframeAsset asset) {
        asset.x(this.n);
        asset.w(this.o);
        asset.s = this.s;
        asset.z(this.p);
        asset.q = this.q;
        asset.u = this.u;
        asset.x = this.x;
        asset.r = this.r;
        asset.z = this.z;
        asset.B = this.B;
        int i = 0;
        ArrayList arrayList = new ArrayList();
        for (int i2 = 0; i2 < this.v.size(); i2++) {
            HVEEffect effect = (HVEEffect) this.v.get(i2);
            HVEEffect effectCopy = effect.v();
            // When both the copy and the source are StateEffect, only the state is copied and the
            // path and mask handling is skipped.
            if ((effectCopy instanceof StateEffect) && (effect instanceof StateEffect)) {
                ((StateEffect) effectCopy).state = ((StateEffect) effect).state;
            } else {
                boolean valid = true;
                if (effectCopy instanceof PathEffect) {
                    PathEffect pathEffect = (PathEffect) effectCopy;
                    pathEffect.path = ((PathEffect) effect).path;
                    if (com.huawei.hms.videoeditor.sdk.util.a_2.h(pathEffect.path) == null) {
                        valid = false;
                    }
                    pathEffect.pathValid = valid;
                } else if (effectCopy instanceof MaskEffect) {
                    MaskEffect maskEffect = (MaskEffect) effectCopy;
                    maskEffect.path = ((MaskEffect) effect).path;
                    if (com.huawei.hms.videoeditor.sdk.util.a_2.h(maskEffect.path) == null) {
                        valid = false;
                    }
                    maskEffect.pathValid = valid;
                }
            }
            arrayList.add(effectCopy);
        }
        // The target's effect list is replaced outright by a new CopyOnWriteArrayList, so the
        // effects it held before are dropped, not merged.
        CopyOnWriteArrayList<HVEEffect> copyArr = new CopyOnWriteArrayList<>();
        copyArr.addAll(arrayList);
        asset.v = copyArr;
        // Keyframes are copied only if this asset has a holder and e(this) returns true. The
        // target's holder is created on demand and passed this holder through c(), and then every
        // KeyFrameListener in the new effect list is handed it.
        if (this.keyframes != null && this.keyframes.e(this)) {
            if (asset.keyframes == null) {
                asset.keyframes = new a_2(asset);
            }
            asset.keyframes.c(this.keyframes);
            for (; i < asset.v.size(); i++) {
                if (asset.v.get(i) instanceof KeyFrameListener) {
                    ((KeyFrameListener) asset.v.get(i)).onEdit(asset.keyframes);
                }
            }
        }
    }

    @Override
    public void onKeyframeChanged(c keyf, int changeType) {
    }

    /**
     * Creates the holder on first use and hands it to every KeyFrameListener effect. The result is
     * true unless i(), read before the listeners are notified, returns -1.
     */
    @Override
    public final boolean initKeyframes() {
        if (this.keyframes == null) {
            this.keyframes = new a_2(this);
        }
        c.a_2 manualType = c.a_2.MANUAL;
        int i = this.keyframes.i();
        for (HVEEffect effect : (CopyOnWriteArrayList<HVEEffect>) v) {
            if (effect instanceof KeyFrameListener) {
                ((KeyFrameListener) effect).onEdit(this.keyframes);
            }
        }
        return i != -1;
    }

    public final void addKeyframe(long timestamp) {
        // Does nothing when there is no holder, when e(this) is false, when the list o is empty,
        // or when the owner reference n returns null.
        if (this.keyframes != null && this.keyframes.e(this)) {
            synchronized (this.keyframes) {
                if (!this.keyframes.o.isEmpty()) {
                    KeyFrameOwner owner = this.keyframes.n.get();
                    if (owner != null) {
                        c existing = this.keyframes.k(timestamp);
                        // If a keyframe already exists at this timestamp, only b is called, with
                        // the first keyframe's n and the existing keyframe's n. Otherwise a new
                        // keyframe is created and applied, b is called with the first keyframe's n
                        // and the timestamp, and the new keyframe is appended at the end.
                        if (existing != null) {
                            this.keyframes.b(((c) this.keyframes.o.get(0)).n, existing.n);
                        } else {
                            c created = owner.createKeyFrame(timestamp);
                            owner.applyKeyFrame(created);
                            this.keyframes.b(((c) this.keyframes.o.get(0)).n, timestamp);
                            this.keyframes.o.add(created);
                            HuaweiVideoEditor editor = this.keyframes.q();
                            if (editor != null) {
                                if (editor.r() != null) {
                                    this.keyframes.v(timestamp);
                                    // Waits until no other thread holds the editor lock.
                                    synchronized (editor) {

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirrors addKeyframe for the other end of the list. b receives the existing or new time first
     * and the last keyframe's n second, and a new keyframe is inserted at index 0.
     */
    public final void prependKeyframe(long timestamp) {
        if (this.keyframes != null && this.keyframes.e(this)) {
            synchronized (this.keyframes) {
                if (!this.keyframes.o.isEmpty()) {
                    KeyFrameOwner owner = this.keyframes.n.get();
                    if (owner != null) {
                        c existing = this.keyframes.k(timestamp);
                        if (existing != null) {
                            this.keyframes.b(existing.n, ((c) this.keyframes.o.get(this.keyframes.o.size() - 1)).n);
                        } else {
                            c created = owner.createKeyFrame(timestamp);
                            owner.applyKeyFrame(created);
                            this.keyframes.b(timestamp, ((c) this.keyframes.o.get(this.keyframes.o.size() - 1)).n);
                            this.keyframes.o.add(0, created);
                            HuaweiVideoEditor editor = this.keyframes.q();
                            if (editor != null) {
                                if (editor.r() != null) {
                                    this.keyframes.v(timestamp);
                                    // Waits until no other thread holds the editor lock.
                                    synchronized (editor) {

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Without a holder, removal is silently skipped.
     */
    public final void removeKeyframe(long timestamp) {
        if (this.keyframes != null) {
            this.keyframes.r(timestamp);
        }
    }

    @Override
    public final List<Long> getKeyframeTimes() {
        // Without a holder, this returns the shared immutable empty list, so callers must not add
        // to the result.
        return this.keyframes != null ? this.keyframes.g() : Collections.EMPTY_LIST;
    }

    @Override
    public final void setKeyframeMode(int mode) {
        if (this.keyframes != null) {
            // Writes p while holding the same lock as addKeyframe and prependKeyframe, so it does
            // not interleave with them.
            synchronized (this.keyframes) {
                this.keyframes.p = mode;
            }
        }
    }

    @Override
    public final int getKeyframeIndex() {
        if (this.keyframes != null) {
            return this.keyframes.j();
        }
        return -1;
    }

    /**
     * Unlike the other getters, this creates the holder if it is missing, so calling it has that
     * side effect.
     */
    @Override
    public final boolean hasKeyframes() {
        if (this.keyframes == null) {
            this.keyframes = new a_2(this);
        }
        return this.keyframes.p();
    }

    /**
     * speed is replaced by y() when y() is non-zero. Then, only if the superclass reported a
     * change, b is called with p and p plus (o - n) times speed, truncated to long. For example,
     * with p 1000, n 0, o 4000 and speed 0.5, b is called with 1000 and 3000.
     */
    @Override
    public final boolean q(long time, float speed) {
        boolean changed = super.q(time, speed);
        float y = y();
        if (y != 0.0f) {
            speed = y;
        }
        if (changed && (this.keyframes != null) && this.keyframes.e(this)) {
            this.keyframes.b(p, (long) ((o - n) * speed + p));
        }
        return changed;
    }

    /**
     * Applies the same adjustment as q, after the superclass r.
     */
    @Override
    public final boolean r(long time, float speed) {
        boolean changed = super.r(time, speed);
        float y = y();
        if (y != 0.0f) {
            speed = y;
        }
        if (changed && this.keyframes != null && this.keyframes.e(this)) {
            this.keyframes.b(p, (long) ((o - n) * speed + this.p));
        }
        return changed;
    }
}
