// Stand-in for the video-editor SDK's key-frame holder (com.huawei.hms.videoeditor.sdk.keyframe.a_2, not served by any
// registry): an owner's key frames (o), in time order, and its listener, which it hands itself on attaching (onEdit);
// a request runs over every key frame (a), a refresh saves the owner's values into the key frame at the current time (l).
package com.huawei.hms.videoeditor.sdk.keyframe;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import keyframes.KeyFrameListener;

public class a_2 {
    public final KeyFrameListener listener;
    public final CopyOnWriteArrayList<c> o = new CopyOnWriteArrayList<>();
    /** The owner's current time. */
    public long time;

    public a_2(KeyFrameListener listener) {
        this.listener = listener;
        this.n = new java.lang.ref.WeakReference<>(listener);
        if (listener != null) {
            listener.onEdit(this);
        }
    }

    /** Adds a key frame, keeping the list in time order. */
    public void b(c keyFrame) {
        int index = 0;
        while (index < o.size() && o.get(index).n <= keyFrame.n) {
            index++;
        }
        o.add(index, keyFrame);
    }

    /** Runs request over every key frame through the listener. */
    public void a(int request) {
        for (c keyFrame : o) {
            listener.onRemove(keyFrame, request);
        }
    }

    /** Saves the owner's values into the key frame at the current time, when there is one. */
    public void l() {
        for (c keyFrame : o) {
            if (keyFrame.n == time) {
                listener.onAdd(keyFrame);
            }
        }
    }

    /** Hands the owner the values for time, between the key frames before and after it. */
    public void e(long time) {
        this.time = time;
        c previous = null;
        c next = null;
        for (c keyFrame : o) {
            if (keyFrame.n <= time) {
                previous = keyFrame;
            } else {
                next = keyFrame;
                break;
            }
        }
        if (previous != null || next != null) {
            listener.onInterpolate(time, previous, next);
        }
    }

    /** A copy of the key frames. */
    public ArrayList<c> u() {
        return new ArrayList<>(o);
    }

    /** The owner of the key frames (its listener), held weakly. */
    public final java.lang.ref.WeakReference<KeyFrameListener> n;

    /** Moves every key frame earlier by shift (the owner's source now starts shift later). */
    public void o(long shift) {
        for (c keyFrame : this.o) {
            keyFrame.c(keyFrame.n - shift);
        }
    }
}
