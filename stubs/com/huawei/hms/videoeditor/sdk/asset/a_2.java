// Stand-in for the video-editing SDK's audio asset (com.huawei.hms.videoeditor.sdk.asset.a_2, not served by
// any registry): span, speed and fades, its draft, and a player that prepares but decodes nothing (the
// audio engine is not rebuilt); only the members the project calls.
package com.huawei.hms.videoeditor.sdk.asset;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.lang.ref.WeakReference;

import app.ai.callbacks.PlaybackController;
import app.audio.AudioPackage;
import draft.AssetData;

public class a_2 extends HVEAsset implements PlaybackController {
    public final WeakReference<HuaweiVideoEditor> editor;
    /** Speed. */
    public float Q = 1.0F;
    /** Fade-in and fade-out lengths. */
    public int R;
    public int S;
    /** The audio's kind (a lane query of kind 2 or 3 takes only kind 100). */
    public int T;
    /** Fade-in and fade-out of the fade effect applied. */
    public int fadeInApplied;
    public int fadeOutApplied;
    /** Where the played part starts and ends in the source. */
    public long sourceStart;
    public long sourceEnd;
    private boolean prepared;
    private boolean active;

    public a_2(String path, WeakReference<HuaweiVideoEditor> editor) {
        this.u = path;
        this.editor = editor;
    }

    @Override
    public HVEAssetType getType() {
        return HVEAssetType.AUDIO;
    }

    public void T(int fadeIn) {
        R = fadeIn;
    }

    public void U(int fadeOut) {
        S = fadeOut;
    }

    public void Q(int fadeIn, int fadeOut) {
        fadeInApplied = fadeIn;
        fadeOutApplied = fadeOut;
    }

    public void N(long end) {
        sourceEnd = end;
    }

    public void O(long start) {
        sourceStart = start;
    }

    /** A copy of the asset, unprepared. */
    public a_2 u() {
        a_2 copy = new a_2(u, editor);
        copy.R(h());
        copy.t = t;
        copy.x = x;
        copy.r = r;
        copy.s = s;
        return copy;
    }

    @Override
    public AssetData h() {
        AssetData data = new AssetData();
        data.type = 101;
        data.path = u;
        data.startTime = n;
        data.endTime = o;
        data.trimIn = p;
        data.trimOut = q;
        data.speed = Q;
        data.fadeIn = R;
        data.fadeOut = S;
        return data;
    }

    /** Loads the asset from its draft. */
    public void R(AssetData data) {
        u = data.path;
        n = data.startTime;
        o = data.endTime;
        p = data.trimIn;
        q = data.trimOut;
        Q = data.speed;
        R = data.fadeIn;
        S = data.fadeOut;
    }

    @Override
    public void prepare() {
        prepared = true;
    }

    @Override
    public boolean isReady() {
        return prepared;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void seek(long position) {
        active = true;
    }

    @Override
    public void pause() {
        active = false;
    }

    @Override
    public void finish() {
        active = false;
    }

    @Override
    public void release() {
        prepared = false;
        active = false;
    }

    @Override
    public AudioPackage fetchRange(long start, long end) {
        return new AudioPackage();
    }
}
