// Stand-in for an obfuscated ExoPlayer DRM class (com.google.android.exoplayer2.drm.b_2, no served
// library has it under that name): ActionRunnable kind 1 hands h the two fields of an a_2. No DRM
// engine is rebuilt: h does nothing.
package com.google.android.exoplayer2.drm;

public class b_2 {
    public void h(Object a, Object b) {
    }

    /** graphics2.a_2 case 5 hands t an a_2's two fields; no DRM engine runs: nothing happens. */
    public void t(Object a, Object b) {
    }

    public static class a_2 {
        public Object a;
        public Object b;
    }
}
