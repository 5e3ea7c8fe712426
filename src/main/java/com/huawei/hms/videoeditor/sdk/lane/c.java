/*
 * Maintains a VIDEO lane: its assets in r and the transitions in w that join neighbouring assets
 * through "from" and "to" asset indices. B (reached through s) turns saved LaneData into assets
 * and effects, h writes them back, and the other edit methods insert, remove, trim, split,
 * replace, reverse and change the speed of assets. On the main lane (L(), q equal to 0) an edit
 * that changes an asset's length also adjusts each later asset by the difference, while on other
 * lanes an overlapping result is refused or sent to another lane through the timeline z. Several
 * edits unbind the transitions through K, change the assets, rebind the saved transitions through
 * u and finish with k, which recomputes the lane's o. x seeks, and w draws, the one or two assets
 * that b finds at a time, joining two of them through a transition.
 */
package com.huawei.hms.videoeditor.sdk.lane;

import android.os.Handler;
import android.text.TextUtils;
import android.view.animation.PathInterpolator;

import analytics.AppContextHolder;
import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HVETimeLine$a;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset;
import com.huawei.hms.videoeditor.sdk.asset.d;
import com.huawei.hms.videoeditor.sdk.bean.HVECanvas;
import com.huawei.hms.videoeditor.sdk.bean.HVECut;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.util.HVEUtil;
import com.huawei.hms.videoeditor.sdk.util.k_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.viewmodel.EditPreviewViewModel$c;

import logutil.LogUtil;

import app.ai.callbacks.DefaultImageAsset;
import app.ai.callbacks.PlaybackController;
import app.ai.callbacks.TrimAware;
import app.editor.util.EditorUtils;
import app.effect.TransitionRenderer;
import app.media.ExtractorCache;
import app.media.FrameExtractor;
import app.media.MediaInfo;
import app.media.extract.MediaExtractorApi;
import app.media.extract.MediaExtractorFactory;
import app.render2.GlEffect;
import app.util3.FileUtils;
import app.util3.Logger2;
import app.video.PreferenceStore;

import anim.curve.CurveUtils;

import app.data.EffectData;

import draft.AssetData;
import draft.LaneData;

import effects.HandlerReleasable;
import effects.TextureEffect;

import config.PathConfig;

import id.LaneCallback;

import target.RenderTarget;

import app.progress.ReverseProgressCallback;

import sort.DataComparator;

import video.reverse.ReverseVideoTask;

import geometry.VideoTransform;


import values.FrameStats;
import values.Fraction;
import values.Scale;
import values.Size;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.regex.Pattern;

/**
 * Lane whose asset list r and transition list w are edited in place; most changes to r made here
 * happen under the write lock v, and each transition is found again by its "from" asset index.
 */
public final class c extends HVELane {
    /**
     * Latest ReverseVideoTask started by v, stored before the task is submitted to the background
     * thread.
     */
    public ReverseVideoTask C;
    /**
     * Passed together with L() to m0 of each d asset whose J flag is set when x seeks.
     */
    public Fraction y;
    /**
     * Guards structural changes to r: the removals and inserts in D, c, f and q take the write
     * lock, and the main-lane insert reads the size and the last asset under the read lock. r is a
     * CopyOnWriteArrayList, so code iterating it reads a snapshot either way.
     */
    public final ReentrantReadWriteLock v = new ReentrantReadWriteLock();
    /**
     * Transitions bound by u. Each entry's "from" and "to" parameters are asset indices into r,
     * with to equal to from + 1 when bound, and Q keeps each entry's u equal to its position in
     * this list, which K, R and the unbind loops rely on.
     */
    public final CopyOnWriteArrayList<HVEEffect> w = new CopyOnWriteArrayList<>();
    /**
     * Canvas stored by V; f assigns it to the P field of each d asset it inserts. It stays null
     * until V runs.
     */
    public HVECanvas x = null;
    /**
     * Copied from and back to LaneData.aspectLocked, and written into z0 of each c or
     * HVEImageAsset passed to f.
     */
    public boolean A = false;
    /**
     * Weak reference to the editor; the methods that need the editor return early once get()
     * yields null.
     */
    public final WeakReference<HuaweiVideoEditor> B;
    /**
     * Timeline used to move an asset that would overlap onto another lane, and whose effect lanes
     * are realigned after a trim in d.
     */
    public final HVETimeLine z;

    /**
     * The config goes to HVELane; the editor reference and timeline are kept for later edits, and
     * p marks this lane as VIDEO.
     */
    public c(HVETimeLine$a config, HVETimeLine timeLine, WeakReference<HuaweiVideoEditor> editorRef) {
        super(config);
        this.B = editorRef;
        this.p = HVELane.HVELaneType.VIDEO;
        this.z = timeLine;
    }

    /**
     * Copies the keyframes of asset into target, replacing target's own. Each source keyframe gets
     * a fresh entry from target.a(0L), which then takes the source's values through d. asset must
     * be a d or the cast throws; when either holder F is null nothing changes, and when the target
     * holder's n reference is empty the copies are dropped with an error log.
     */
    public static void A(HVEAsset asset, d target) {
        com.huawei.hms.videoeditor.sdk.keyframe.a_2 sourceHolder = ((d) asset).F;
        com.huawei.hms.videoeditor.sdk.keyframe.a_2 targetHolder = target.F;
        if (sourceHolder != null && targetHolder != null) {
            ArrayList keyFrames = sourceHolder.u();
            ArrayList copies = new ArrayList<>();
            for (com.huawei.hms.videoeditor.sdk.keyframe.c keyFrame : (ArrayList<com.huawei.hms.videoeditor.sdk.keyframe.c>) keyFrames) {
                com.huawei.hms.videoeditor.sdk.keyframe.c copy = target.a(0L);
                copy.d(keyFrame);
                copies.add(copy);
            }
            // The clear and addAll run inside the target holder's monitor, so code that locks the
            // same holder never sees the list empty between the two calls.
            synchronized (targetHolder) {
                if (targetHolder.n.get() == null) {
                    Logger2.error("replaceKeyFrame error");
                } else {
                    targetHolder.o.clear();
                    targetHolder.o.addAll(copies);
                }
            }
        }
    }

    /**
     * Updates one asset for playback at timeStamp. Assets other than d are ignored; c assets go
     * through r1, which also receives isPlaying, and other d assets go through X. The time spent
     * in that call is measured around it.
     */
    public static void y(HVEAsset asset, long timeStamp, List<HVEEffect> effects, boolean isPlaying) {
        if (!(asset instanceof d)) {
            return;
        }
        // Any time closer than 33 ms to the asset's o, or past it, is clamped to o: with o at
        // 10000, 9980 gives 20 < 33 and 10050 gives -50 < 33, so both become 10000, while 9900 is
        // kept.
        if (asset.o - timeStamp < 33L) {
            Logger2.info("updateAsset() --> asset.getEndTime() - timeStamp < TIMER_PLAY_PERIOD, change timeStamp = endTime.");
            timeStamp = asset.o;
        }
        long startMillis = System.currentTimeMillis();
        d visibleAsset = (d) asset;
        if (visibleAsset instanceof com.huawei.hms.videoeditor.sdk.asset.c) {
            ((com.huawei.hms.videoeditor.sdk.asset.c) visibleAsset).r1(timeStamp, effects, isPlaying);
        } else {
            visibleAsset.X(timeStamp, effects);
        }
        long endMillis = System.currentTimeMillis();
        LogUtil.joinLong(timeStamp, "asset time: ", " spend: ").append(endMillis - startMillis).append(" ms path: ")
                .append(asset.u);
        Pattern pattern = Logger2.LOG_PATTERN;
    }

    /**
     * Seeks one d asset to timeStamp through Y, passing accurateSeek along, after the same 33 ms
     * clamp to o that y applies; assets other than d are ignored.
     */
    public static void z(HVEAsset asset, long timeStamp, boolean accurateSeek, List<HVEEffect> effects) {
        if (!(asset instanceof d)) {
            return;
        }
        if (asset.o - timeStamp < 33L) {
            Logger2.info("seekAsset() --> asset.getEndTime() - timeStamp < TIMER_PLAY_PERIOD, change timeStamp = endTime.");
            timeStamp = asset.o;
        }
        long startMillis = System.currentTimeMillis();
        ((d) asset).Y(timeStamp, accurateSeek, effects);
        long endMillis = System.currentTimeMillis();
        LogUtil.joinLong(timeStamp, "asset time: ", " spend: ").append(endMillis - startMillis).append(" ms path: ")
                .append(asset.u);
        Pattern pattern = Logger2.LOG_PATTERN;
    }

    /**
     * Rebuilds assets and transitions from saved LaneData, appending to r and w. Each built asset
     * takes its saved state through G0, gets this lane's t and q, and i() runs after every add.
     * The lane's n and o are copied from laneData at the end rather than recomputed through k.
     */
    public final void B(LaneData laneData) {
        A = laneData.aspectLocked;
        CopyOnWriteArrayList assetDataList = laneData.assets;
        // The sort works on laneData.assets itself, so the caller's LaneData is reordered too, and
        // assets are appended in comparator order.
        Collections.sort(assetDataList, new DataComparator(1));
        for (AssetData assetData : (CopyOnWriteArrayList<AssetData>) assetDataList) {
            boolean exists = k_2.y(assetData.path);
            String path = assetData.path;
            d visibleAsset;
            // A missing file becomes a DefaultImageAsset with the same span and size. primalDataAsset
            // keeps a copy of the source data.
            if (!exists) {
                Logger2.error("createAssetByDataAsset file not exist: " + path);
                String defaultImagePath = HuaweiVideoEditor.N;
                WeakReference<HuaweiVideoEditor> reference = B;
                long duration = assetData.endTime - assetData.startTime;
                int width = assetData.width;
                int height = assetData.height;
                DefaultImageAsset defaultAsset = new DefaultImageAsset(reference, defaultImagePath, duration, width, height);
                visibleAsset = defaultAsset;
                defaultAsset.primalDataAsset = new AssetData(assetData);
            } else if (assetData.getType() == 104) {
                WeakReference<HuaweiVideoEditor> reference = B;
                long trimIn = assetData.trimIn;
                long trimmed = assetData.trimOut + trimIn;
                long duration = assetData.endTime - assetData.startTime + trimmed;
                int width = assetData.width;
                int height = assetData.height;
                visibleAsset = new com.huawei.hms.videoeditor.sdk.asset.c(reference, path, duration, width, height);
            } else {
                WeakReference<HuaweiVideoEditor> reference = B;
                long duration = assetData.endTime - assetData.startTime;
                int width = assetData.width;
                int height = assetData.height;
                visibleAsset = new HVEImageAsset(reference, path, duration, width, height);
            }
            visibleAsset.G0(assetData);
            visibleAsset.x = t;
            visibleAsset.s = q;
            r.add(visibleAsset);
            i();
        }
        for (EffectData effectData : laneData.effects) {
            // Null effect entries are skipped, and an effect that createEffect cannot build is
            // dropped, so w can end up with fewer entries than laneData.effects.
            if (effectData == null) {
                continue;
            }
            HVEEffect.a_2 options = effectData.options;
            HVEEffect effect = EditorUtils.createEffect(B, options);
            if (effect != null) {
                effect.s(effectData);
                w.add(effect);
            }
        }
        // The saved start and end are restored as stored, so the lane span matches the draft even
        // if the rebuilt assets end elsewhere.
        n = laneData.startTime;
        o = laneData.endTime;
    }

    /**
     * Applies a speed curve to the VIDEO asset at index, or removes it when speedPoints is null or
     * empty. K1 first receives 1.0F, and the new length comes from the source span t - p - q, run
     * through CurveUtils.getCurveDuration when points are given. Returns false for a missing or
     * non-VIDEO asset, or when an asset on a secondary lane cannot be moved to make room.
     */
    public final boolean C(int index, String curveName, List<Scale> speedPoints) {
        HVEAsset asset = m(index);
        int effectIndex = 0;
        if (asset != null && asset.getType() == HVEAsset.HVEAssetType.VIDEO) {
            // Transitions are removed while the speed changes and bound again afterwards
            ArrayList savedEffects = new ArrayList<>();
            // Iterating the CopyOnWriteArrayList w walks a snapshot, so the removals K makes do
            // not disturb the loop, and because Q renumbers after each removal, each effect's u is
            // its current position: with three effects, K(0) leaves the other two at 0 and 1, and
            // the next one read has u equal to 0.
            for (HVEEffect effect : w) {
                savedEffects.add(effect.v());
                K(effect.u);
            }
            com.huawei.hms.videoeditor.sdk.asset.c videoAsset = (com.huawei.hms.videoeditor.sdk.asset.c) asset;
            videoAsset.K1(1.0F);
            long oldDuration = videoAsset.o - videoAsset.n;
            long newDuration;
            // Without points the new length is the untrimmed source span: t 12000, p 1000 and q
            // 1000 give 10000.
            if (speedPoints != null && speedPoints.size() != 0) {
                newDuration = CurveUtils.getCurveDuration(videoAsset.t - videoAsset.p - videoAsset.q, speedPoints);
                videoAsset.C1(speedPoints);
                videoAsset.t1(curveName, speedPoints);
            } else {
                newDuration = videoAsset.t - videoAsset.p - videoAsset.q;
                videoAsset.J0 = null;
                videoAsset.C1(null);
                videoAsset.t1(null, null);
            }
            long oldEnd = videoAsset.o;
            long newEnd = videoAsset.n + newDuration;
            boolean mainLane = L();
            CopyOnWriteArrayList assets = this.r;
            // On the main lane the later assets absorb the difference: old length 4000 and new
            // length 6000 give shift -2000, so each later asset receives v(2000).
            if (mainLane) {
                long shift = oldDuration - newDuration;
                for (int next = index + 1; next < assets.size(); next++) {
                    ((HVEAsset) assets.get(next)).v(-1L * shift);
                }
            } else {
                int next = index + 1;
                // On another lane the asset only moves when its new end would pass the next
                // asset's start; findInsertableLane is asked with the current n and o, before
                // w(newEnd) applies the new end.
                if (next < assets.size() && newEnd > ((HVEAsset) assets.get(next)).n) {
                    Reference reference = B;
                    if (reference == null) {
                        return false;
                    }
                    HVELane lane = EditorUtils.findInsertableLane((HuaweiVideoEditor) reference.get(), asset.n, asset.o);
                    if (lane == null) {
                        return false;
                    }
                    videoAsset.w(newEnd);
                    HVETimeLine timeLine = this.z;
                    HVELane.HVELaneType type = lane.getType();
                    int laneIndex = asset.s;
                    int assetIndex = asset.r;
                    int targetLaneIndex = lane.q;
                    long start = asset.n;
                    // If the timeline cannot move the asset, its old end is put back and false is
                    // returned.
                    if (!timeLine.L(type, laneIndex, assetIndex, targetLaneIndex, start, asset.o - start)) {
                        videoAsset.w(oldEnd);
                        return false;
                    }
                    k();
                    return true;
                }
            }
            // Reached on the main lane, or on another lane when there is room after the asset; the
            // saved transitions are rebound through u before k updates the lane end.
            videoAsset.w(newEnd);
            for (; effectIndex < savedEffects.size(); effectIndex++) {
                HVEEffect effect = (HVEEffect) savedEffects.get(effectIndex);
                if (effect != null) {
                    u(effect.z, effect.B(), effect.y());
                }
            }
            k();
            return true;
        }
        Logger2.error("changeAssetSpeedImpl index is invalid or asset is invalid");
        return false;
    }

    /**
     * Swaps the asset at index for a new d asset built from path, keeping the old placement n..o,
     * the lane fields, the sizes R and S, the saved AssetData with its path replaced, and the
     * keyframes. adjustPosition chooses between fitting a new cut to the canvas and refitting the
     * new media into the old layout. trimIn and trimOut override the trims when non-negative, and
     * swapTrim exchanges the old trims. Returns false on an empty path, a bad index or an old
     * asset that is not d.
     */
    public final boolean D(String path, int index, boolean adjustPosition, boolean swapTrim, long trimIn, long trimOut) {
        String message;
        if (TextUtils.isEmpty(path)) {
            message = "replaceAssetPath path is invalid";
        } else {
            HVEAsset asset = m(index);
            if (asset == null) {
                message = "replaceAssetPathImpl index is invalid";
            } else {
                boolean isVisible = asset instanceof d;
                if (isVisible) {
                    Logger2.info("replaceAssetPathImpl index: " + index + " adjustPos: " + adjustPosition);
                    boolean isImage = HVEUtil.d(path);
                    String defaultImagePath = HuaweiVideoEditor.N;
                    WeakReference<HuaweiVideoEditor> reference = B;
                    d newAsset;
                    // The default image path gives a DefaultImageAsset, an image path (HVEUtil.d)
                    // an HVEImageAsset, and anything else a c asset, whose duration and size come
                    // from a_2.h when that returns a result.
                    if (defaultImagePath != null && defaultImagePath.equals(path)) {
                        Logger2.error("replaceAssetPathImpl newAsset path is defaultImagePath");
                        newAsset = new DefaultImageAsset(path, reference);
                    } else if (isImage) {
                        Logger2.error("replaceAssetPathImpl newAsset path is image");
                        newAsset = new HVEImageAsset(path, reference);
                    } else {
                        Logger2.error("replaceAssetPathImpl newAsset path is video");
                        FrameStats info = com.huawei.hms.videoeditor.sdk.util.a_2.h(path);
                        if (info != null) {
                            newAsset = new com.huawei.hms.videoeditor.sdk.asset.c(B, path, info.duration, info.width,
                                    info.height);
                        } else {
                            newAsset = new com.huawei.hms.videoeditor.sdk.asset.c(path, reference);
                        }
                    }
                    long trimOutDiff;
                    // When the new media is longer than the old span, the extra length becomes the
                    // saved trimOut: a new length of 10000 against an old span of 6000 stores
                    // 4000; otherwise the saved trimOut is left as it was.
                    if (newAsset.o - newAsset.n > asset.o - asset.n) {
                        Logger2.info("replaceAssetPathImpl trimOutDiff: 0");
                        trimOutDiff = newAsset.o - newAsset.n - (asset.o - asset.n);
                    } else {
                        trimOutDiff = 0L;
                    }
                    long start = asset.n;
                    long end = asset.o;
                    newAsset.x(start);
                    newAsset.w(end);
                    newAsset.x = t;
                    newAsset.s = this.q;
                    d oldAsset = (d) asset;
                    int savedWidth = oldAsset.R;
                    int savedHeight = oldAsset.S;
                    // The old asset's AssetData is reused with only its path, and possibly its
                    // trimOut, changed, so G0 receives the old asset's saved settings.
                    AssetData assetData = (AssetData) asset.h();
                    assetData.path = path;
                    if (trimOutDiff != 0L) {
                        assetData.trimOut = trimOutDiff;
                    }
                    newAsset.G0(assetData);
                    boolean isVideo = newAsset instanceof com.huawei.hms.videoeditor.sdk.asset.c;
                    if (isVideo && newAsset.p >= 2143883647L && newAsset.q >= 2143883647L) {
                        ((com.huawei.hms.videoeditor.sdk.asset.c) newAsset).z0 = true;
                    }
                    newAsset.R = savedWidth;
                    newAsset.S = savedHeight;
                    // oldTrimIn is read after G0, so the keyframe shift further down measures only
                    // the change made by the trim steps in between.
                    long oldTrimIn = newAsset.p;
                    if (newAsset.getType() == HVEAsset.HVEAssetType.VIDEO) {
                        newAsset.z(0L);
                    }
                    // swapTrim, used by v when switching between a file and its reversed copy,
                    // puts the old trimOut at the head and the old trimIn at the tail.
                    if (swapTrim) {
                        newAsset.z(asset.q);
                        newAsset.q = asset.p;
                    }
                    float minValue = 0.0F;
                    if (adjustPosition) {
                        if (!isVisible) {
                            Logger2.warn("adjustAsset failed");
                        } else {
                            float ratio = (float) newAsset.G / newAsset.H;
                            newAsset.e0(null);
                            int width = newAsset.R;
                            int height = newAsset.S;
                            // T is set only when R or S is unset (-1) or their ratio differs from
                            // G / H by 0.1 or more: R 1920 and S 1080 (1.78) against G 1080 and H
                            // 1920 (0.56) set T, while equal ratios just log.
                            if (height == -1 || width == -1 || !(Math.abs((float) width / height - ratio) < 0.1)) {
                                newAsset.T = true;
                            } else {
                                Logger2.warn("adjustAsset don't need adjust");
                            }
                        }
                        VideoTransform transform = newAsset.I;
                        if (transform != null) {
                            Size canvasSize = transform.canvasSize;
                            if (canvasSize != null) {
                                int assetWidth = newAsset.G;
                                int assetHeight = newAsset.H;
                                float canvasWidth = canvasSize.width;
                                float canvasHeight = canvasSize.height;
                                float halfWidth = canvasWidth / 2.0F;
                                float halfHeight = canvasHeight / 2.0F;
                                float widthF = assetWidth;
                                float heightF = assetHeight;
                                // When the asset is relatively wider than the canvas, the width is
                                // recomputed from the canvas height and the asset's aspect ratio,
                                // otherwise the height from the width: a 1000 x 1000 canvas and a
                                // 2000 x 1000 asset give a width of 2000.
                                if (widthF / canvasWidth > heightF / canvasHeight) {
                                    canvasWidth = widthF / heightF * canvasHeight;
                                } else {
                                    canvasHeight = heightF / widthF * canvasWidth;
                                }
                                float left = halfWidth - canvasWidth / 2.0F;
                                float cutLeft = (halfWidth - halfWidth - left) / canvasWidth;
                                float top = canvasHeight / 2.0F + halfHeight - halfHeight;
                                float cutTop = (top - halfHeight) / canvasHeight;
                                float cutRight = (halfWidth + halfWidth - left) / canvasWidth;
                                float cutBottom = (top + halfHeight) / canvasHeight;
                                float clampedLeft = cutLeft < 0.0F ? 0.0F : cutLeft;
                                float clampedTop = !(cutTop < 0.0F) ? cutTop : minValue;
                                float clampedRight = cutRight > 1.0F ? 1.0F : cutRight;
                                float clampedBottom = cutBottom > 1.0F ? 1.0F : cutBottom;
                                newAsset.e0(new HVECut(clampedLeft, clampedTop, clampedRight, clampedBottom));
                            }
                        }
                        newAsset.Z = oldAsset.a1();
                        int value;
                        // f0 comes from the old asset's f0 when Y is set and that f0 is non-zero,
                        // and from the old H otherwise; the other branch repeats the same rule.
                        if (!oldAsset.Y || (value = oldAsset.f0) == 0) {
                            value = oldAsset.H;
                        }
                        newAsset.f0 = value;
                        A(asset, newAsset);
                    } else {
                        // Without adjustPosition the cut is dropped, and the new media is fitted
                        // with PreferenceStore.fitSize into the old layout size, which becomes
                        // both the size and the base size of I.
                        newAsset.e0(null);
                        VideoTransform oldTransform = oldAsset.I;
                        int layoutWidth = oldTransform.layoutWidth;
                        int layoutHeight = oldTransform.layoutHeight;
                        float layoutWidthF = layoutWidth;
                        float layoutHeightF = layoutHeight;
                        float[] fitted = PreferenceStore.fitSize(layoutWidthF, layoutHeightF, newAsset.G, newAsset.H);
                        newAsset.I.setSize(fitted[0], fitted[1]);
                        newAsset.I.setBaseSize(fitted[0], fitted[1]);
                        newAsset.Z = oldAsset.a1();
                        int value;
                        if (!oldAsset.Y || (value = oldAsset.f0) == 0) {
                            value = oldAsset.H;
                        }
                        newAsset.f0 = value;
                        if (isVisible) {
                            HVECut cut = oldAsset.M0();
                            if (cut != null) {
                                VideoTransform cutTransform = oldAsset.I;
                                int cutLayoutWidth = cutTransform.layoutWidth;
                                int cutLayoutHeight = cutTransform.layoutHeight;
                                int assetWidth = oldAsset.G;
                                int assetHeight = oldAsset.H;
                                // The old asset gets a0 with its full and cut fitted sizes only
                                // when all four values are positive, so a zero-sized fit leaves it
                                // untouched.
                                int[] cutSize = oldAsset.F0(cut);
                                float cutLayoutWidthF = cutLayoutWidth;
                                float cutLayoutHeightF = cutLayoutHeight;
                                float[] cutFit = PreferenceStore.fitSize(cutLayoutWidthF, cutLayoutHeightF, cutSize[0],
                                        cutSize[1]);
                                float[] fullFit = PreferenceStore.fitSize(cutLayoutWidthF, cutLayoutHeightF, assetWidth,
                                        assetHeight);
                                float cutWidth = cutFit[0];
                                if (cutWidth > 0.0F) {
                                    float cutHeight = cutFit[1];
                                    if (cutHeight > 0.0F) {
                                        float fullWidth = fullFit[0];
                                        if (fullWidth > 0.0F) {
                                            float fullHeight = fullFit[1];
                                            if (fullHeight > 0.0F) {
                                                oldAsset.a0(fullWidth, fullHeight, cutWidth, cutHeight);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Keyframes are copied after the old asset's a0 call, and the new asset's
                        // a0 then receives its own fit against the old asset's fit in the same
                        // layout.
                        A(asset, newAsset);
                        if (isVisible) {
                            float[] oldFit = PreferenceStore.fitSize(layoutWidthF, layoutHeightF, oldAsset.G, oldAsset.H);
                            float[] newFit = PreferenceStore.fitSize(layoutWidthF, layoutHeightF, newAsset.G, newAsset.H);
                            newAsset.a0(newFit[0], newFit[1], oldFit[0], oldFit[1]);
                        }
                    }
                    // Negative trims keep the values set above; T passes the asset's current p and
                    // q, while v passes them swapped.
                    if (trimIn >= 0L) {
                        newAsset.z(trimIn);
                    }
                    if (trimOut >= 0L) {
                        newAsset.q = trimOut;
                    }
                    long newTrimIn = newAsset.p;
                    // Keyframe times follow a changed head trim: an oldTrimIn of 0 and a new p of
                    // 1500 pass 1500 to the holder's o.
                    if (newTrimIn != oldTrimIn) {
                        com.huawei.hms.videoeditor.sdk.keyframe.a_2 keyFrameHolder = newAsset.F;
                        if (keyFrameHolder != null) {
                            keyFrameHolder.o(newTrimIn - oldTrimIn);
                        }
                    }
                    // G0 is cleared on the new asset here; v sets it again on the inserted asset
                    // after a successful swap to the reversed file.
                    if (isVideo) {
                        ((com.huawei.hms.videoeditor.sdk.asset.c) newAsset).G0 = false;
                    }
                    // Effects of the FENRENEX, FACMOSAIC and HUMAN_TRACKING types are passed to l
                    // before the new asset takes its place in r.
                    newAsset.l(HVEEffect.HVEEffectType.FENRENEX);
                    newAsset.l(HVEEffect.HVEEffectType.FACMOSAIC);
                    newAsset.l(HVEEffect.HVEEffectType.HUMAN_TRACKING);
                    ReentrantReadWriteLock lock = this.v;
                    CopyOnWriteArrayList assets = this.r;
                    HVEAsset removed;
                    // The index is checked again under the write lock because r may have changed
                    // since m(index); between this removal and the add below, r is one entry
                    // shorter.
                    lock.writeLock().lock();
                    try {
                        if (index < 0 || index >= assets.size()) {
                            Logger2.error("invalid index: " + index);
                            return false;
                        }
                        removed = (HVEAsset) assets.remove(index);
                    } finally {
                        lock.writeLock().unlock();
                    }
                    if (removed != null && removed instanceof d) {
                        ((d) removed).S();
                    }
                    newAsset.r = index;
                    lock.writeLock().lock();
                    try {
                        assets.add(index, newAsset);
                    } finally {
                        lock.writeLock().unlock();
                    }
                    return true;
                }
                message = "replaceAssetPathImpl oldAsset is not HVEVisibleAsset";
            }
        }
        Logger2.error(message);
        return false;
    }

    /**
     * Appends an image from startTime with a fixed 3000 ms span, so a startTime of 2000 gives
     * 2000..5000. A non-zero a_2.j(path), a zero G or H, or a failed insert through r returns
     * null.
     */
    public final HVEImageAsset E(long startTime, String path) {
        if (com.huawei.hms.videoeditor.sdk.util.a_2.j(path) != 0) {
            Logger2.warn("error asset");
            return null;
        }
        Pattern pattern = Logger2.LOG_PATTERN;
        HVEImageAsset asset = new HVEImageAsset(path, B);
        if (asset.G != 0 && asset.H != 0) {
            asset.x(startTime);
            asset.w(3000L + startTime);
            return r(asset, startTime);
        }
        Logger2.error("appendImageAsset Image width or height is 0");
        return null;
    }

    /**
     * Appends a c asset built from the given size and duration; a non-positive duration, width or
     * height returns null before anything is built, and t does the insert.
     */
    public final com.huawei.hms.videoeditor.sdk.asset.c F(int width, String path, long startTime, long duration, int height) {
        if (duration > 0L && width > 0 && height > 0) {
            return t(new com.huawei.hms.videoeditor.sdk.asset.c(B, path, duration, width, height), startTime);
        }
        Logger2.error("appendVideoAsset invalid param");
        return null;
    }

    /**
     * Appends the video at path after the lane's current o, taking its duration and size from the
     * ExtractorCache entry; without an entry or its MediaInfo it logs and returns null.
     */
    public final com.huawei.hms.videoeditor.sdk.asset.c G(String path) {
        long end = this.o;
        Pattern pattern = Logger2.LOG_PATTERN;
        Object cacheLock = ExtractorCache.lock;
        FrameExtractor entry = ExtractorCache.getInstance().getExtractor(path);
        com.huawei.hms.videoeditor.sdk.asset.c videoAsset = null;
        MediaInfo extractor;
        if (entry != null) {
            extractor = entry.info;
        } else {
            extractor = null;
        }
        FrameStats info;
        if (extractor == null) {
            info = null;
        } else {
            int width = extractor.getWidth(500L);
            int height = extractor.getHeight();
            long duration = extractor.getDurationMs();
            int rotation = extractor.getRotation();
            info = new FrameStats();
            info.duration = duration;
            // Rotated videos swap width and height
            if (rotation != 90 && rotation != 270) {
                info.width = width;
                info.height = height;
            } else {
                info.width = height;
                info.height = width;
            }
            info.duration = duration;
        }
        if (info == null) {
            Logger2.error("appendVideoAsset failed");
        } else {
            videoAsset = t(new com.huawei.hms.videoeditor.sdk.asset.c(B, path, info.duration, info.width, info.height),
                    end);
        }
        return videoAsset;
    }

    /**
     * Sets a constant speed on the VIDEO asset at index and clears any curve, without touching
     * transitions or checking other lanes. The new length is the source span divided by speed: t
     * 10000, p 1000 and q 1000 at speed 2 give 4000. On the main lane the later assets take the
     * length difference through v. q calls it at 1.0F before cutting and at the final speed
     * afterwards.
     */
    public final void H(float speed, int index) {
        HVEAsset asset = m(index);
        if (asset == null) {
            Logger2.error("changeAssetSpeedImplForSplit index is invalid");
            return;
        }
        if (asset.getType() != HVEAsset.HVEAssetType.VIDEO) {
            return;
        }
        com.huawei.hms.videoeditor.sdk.asset.c videoAsset = (com.huawei.hms.videoeditor.sdk.asset.c) asset;
        videoAsset.J0 = null;
        videoAsset.C1(null);
        videoAsset.t1(null, null);
        long end = videoAsset.o;
        long start = videoAsset.n;
        long oldDuration = end - start;
        long newDuration = (long) ((videoAsset.t - videoAsset.p - videoAsset.q) / speed);
        long newEnd = start + newDuration;
        if (L()) {
            long shift = oldDuration - newDuration;
            CopyOnWriteArrayList assets = this.r;
            for (int next = index + 1; next < assets.size(); next++) {
                ((HVEAsset) assets.get(next)).v(-1L * shift);
            }
        }
        videoAsset.w(newEnd);
        videoAsset.K1(speed);
        k();
    }

    /**
     * Public constant-speed change for the VIDEO asset at index; speed must be above 0 and the
     * index valid. Transitions are unbound, the curve cleared and the length set to (t - p - q) /
     * speed; then later assets on the main lane take the difference, or on another lane an asset
     * that would run into the next one is moved to a lane from findInsertableLane. A failed move
     * restores the old end and the speed read from A.
     */
    public final boolean I(float speed, int index) {
        HVEAsset asset = m(index);
        String message;
        if (asset != null && !(speed <= 0.0F)) {
            if (asset.getType() == HVEAsset.HVEAssetType.VIDEO) {
                ArrayList savedEffects = new ArrayList<>();
                for (HVEEffect effect : w) {
                    savedEffects.add(effect.v());
                    K(effect.u);
                }
                com.huawei.hms.videoeditor.sdk.asset.c videoAsset = (com.huawei.hms.videoeditor.sdk.asset.c) asset;
                videoAsset.J0 = null;
                videoAsset.C1(null);
                videoAsset.t1(null, null);
                long oldEnd = videoAsset.o;
                long start = videoAsset.n;
                long oldDuration = oldEnd - start;
                long newDuration = (long) ((videoAsset.t - videoAsset.p - videoAsset.q) / (speed == 0.0F ? 1.0F : speed));
                long newEnd = start + newDuration;
                float oldSpeed = videoAsset.A;
                boolean mainLane = L();
                CopyOnWriteArrayList assets = this.r;
                if (mainLane) {
                    long shift = oldDuration - newDuration;
                    for (int next = index + 1; next < assets.size(); next++) {
                        ((HVEAsset) assets.get(next)).v(-1L * shift);
                    }
                } else {
                    int next = index + 1;
                    if (next < assets.size() && newEnd > ((HVEAsset) assets.get(next)).n) {
                        Reference reference = B;
                        if (reference == null) {
                            return false;
                        }
                        HVELane lane = EditorUtils.findInsertableLane((HuaweiVideoEditor) reference.get(), asset.n, asset.o);
                        if (lane == null) {
                            return false;
                        }
                        videoAsset.w(newEnd);
                        videoAsset.K1(speed);
                        HVETimeLine timeLine = this.z;
                        HVELane.HVELaneType type = lane.getType();
                        int laneIndex = asset.s;
                        int assetIndex = asset.r;
                        int targetLaneIndex = lane.q;
                        long assetStart = asset.n;
                        if (!timeLine.L(type, laneIndex, assetIndex, targetLaneIndex, assetStart, asset.o - assetStart)) {
                            videoAsset.w(oldEnd);
                            videoAsset.K1(oldSpeed);
                            return false;
                        }
                        k();
                        return true;
                    }
                }
                // Rebinding through u uses the new lengths, so u caps each transition at half of
                // the shorter neighbour and at 4000 ms.
                videoAsset.w(newEnd);
                videoAsset.K1(speed);
                for (int effectIndex = 0; effectIndex < savedEffects.size(); effectIndex++) {
                    HVEEffect effect = (HVEEffect) savedEffects.get(effectIndex);
                    if (effect != null) {
                        u(effect.z, effect.B(), effect.y());
                    }
                }
                k();
                return true;
            }
            message = "changeAssetSpeed invalid asset.";
        } else {
            message = "changeAssetSpeed invalid param: " + index + ", " + speed;
        }
        Logger2.error(message);
        return false;
    }

    /**
     * Writes the lane back as LaneData with lane type 1, the current n and o, A as aspectLocked,
     * one AssetData from h() per asset and one u_4() entry per transition, in list order, each
     * list in a fresh CopyOnWriteArrayList.
     */
    @Override
    public final LaneData h() {
        LaneData laneData = new LaneData();
        laneData.laneType = Integer.valueOf(1);
        laneData.startTime = Long.valueOf(n);
        laneData.endTime = Long.valueOf(o);
        laneData.aspectLocked = A;
        ArrayList assetDataList = new ArrayList<>();
        for (HVEAsset asset : r) {
            assetDataList.add((AssetData) asset.h());
        }
        laneData.assets = new CopyOnWriteArrayList<>(assetDataList);
        ArrayList effectDataList = new ArrayList<>();
        for (HVEEffect effect : w) {
            effectDataList.add(effect.u_4());
        }
        laneData.effects = new CopyOnWriteArrayList<>(effectDataList);
        return laneData;
    }

    /**
     * Unbinds the transition at position index in w. A TRANSITION entry undoes what u did: each
     * asset from its "to" index on receives v(duration), and the first transition leaving that
     * asset gets j and r with f() and k() raised by duration. The release is posted to the render
     * handler, then the entry is removed, positions are renumbered through Q and the lane end
     * recomputed. An index outside w logs and returns false.
     */
    public final synchronized boolean K(int index) {
        if (index >= 0 && index < w.size()) {
            Pattern pattern = Logger2.LOG_PATTERN;
            HVEEffect effect = w.get(index);
            if (effect == null) {
                return false;
            }
            int toIndex = effect.C("to");
            long duration = effect.y();
            if (effect.t == HVEEffect.HVEEffectType.TRANSITION) {
                // Following assets move back by the overlap the transition took
                for (; toIndex < r.size(); toIndex++) {
                    HVEAsset asset = m(toIndex);
                    if (asset != null) {
                        asset.v(duration);
                        for (HVEEffect other : w) {
                            if (other == null || other.C("from") != asset.r) {
                                continue;
                            }
                            other.j(other.f() + duration);
                            other.r(other.k() + duration);
                            break;
                        }
                    }
                }
            }
            // The release runs on the render handler: HandlerReleasable effects get releaseOn with
            // that handler, TextureEffect effects get release, and others are left as they are.
            Runnable releaseTask = new Runnable() {
                @Override
                public final void run() {
                    HVEEffect removed = effect;
                    if (removed instanceof HandlerReleasable) {
                        ((HandlerReleasable) removed).releaseOn(FileUtils.getRenderHandler(c.this.B));
                    } else if (removed instanceof TextureEffect) {
                        ((TextureEffect) removed).release();
                    } else {
                        Pattern logPattern = Logger2.LOG_PATTERN;
                    }
                }
            };
            // Without a render handler the release task is never run, but the entry is still
            // removed from w below.
            Handler handler = FileUtils.getRenderHandler(B);
            if (handler == null) {
                Logger2.error("postToRenderHandler no render handler");
            } else {
                handler.post(releaseTask);
            }
            w.remove(index);
            Q();
            k();
            return true;
        }
        LogUtil.logMessage("removeTransitionEffect unValid index: ", index);
        return false;
    }

    /**
     * True when q is 0, the lane the edit methods treat as the main lane, where a change in length
     * moves the later assets.
     */
    public final boolean L() {
        return q == 0;
    }

    /**
     * Returns the first transition in w whose "from" parameter equals fromIndex, or null when
     * there is none; null entries are skipped.
     */
    public final HVEEffect M(int fromIndex) {
        for (HVEEffect effect : w) {
            if (effect == null || effect.C("from") != fromIndex) {
                continue;
            }
            return effect;
        }
        return null;
    }

    /**
     * Calls prepare on each PlaybackController among the assets that b selects for the lane's
     * n..o.
     */
    public final void N() {
        for (HVEAsset asset : b(r, n, o)) {
            if (asset instanceof PlaybackController) {
                ((PlaybackController) asset).prepare();
            }
        }
    }

    /**
     * Calls S on each d among the assets b selects for n..o, then posts a task that releases every
     * transition in w on the render handler; w keeps its entries.
     */
    public final void O() {
        for (HVEAsset asset : b(r, n, o)) {
            if (asset instanceof d) {
                ((d) asset).S();
            }
        }
        Runnable releaseTask = new Runnable() {
            @Override
            public final void run() {
                c lane = c.this;
                for (HVEEffect effect : lane.w) {
                    if (effect instanceof HandlerReleasable) {
                        ((HandlerReleasable) effect).releaseOn(FileUtils.getRenderHandler(lane.B));
                        continue;
                    }
                    if (effect instanceof TextureEffect) {
                        ((TextureEffect) effect).release();
                        continue;
                    }
                    Pattern pattern = Logger2.LOG_PATTERN;
                }
            }
        };
        Handler handler = FileUtils.getRenderHandler(B);
        if (handler == null) {
            Logger2.error("postToRenderHandler no render handler");
        } else {
            handler.post(releaseTask);
        }
    }

    /**
     * Clears editor.b on the main lane when r does not hold exactly one asset; nothing happens
     * when the editor is gone. r and t call it after a successful insert.
     */
    public final void P() {
        if (L() && r.size() != 1) {
            Reference reference = B;
            if (reference == null) {
                return;
            }
            HuaweiVideoEditor editor = (HuaweiVideoEditor) reference.get();
            if (editor == null) {
                return;
            }
            if (editor.b) {
                editor.b = false;
            }
        }
    }

    /**
     * Renumbers each transition's u to its index in w; K and u call it after changing w, so a
     * later K(effect.u) hits the right entry.
     */
    public final void Q() {
        for (int index = 0; index < this.w.size(); index++) {
            HVEEffect effect = this.w.get(index);
            if (effect != null) {
                effect.u = index;
            }
        }
    }

    /**
     * Unbinds the first transition whose "from" index matches that of the entry at position index
     * in w.
     */
    public final void R(int index) {
        CopyOnWriteArrayList<HVEEffect> effects = this.w;
        int fromIndex = effects.get(index).C("from");
        for (HVEEffect effect : effects) {
            if (effect.C("from") == fromIndex) {
                K(effect.u);
                break;
            }
        }
    }

    /**
     * Replaces the path at index with explicit trims, where negative values keep the trims D sets.
     * After D the entry at index is the new asset, whose H0 is cleared on success; a missing entry
     * at that point returns false.
     */
    public final boolean S(int index, long trimIn, long trimOut, String path, boolean adjustPosition) {
        boolean replaced = D(path, index, adjustPosition, false, trimIn, trimOut);
        HVEAsset asset = m(index);
        if (asset == null) {
            Logger2.error("replaceAssetPath index is invalid");
            return false;
        }
        if (replaced && asset instanceof com.huawei.hms.videoeditor.sdk.asset.c) {
            ((com.huawei.hms.videoeditor.sdk.asset.c) asset).H0 = false;
        }
        return replaced;
    }

    /**
     * Replaces the path at index while keeping the asset's current p and q as trims; an invalid
     * index returns false before D runs. H0 is cleared on the asset read before the swap.
     */
    public final boolean T(int index, String path, boolean adjustPosition) {
        HVEAsset asset = m(index);
        if (asset == null) {
            Logger2.error("replaceAssetPath index is invalid");
            return false;
        }
        boolean replaced = D(path, index, adjustPosition, false, asset.p, asset.q);
        if (replaced && asset instanceof com.huawei.hms.videoeditor.sdk.asset.c) {
            ((com.huawei.hms.videoeditor.sdk.asset.c) asset).H0 = false;
        }
        return replaced;
    }

    /**
     * Sets canvas as P on the d asset at index after clearing editor.b; nothing happens without an
     * editor, and a bad index only logs.
     */
    public final void U(int index, HVECanvas canvas) {
        Logger2.info(androidx.activity.h_2.f("setAssetCanvas index: ", index, " canvas: ").append(canvas.getType()).toString());
        HuaweiVideoEditor editor = B.get();
        if (editor == null) {
            return;
        }
        editor.b = false;
        HVEAsset asset = m(index);
        if (asset == null) {
            Logger2.warn("setLaneCanvas: index is inValid");
        } else if (asset instanceof d) {
            ((d) asset).P = canvas;
        }
    }

    /**
     * Stores canvas in x and clears editor.b; on the main lane each d asset whose B is false gets
     * x as P, while on other lanes x is only kept for f to apply to later inserts.
     */
    public final void V(HVECanvas canvas) {
        Logger2.info(LogUtil.newBuilder("setLaneCanvas:").append(canvas.getType()).toString());
        HuaweiVideoEditor editor = B.get();
        if (editor == null) {
            return;
        }
        editor.b = false;
        this.x = canvas;
        if (!L()) {
            Logger2.warn("setLaneCanvas: Canvas can be set only for the main lane");
        } else {
            for (HVEAsset asset : r) {
                if (asset instanceof d && !asset.B) {
                    ((d) asset).P = this.x;
                }
            }
        }
    }

    /**
     * Removes the asset at index. On the main lane every transition is unbound, later assets
     * receive v with minus the removed length, and the transitions not leaving the removed asset
     * are renumbered and rebound; other lanes only drop the entry. Both paths change r under the
     * write lock and run k and i afterwards. A missing asset returns false.
     */
    @Override
    public final boolean c(int index) {
        HVEAsset asset = m(index);
        int effectIndex = 0;
        if (asset == null) {
            Logger2.warn("removeAssetImpl index is invalid");
            return false;
        }
        com.huawei.hms.videoeditor.sdk.thread.e.b_2.a.b(new androidx.compose.ui.platform.i_2(asset, 3));
        boolean mainLane = L();
        CopyOnWriteArrayList assets = this.r;
        ReentrantReadWriteLock lock = this.v;
        if (mainLane) {
            HVEAsset removedAsset = m(index);
            if (removedAsset == null) {
                Logger2.error("doRemoveForMainLane index is invalid");
            } else {
                // Transitions whose "from" is the removed index are left out, so the removed
                // asset's outgoing transition is not rebound.
                CopyOnWriteArrayList<HVEEffect> keptEffects = new CopyOnWriteArrayList<>();
                CopyOnWriteArrayList<HVEEffect> effects = this.w;
                for (HVEEffect effect : effects) {
                    if (effect == null || effect.C("from") == index) {
                        continue;
                    }
                    keptEffects.add(effect);
                }
                long removedDuration = removedAsset.o - removedAsset.n;
                // M finds the transition leaving each asset index and K unbinds it, so each
                // TRANSITION's overlap offset is undone before later assets move.
                for (int assetIndex = 0; assetIndex < assets.size(); assetIndex++) {
                    HVEEffect effect = M(assetIndex);
                    if (effect != null) {
                        K(effect.u);
                    }
                }
                effects.clear();
                // For example, removing an asset that spans 4000..9000 passes v(-5000) to each
                // later asset.
                for (int next = index + 1; next < assets.size(); next++) {
                    HVEAsset following = m(next);
                    if (following != null) {
                        following.v(-1L * removedDuration);
                    }
                }
                lock.writeLock().lock();
                try {
                    if (index >= 0 && index < assets.size()) {
                        assets.remove(index);
                    }
                } finally {
                    lock.writeLock().unlock();
                }
                // Kept transitions whose B() is above index move down by one: with index 1
                // removed, an entry whose B() is 2 and E() is 3 gets from 1 and to 2. The
                // parameter map n is written under the effect's monitor.
                for (int kept = 0; kept < keptEffects.size(); kept++) {
                    HVEEffect effect = keptEffects.get(kept);
                    if (effect.B() > index) {
                        int newFrom = effect.B() - 1;
                        synchronized (effect) {
                            HashMap params = effect.n;
                            if (params != null) {
                                params.put("from", newFrom);
                            }
                        }
                        int newTo = effect.E() - 1;
                        synchronized (effect) {
                            HashMap params = effect.n;
                            if (params != null) {
                                params.put("to", newTo);
                            }
                        }
                    }
                }
                Q();
                k();
                i();
                // Each kept transition is recreated through u from its options z, B() and y(),
                // against the new neighbours.
                for (; effectIndex < keptEffects.size(); effectIndex++) {
                    HVEEffect effect = keptEffects.get(effectIndex);
                    if (effect != null) {
                        u(effect.z, effect.B(), effect.y());
                    }
                }
            }
            return true;
        }
        // On other lanes the later assets stay where they are and w is not touched.
        lock.writeLock().lock();
        try {
            if (index >= 0 && index < assets.size()) {
                assets.remove(index);
            }
        } finally {
            lock.writeLock().unlock();
        }
        k();
        i();
        return true;
    }

    /**
     * Trims the asset at index by trimTime, from the head (TRIM_IN) or the tail (TRIM_OUT), at the
     * speed C() for video and 1 otherwise. Transitions are unbound, the trim is tried on a copy
     * from u(), and the real asset is trimmed only when the copy succeeds and, on other lanes,
     * stays clear of both neighbours. Afterwards transitions are rebound and, for an asset whose s
     * is 0, effects on the timeline's effect lanes are fitted to the new span.
     */
    @Override
    public final boolean d(int index, long trimTime, HVELane.HVETrimType type) {
        HVEAsset asset = m(index);
        if (asset == null) {
            Logger2.error("cutAssetImpl index is invalid");
            return false;
        }
        float speed;
        if (asset.getType() == HVEAsset.HVEAssetType.VIDEO) {
            speed = asset.C();
        } else {
            speed = 1.0F;
        }
        ArrayList savedEffects = new ArrayList<>();
        for (HVEEffect effect : w) {
            savedEffects.add(effect.v());
            K(effect.u);
        }
        long oldStart = asset.n;
        long oldEnd = asset.o;
        // The trim is first tried on a copy to check it against the neighbours
        HVEAsset copy = asset.u();
        HVELane.HVETrimType trimIn = HVELane.HVETrimType.TRIM_IN;
        // A copy that refuses the trim leaves the real asset untouched and the saved transitions
        // are rebound before returning false.
        if (type == trimIn ? !copy.q(trimTime, speed) : !copy.r(trimTime, speed)) {
            Logger2.error("cutAsset failed");
            for (int effectIndex = 0; effectIndex < savedEffects.size(); effectIndex++) {
                HVEEffect effect = (HVEEffect) savedEffects.get(effectIndex);
                if (effect != null) {
                    u(effect.z, effect.B(), effect.y());
                }
            }
            return false;
        }
        // On the main lane index is advanced so the later assets, not this one, receive v(-shift),
        // where shift is the drop in o: an o of 8000 and a copy o of 6000 give shift 2000, so each
        // later asset gets v(-2000).
        if (L()) {
            long shift;
            if (type == trimIn && !L()) {
                shift = copy.n - asset.n;
            } else {
                shift = asset.o - copy.o;
            }
            if (type != trimIn || L()) {
                index++;
            }
            for (; index < r.size(); index++) {
                HVEAsset following = m(index);
                if (following != null) {
                    following.v(shift * -1L);
                }
            }
        } else {
            // On other lanes the copy must start no earlier than the previous asset's o and end no
            // later than the next asset's n; otherwise rebindTransitions restores the transitions
            // and returns false.
            if (index >= 1) {
                HVEAsset previous = m(index - 1);
                if (previous == null) {
                    return rebindTransitions(savedEffects);
                }
                if (copy.n < previous.o) {
                    return rebindTransitions(savedEffects);
                }
            }
            int nextIndex = index + 1;
            if (nextIndex <= r.size() - 1) {
                HVEAsset next = m(nextIndex);
                if (next == null || copy.o > next.n) {
                    return rebindTransitions(savedEffects);
                }
            }
        }
        if (type == HVELane.HVETrimType.TRIM_IN && !asset.q(trimTime, speed)) {
            return false;
        }
        if (type == HVELane.HVETrimType.TRIM_OUT && !asset.r(trimTime, speed)) {
            return false;
        }
        for (int effectIndex = 0; effectIndex < savedEffects.size(); effectIndex++) {
            HVEEffect effect = (HVEEffect) savedEffects.get(effectIndex);
            if (effect != null) {
                u(effect.z, effect.B(), effect.y());
            }
        }
        HVETimeLine timeLine = this.z;
        if (asset.s == 0) {
            for (HVEEffectLane lane : timeLine.w) {
                for (HVEEffect effect : lane.r) {
                    long effectStart = effect.f();
                    long effectEnd = effect.k();
                    // Only effects lying wholly inside the old span n..o of the trimmed asset are
                    // adjusted; the others are left alone.
                    if (effectStart >= oldStart && effectEnd <= oldEnd) {
                        // TRIM_OUT with old span 0..10000 and new end 7000: an effect at
                        // 6000..9000 gets a(u, 2000, TRIM_OUT), one at 3000..5000 is left as it
                        // is, and one at 8000..9000 starts past the new end and goes to b.
                        if (type == HVELane.HVETrimType.TRIM_OUT) {
                            long newEnd = asset.o;
                            if (effectStart < newEnd) {
                                if (effectEnd > newEnd) {
                                    lane.a(effect.u, effectEnd - newEnd, HVEEffect.HVEEffectTrimType.TRIM_OUT);
                                }
                                continue;
                            }
                        } else if (effectEnd - oldStart > trimTime) {
                            long newStart = asset.n;
                            if (effectStart < newStart) {
                                lane.a(effect.u, newStart - effectStart, HVEEffect.HVEEffectTrimType.TRIM_IN);
                                int laneIndex = lane.p;
                                timeLine.M(laneIndex, effect.u, laneIndex, asset.n);
                            }
                            long offset = effectStart - oldStart;
                            int effectIndex;
                            long moveTo;
                            int laneIndex;
                            if (offset < trimTime) {
                                lane.a(effect.u, trimTime - offset, HVEEffect.HVEEffectTrimType.TRIM_IN);
                                laneIndex = lane.p;
                                effectIndex = effect.u;
                                moveTo = asset.n;
                            } else {
                                laneIndex = lane.p;
                                effectIndex = effect.u;
                                moveTo = effect.f() - trimTime;
                            }
                            timeLine.M(laneIndex, effectIndex, laneIndex, moveTo);
                            continue;
                        }
                        lane.b(effect.u);
                    }
                }
            }
            timeLine.O();
        }
        return true;
    }

    /**
     * Rebinds each saved transition through u and returns false, so each overlap check in d can
     * leave with a single return.
     */
    private boolean rebindTransitions(ArrayList savedEffects) {
        for (int effectIndex = 0; effectIndex < savedEffects.size(); effectIndex++) {
            HVEEffect effect = (HVEEffect) savedEffects.get(effectIndex);
            if (effect != null) {
                u(effect.z, effect.B(), effect.y());
            }
        }
        return false;
    }

    /**
     * Inserts asset with the given duration at startTime. On other lanes the asset keeps startTime
     * and goes to the position a gives, unless e refuses it. On the main lane the index comes from
     * the asset containing startTime, later assets have n and o raised by duration, a transition
     * leaving the previous asset is unbound and rebound, and transitions at or after the index are
     * renumbered. A negative duration returns false and a negative startTime becomes 0.
     */
    @Override
    public final boolean f(HVEAsset asset, long startTime, long duration) {
        if (duration < 0L) {
            Logger2.error("insertVideoAssetImpl invalid param");
            return false;
        }
        if (asset instanceof com.huawei.hms.videoeditor.sdk.asset.c) {
            ((com.huawei.hms.videoeditor.sdk.asset.c) asset).z0 = A;
        }
        if (asset instanceof HVEImageAsset) {
            ((HVEImageAsset) asset).z0 = A;
        }
        if (startTime < 0L) {
            Logger2.warn("insertVideoAssetImpl invalid startTime");
            startTime = 0L;
        }
        boolean mainLane = L();
        CopyOnWriteArrayList assets = this.r;
        ReentrantReadWriteLock lock = this.v;
        if (!mainLane) {
            // A true result from e refuses the insert and is logged as an overlap.
            if (!e(startTime, duration)) {
                asset.x(startTime);
                asset.w(startTime + duration);
                asset.x = t;
                asset.s = q;
                HVECanvas canvas = this.x;
                if (canvas != null) {
                    ((d) asset).P = canvas;
                }
                int position = a(asset, asset.n);
                lock.writeLock().lock();
                try {
                    if (position < 0 || position > assets.size()) {
                        Logger2.error("insertAssetAtOtherLane invalid index");
                        return false;
                    }
                    assets.add(position, asset);
                } finally {
                    lock.writeLock().unlock();
                }
                k();
                i();
                return true;
            }
            Logger2.error("insertImageAssetImpl isAssetOverlap failed");
            return false;
        }
        int insertIndex;
        // A startTime above 0 goes after the first asset with n < startTime <= o: with assets at
        // 0..4000 and 4000..9000, 4000 gives index 1 and 4500 gives index 2; no match appends, and
        // 0 inserts at the head.
        if (startTime > 0L) {
            insertIndex = -1;
            for (int assetIndex = 0; assetIndex < assets.size(); assetIndex++) {
                HVEAsset existing = (HVEAsset) assets.get(assetIndex);
                if (startTime > existing.n && startTime <= existing.o) {
                    insertIndex = existing.r + 1;
                    break;
                }
            }
            if (insertIndex == -1) {
                insertIndex = assets.size();
            }
        } else {
            insertIndex = 0;
        }
        lock.readLock().lock();
        try {
            // The range check and the end-of-list adjustment read r under the read lock, so a
            // writer cannot change its size between them.
            if (insertIndex > assets.size() || insertIndex < 0) {
                Logger2.error("insertAsset invalid parameter,index: " + insertIndex + ",asset:" + asset);
                return false;
            }
            // An insert at the end goes before a last asset whose B is set, with startTime pulled
            // back by that asset's length: a last asset at 9000..12000 and a startTime of 12000
            // give index size - 1 and startTime 9000.
            if (insertIndex == assets.size() && assets.size() >= 1 && ((HVEAsset) assets.get(assets.size() - 1)).B) {
                insertIndex--;
                HVEAsset last = (HVEAsset) assets.get(assets.size() - 1);
                startTime -= last.o - last.n;
            }
        } finally {
            lock.readLock().unlock();
        }
        int previousIndex = insertIndex - 1;
        // A transition leaving the previous asset is unbound first, and the new asset then starts
        // at the previous asset's o as read after K; it is rebound once the insert is done.
        HVEEffect transition = M(previousIndex);
        if (transition != null) {
            K(transition.u);
            HVEAsset previous = m(previousIndex);
            if (previous == null) {
                return false;
            }
            startTime = previous.o;
        }
        // Later assets get n and o raised by duration through x and w, so a duration of 3000 turns
        // 4000..9000 into 7000..12000.
        for (int next = insertIndex; next < assets.size(); next++) {
            HVEAsset following = m(next);
            if (following != null) {
                following.x(following.n + duration);
                following.w(following.o + duration);
            }
        }
        asset.x(startTime);
        asset.w(startTime + duration);
        asset.s = q;
        asset.x = t;
        HVECanvas canvas = this.x;
        if (canvas != null && !asset.B) {
            ((d) asset).P = canvas;
        }
        lock.writeLock().lock();
        try {
            // The index is checked again under the write lock right before the add.
            if (insertIndex < 0 || insertIndex > assets.size()) {
                Logger2.error("insertAssetAtMainLane invalid index");
                return false;
            }
            assets.add(insertIndex, asset);
        } finally {
            lock.writeLock().unlock();
        }
        i();
        // Transitions at or after insertIndex shift from and to up by one; TRANSITION_NORMAL
        // entries are re-centred on their boundary with half their length on each side, and other
        // types end at the from asset's o, spanning y() before it.
        for (HVEEffect effect : w) {
            int fromIndex = effect.B();
            long effectDuration = effect.y();
            if (fromIndex >= insertIndex) {
                int toIndex = effect.E();
                fromIndex++;
                int newTo = toIndex + 1;
                synchronized (effect) {
                    HashMap params = effect.n;
                    if (params != null) {
                        params.put("to", newTo);
                    }
                }
                synchronized (effect) {
                    HashMap params = effect.n;
                    if (params != null) {
                        params.put("from", fromIndex);
                    }
                }
                HVEAsset fromAsset = m(fromIndex);
                if (effect.t == HVEEffect.HVEEffectType.TRANSITION_NORMAL) {
                    long half = effectDuration / 2L;
                    effect.j(m(effect.B()).o - half);
                    effect.r(m(effect.E()).n + half);
                    effect.J(effectDuration);
                    continue;
                }
                effect.j(fromAsset.o - effect.y());
                effect.r(fromAsset.o);
            }
        }
        k();
        i();
        // The transition unbound above is rebound from previousIndex to the new asset with its old
        // options and length.
        if (transition != null) {
            u(transition.z, previousIndex, transition.y());
        }
        return true;
    }

    /**
     * The lane's o becomes the latest asset end. An empty lane gives o = n, and the listener is
     * told either way.
     */
    @Override
    public final void k() {
        long maxEnd = n;
        for (HVEAsset asset : r) {
            long end = asset.o;
            if (end > maxEnd) {
                maxEnd = end;
            }
        }
        this.o = maxEnd;
        // The listener s is notified only after o is stored, so it reads the new value.
        LaneCallback listener = this.s;
        if (listener != null) {
            listener.onUpdate();
        }
    }

    /**
     * Splits the asset at index at splitTime, counted from its n, into itself and a copy inserted
     * right after it. Transitions are unbound, the asset is reset to speed 1, its source span is
     * cut at the split point, each part gets its speed or curve back, and transitions from the
     * asset onward are shifted up by one before rebinding. Returns false for a missing asset, a
     * missing or empty file, or a failed insert.
     */
    @Override
    public final boolean q(int index, long splitTime) {
        Pattern pattern = Logger2.LOG_PATTERN;
        d asset = (d) m(index);
        if (asset == null) {
            LogUtil.logMessage("splitAsset invalid param: ", index);
            return false;
        }
        String path = asset.u;
        boolean fileExists;
        // The split needs an existing, non-empty regular file at the asset's path; an empty path
        // or an exception while checking counts as missing.
        if (!TextUtils.isEmpty(path)) {
            try {
                File file = new File(path);
                fileExists = file.exists() && file.isFile() && file.length() > 0L;
            } catch (Exception ex) {
                Logger2.errorWithCause("isFileExists:", ex);
                fileExists = false;
            }
        } else {
            fileExists = false;
        }
        if (!fileExists) {
            Logger2.error("splitAsset invalid path");
            return false;
        }
        long start = asset.n;
        long end = asset.o;
        boolean isVideo = asset instanceof com.huawei.hms.videoeditor.sdk.asset.c;
        boolean hasCurve = isVideo && ((com.huawei.hms.videoeditor.sdk.asset.c) asset).o1();
        float speed;
        if (isVideo) {
            speed = ((com.huawei.hms.videoeditor.sdk.asset.c) asset).H1(splitTime);
        } else {
            speed = 1.0F;
        }
        List speedPoints;
        if (hasCurve) {
            speedPoints = ((com.huawei.hms.videoeditor.sdk.asset.c) asset).D1();
        } else {
            speedPoints = null;
        }
        String curveName;
        if (hasCurve) {
            curveName = ((com.huawei.hms.videoeditor.sdk.asset.c) asset).L0;
        } else {
            curveName = "";
        }
        // A constant speed maps the split to source time by multiplying: a splitTime of 2000 at
        // speed 2 puts 4000 source ms in the first part. With a curve, t(n + splitTime, 1.0F)
        // gives the source time, the first part's length excludes p, and the speed is read again
        // at that source offset.
        boolean constantSpeed = speedPoints == null || speedPoints.isEmpty();
        long sourceTime;
        if (constantSpeed) {
            sourceTime = (long) (splitTime * speed);
        } else {
            sourceTime = asset.t(asset.n + splitTime, 1.0F);
        }
        long firstDuration;
        if (constantSpeed) {
            firstDuration = sourceTime;
        } else {
            firstDuration = sourceTime - asset.p;
        }
        if (!constantSpeed) {
            speed = ((com.huawei.hms.videoeditor.sdk.asset.c) asset).H1(sourceTime - asset.p);
        }
        ArrayList savedEffects = new ArrayList<>();
        for (HVEEffect effect : w) {
            savedEffects.add(effect.v());
            K(effect.u);
        }
        // H(1.0F) makes the length equal to the source span, so timeline and source times match
        // while cutting: t 10000 with p and q at 0 gives span 0..10000, a first part of 4000
        // becomes 0..4000 with q 6000, and the copy becomes 4000..10000 with p 4000 and q 0.
        H(1.0F, asset.r);
        long oldEnd = asset.o;
        long oldStart = asset.n;
        long duration = oldEnd - oldStart;
        long trimIn = asset.p;
        long trimOut = asset.q;
        HVEAsset second = asset.u();
        asset.w(oldStart + firstDuration);
        asset.z(trimIn);
        asset.q = duration - firstDuration + trimOut;
        long newTrimIn = asset.p;
        asset.N(asset.o - asset.n + newTrimIn);
        second.x(asset.o);
        second.w(oldEnd);
        second.z(trimIn + firstDuration);
        second.q = trimOut;
        PathInterpolator interpolator = CurveUtils.easeInOutInterpolator;
        // The speed curve is split into one curve for each part
        ArrayList parts = new ArrayList<>();
        ArrayList firstPoints = new ArrayList<>();
        ArrayList secondPoints = new ArrayList<>();
        // Each curve point at offset * duration goes to the part it falls in, rescaled to that
        // part's length: with duration 10000 and a first part of 4000, offset 0.5 lands at 5000
        // and becomes (5000 - 4000) / 6000, about 0.17, in the second part. A point exactly at the
        // split ends the first curve and starts the second; otherwise both curves get a point at
        // the split speed.
        if (speedPoints != null && !speedPoints.isEmpty()) {
            boolean splitBetweenPoints = true;
            for (Scale point : (List<Scale>) speedPoints) {
                long pointTime = (long) (point.offset * duration);
                float pointSpeed = point.scale;
                if (pointTime < firstDuration) {
                    long firstLength = asset.o - asset.n;
                    float position = firstLength != 0L ? (float) pointTime / firstLength : 0.0F;
                    firstPoints.add(new Scale(position, pointSpeed));
                } else if (pointTime > firstDuration) {
                    long secondLength = second.o - second.n;
                    float position = secondLength != 0L ? (float) (pointTime - firstDuration) / secondLength : 0.0F;
                    secondPoints.add(new Scale(position, pointSpeed));
                } else {
                    firstPoints.add(new Scale(1.0F, pointSpeed));
                    secondPoints.add(0, new Scale(0.0F, pointSpeed));
                    splitBetweenPoints = false;
                }
            }
            if (splitBetweenPoints) {
                firstPoints.add(new Scale(1.0F, speed));
                secondPoints.add(0, new Scale(0.0F, speed));
            }
        }
        parts.add(firstPoints);
        parts.add(secondPoints);
        List firstCurve = (List) parts.get(0);
        List secondCurve = (List) parts.get(1);
        // A TrimAware copy receives its new head trim p through updateTrimIn.
        if (second instanceof TrimAware) {
            ((TrimAware) second).updateTrimIn(second.p);
        }
        ReentrantReadWriteLock lock = this.v;
        CopyOnWriteArrayList assets = this.r;
        lock.writeLock().lock();
        try {
            // The copy goes right after the asset, under the write lock; an out-of-range position
            // returns false before anything is added.
            int insertIndex = asset.r + 1;
            if (insertIndex < 0 || insertIndex > assets.size()) {
                Logger2.error("splitAssetImpl invalid index");
                return false;
            }
            assets.add(insertIndex, second);
        } finally {
            lock.writeLock().unlock();
        }
        // Saved transitions leaving the split asset or a later one shift from and to up by one,
        // since the copy now takes the next index.
        for (int effectIndex = 0; effectIndex < savedEffects.size(); effectIndex++) {
            HVEEffect effect = (HVEEffect) savedEffects.get(effectIndex);
            if (effect != null && effect.C("from") >= asset.r) {
                effect.L(effect.C("from") + 1, "from");
                effect.L(effect.C("to") + 1, "to");
            }
        }
        // Speed is reapplied part by part; the copy is moved to start at the first part's new o
        // before its own speed is set, keeping its length.
        if (constantSpeed) {
            H(speed, asset.r);
        } else {
            C(asset.r, curveName, firstCurve);
        }
        // Both parts are read back from r; a missing entry at either index logs an error and
        // returns false.
        HVEAsset first = m(asset.r);
        HVEAsset next = m(asset.r + 1);
        if (first == null || next == null) {
            Logger2.error("splitAssetImpl error");
            return false;
        }
        long nextDuration = next.o - next.n;
        next.x(first.o);
        next.w(first.o + nextDuration);
        if (constantSpeed) {
            H(speed, asset.r + 1);
        } else {
            C(asset.r + 1, curveName, secondCurve);
        }
        if (asset.H() && !asset.G()) {
            asset.L();
            second.k(start, end);
        }
        if (asset.G() && !asset.H()) {
            second.K();
            asset.k(start, end);
        }
        if (asset.G() && asset.H()) {
            asset.L();
            second.K();
            asset.k(start, end);
            second.k(start, end);
        }
        for (int effectIndex = 0; effectIndex < savedEffects.size(); effectIndex++) {
            HVEEffect effect = (HVEEffect) savedEffects.get(effectIndex);
            if (effect != null) {
                u(effect.z, effect.B(), effect.y());
            }
        }
        k();
        i();
        return true;
    }

    /**
     * Inserts an image with its current length o - n at startTime through f, running P on success
     * and returning null otherwise.
     */
    public final HVEImageAsset r(HVEImageAsset asset, long startTime) {
        if (f(asset, startTime, asset.o - asset.n)) {
            P();
            return asset;
        }
        return null;
    }

    /**
     * Loading goes through B, which appends to whatever r and w already hold.
     */
    @Override
    public final void s(LaneData laneData) {
        B(laneData);
    }

    /**
     * Video counterpart of r that also rejects a negative startTime, which f on its own would
     * clamp to 0.
     */
    public final com.huawei.hms.videoeditor.sdk.asset.c t(com.huawei.hms.videoeditor.sdk.asset.c videoAsset, long startTime) {
        if (startTime < 0L) {
            Logger2.error("appendVideoAsset invalid");
            return null;
        }
        if (f(videoAsset, startTime, videoAsset.o - videoAsset.n)) {
            P();
            return videoAsset;
        }
        return null;
    }

    /**
     * Binds a transition built from options between the asset at fromIndex and the next one,
     * replacing any transition already leaving fromIndex, and returns it; returns null when either
     * asset is missing or the effect cannot be built. duration is capped at half of the shorter
     * asset and at 4000 ms: assets at 0..3000 and 3000..10000 cap it at 1500. K and u lock the
     * same lane, so the nested K call re-enters the monitor.
     */
    public final synchronized HVEEffect u(HVEEffect.a_2 options, int fromIndex, long duration) {
        Logger2.info("bindTransitionEffect:  from: " + fromIndex);
        HVEAsset fromAsset = m(fromIndex);
        int toIndex = fromIndex + 1;
        HVEAsset toAsset = m(toIndex);
        if (fromAsset != null && toAsset != null) {
            long maxDuration = Math.min(Math.min(fromAsset.o - fromAsset.n, toAsset.o - toAsset.n) / 2L, 4000L);
            if (duration > maxDuration) {
                duration = maxDuration;
            }
            for (int effectIndex = 0; effectIndex < w.size(); effectIndex++) {
                HVEEffect existing = w.get(effectIndex);
                if (existing != null && existing.C("from") == fromIndex) {
                    K(effectIndex);
                    break;
                }
            }
            HVEEffect effect = EditorUtils.createEffect(B, options);
            if (effect == null) {
                Logger2.error("bindTransitionEffect can't crate effect");
                return null;
            }
            effect.L(fromIndex, "from");
            effect.L(toIndex, "to");
            // A TRANSITION overlaps its neighbours: it covers the last duration of the from asset,
            // and each later asset receives v(-duration) while the first transition leaving it
            // gets j and r pulled back by duration; K reverses this.
            if (effect.t == HVEEffect.HVEEffectType.TRANSITION) {
                effect.j(fromAsset.o - duration);
                effect.r(fromAsset.o);
                effect.J(duration);
                // Overlapping transitions pull the following assets forward
                for (; toIndex < r.size(); toIndex++) {
                    HVEAsset following = m(toIndex);
                    if (following != null) {
                        following.v(-1L * duration);
                        for (HVEEffect other : w) {
                            if (other == null || other.C("from") != following.r) {
                                continue;
                            }
                            other.j(other.f() - duration);
                            other.r(other.k() - duration);
                            break;
                        }
                    }
                }
            }
            // TRANSITION_NORMAL is centred on the boundary: duration 1000 between a from asset
            // ending at 3000 and a to asset starting at 3000 spans 2500..3500, and no asset moves.
            if (effect.t == HVEEffect.HVEEffectType.TRANSITION_NORMAL) {
                long half = duration / 2L;
                effect.j(fromAsset.o - half);
                effect.r(toAsset.n + half);
                effect.J(duration);
            }
            w.add(effect);
            Q();
            k();
            return effect;
        }
        Logger2.error("bindTransitionEffect can't find fromAsset or toAsset");
        return null;
    }

    /**
     * Toggles the VIDEO asset at index between its file and a reversed copy, reporting through
     * callback. A reversed asset goes back to its I0 path; otherwise a reversed file under the
     * cache directory is reused when present, or made by a ReverseVideoTask. A missing or
     * non-VIDEO asset calls b(), while an editor that is gone returns without calling back.
     */
    public final void v(int index, EditPreviewViewModel$c callback) throws IOException {
        HVEAsset asset = m(index);
        if (asset == null) {
            callback.b();
            return;
        }
        if (asset.getType() != HVEAsset.HVEAssetType.VIDEO) {
            callback.b();
            return;
        }
        HuaweiVideoEditor editor = B.get();
        if (editor == null) {
            return;
        }
        com.huawei.hms.videoeditor.sdk.asset.c videoAsset = (com.huawei.hms.videoeditor.sdk.asset.c) asset;
        boolean reversed = videoAsset.G0;
        if (reversed) {
            // An already reversed asset goes back to its original file
            if (D(videoAsset.I0, index, videoAsset.M0() != null, true, asset.q, asset.p)) {
                editor.A(this.z.s);
                callback.a();
                // G0 and I0 are set on the entry now at index, because D put a new asset there; a
                // failed swap returns without any callback.
                HVEAsset replaced = m(index);
                if (replaced instanceof com.huawei.hms.videoeditor.sdk.asset.c) {
                    com.huawei.hms.videoeditor.sdk.asset.c replacedVideo = (com.huawei.hms.videoeditor.sdk.asset.c) replaced;
                    replacedVideo.G0 = false;
                    replacedVideo.I0 = "";
                }
            }
            return;
        }
        // originalPath is read before any swap so that the reversed asset can keep it in I0.
        String originalPath = asset.u;
        String cacheDir = AppContextHolder.appContext.getCacheDir().getCanonicalPath();
        String separator = File.separator;
        PathConfig.init();
        // The reversed path joins the canonical cache directory, PathConfig's root path, "reverse"
        // and FileUtils.getFileKey of the source file, with an .mp4 suffix.
        String reversePath = cacheDir + separator + PathConfig.getRootPath() + "reverse" + separator
                + FileUtils.getFileKey(new File(asset.u), true) + ".mp4";
        // A cached file in which no "video/" track is found is deleted, and so is one whose
        // opening throws, so only a readable file can be reused below.
        try {
            MediaExtractorApi extractor = MediaExtractorFactory.createExtractor(reversePath);
            extractor.setDataSource(reversePath);
            if (com.huawei.hms.videoeditor.sdk.util.a_2.c(extractor, "video/", false) == null) {
                new File(reversePath).delete();
            }
        } catch (IOException ex) {
            LogUtil.newBuilder("exits reverse delete :").append(new File(reversePath).delete());
        }
        boolean exists = androidx.compose.animation.b_2.f(reversePath);
        HVECut cut = videoAsset.M0();
        // A reversed file that is still present is used at once: the asset is swapped with its
        // trims exchanged, its replacement gets G0 true and the original path in I0, and c() is
        // called; a failed swap calls b().
        if (exists) {
            if (D(reversePath, index, cut != null, true, asset.q, asset.p)) {
                editor.A(this.z.s);
                HVEAsset replaced = m(index);
                if (replaced instanceof com.huawei.hms.videoeditor.sdk.asset.c) {
                    com.huawei.hms.videoeditor.sdk.asset.c replacedVideo = (com.huawei.hms.videoeditor.sdk.asset.c) replaced;
                    replacedVideo.G0 = true;
                    replacedVideo.I0 = originalPath;
                }
                callback.c();
            } else {
                callback.b();
            }
            return;
        }
        // The reverse task runs on a background thread named "reverse" and is kept in C.
        // ReverseProgressCallback receives the index and trims read now.
        boolean hasCut = cut != null;
        long trimOut = asset.q;
        long trimIn = asset.p;
        ReverseVideoTask reverseTask = new ReverseVideoTask(originalPath, reversePath);
        C = reverseTask;
        reverseTask.callback = new ReverseProgressCallback(this, callback, reversePath, index, hasCut, trimOut, trimIn, originalPath);
        com.huawei.hms.videoeditor.sdk.thread.e.b_2.a.a(new androidx.core.app.a_2(reverseTask, 2), "reverse");
    }

    /**
     * Draws the assets that b returns for time into target. With one asset it draws it, then
     * applies the last TRANSITION_NORMAL in w whose f() <= time < k(), if that entry is both a
     * GlEffect and a TransitionRenderer. With two it draws both, takes their textures from G1 or
     * D1, and blends them through the transition leaving the first. Any other count draws nothing.
     * The method locks the same monitor as u and K, so they cannot change w mid-frame.
     */
    public final synchronized void w(long time, List<HVEEffect> effects, RenderTarget target) {
        ArrayList visibleAssets = b(r, time, time);
        if (visibleAssets.isEmpty()) {
            return;
        }
        int textureId = target.textureId;
        int size = visibleAssets.size();
        int secondTexture = 0;
        if (size == 1) {
            HVEAsset asset = (HVEAsset) visibleAssets.get(0);
            if (asset instanceof d) {
                ((d) asset).c0(time, effects, target);
                HVEEffect active = null;
                // There is no break: when several TRANSITION_NORMAL entries cover time, the one
                // latest in w is used.
                for (HVEEffect effect : w) {
                    if (effect.t == HVEEffect.HVEEffectType.TRANSITION_NORMAL && time >= effect.f() && time < effect.k()) {
                        active = effect;
                    }
                }
                if (active != null) {
                    int currentTexture = target.textureId;
                    if (active instanceof GlEffect && active instanceof TransitionRenderer) {
                        TransitionRenderer renderer = (TransitionRenderer) active;
                        target.bind(currentTexture, target.getWidth(), target.getHeight());
                        try {
                            renderer.render(time, target);
                        } catch (RuntimeException ex) {
                            LogUtil.logException(ex, "onDrawFrame failed :");
                        }
                    }
                }
            }
        }
        if (visibleAssets.size() == 2) {
            HVEAsset first = (HVEAsset) visibleAssets.get(0);
            int firstTexture;
            if (first instanceof d) {
                ((d) first).c0(time, effects, target);
                int videoTexture = first instanceof com.huawei.hms.videoeditor.sdk.asset.c
                        ? ((com.huawei.hms.videoeditor.sdk.asset.c) first).G1(textureId) : 0;
                firstTexture = first instanceof HVEImageAsset ? ((HVEImageAsset) first).D1(textureId) : videoTexture;
            } else {
                firstTexture = 0;
            }
            HVEAsset second = (HVEAsset) visibleAssets.get(1);
            if (second instanceof d) {
                ((d) second).c0(time, effects, target);
                if (second instanceof com.huawei.hms.videoeditor.sdk.asset.c) {
                    secondTexture = ((com.huawei.hms.videoeditor.sdk.asset.c) second).G1(textureId);
                }
                if (second instanceof HVEImageAsset) {
                    secondTexture = ((HVEImageAsset) second).D1(textureId);
                }
            }
            // The assets are fetched again before blending, and more than one must still be
            // present.
            ArrayList currentAssets = b(r, time, time);
            String message;
            if (!currentAssets.isEmpty() && currentAssets.size() != 1) {
                if (w.isEmpty()) {
                    message = "onDrawFrame TransitionEffects is empty";
                } else {
                    HVEEffect effect = M(first.r);
                    if (effect == null) {
                        Logger2.error("There can be only one transition effect at a time.");
                        return;
                    }
                    int currentTexture = target.textureId;
                    // A transition that is not a GlEffect is used as a TextureEffect and given
                    // both textures directly; a TransitionRenderer gets them as its from and to
                    // textures and renders into target bound to the current texture, logging a
                    // RuntimeException instead of passing it on.
                    if (!(effect instanceof GlEffect)) {
                        TextureEffect textureEffect = (TextureEffect) effect;
                        textureEffect.setTextures(firstTexture, secondTexture);
                        textureEffect.draw(time, target);
                        return;
                    }
                    if (effect instanceof TransitionRenderer) {
                        TransitionRenderer renderer = (TransitionRenderer) effect;
                        renderer.fromTexture = firstTexture;
                        renderer.toTexture = secondTexture;
                        renderer.setTexture(firstTexture, "from");
                        renderer.setTexture(secondTexture, "to");
                        target.bind(currentTexture, target.getWidth(), target.getHeight());
                        try {
                            renderer.render(time, target);
                            return;
                        } catch (RuntimeException ex) {
                            LogUtil.logException(ex, "onDrawFrame failed :");
                            return;
                        }
                    }
                    message = "onDrawTransitionFrame effect is not TransitionEffect";
                }
            } else {
                message = "onDrawTransitionFrame assets is invalid";
            }
            Logger2.warn(message);
        }
    }

    /**
     * Seeks the assets that b returns for time. Each d with J set first gets m0(y, L()); then a
     * single asset is seeked through z, two are seeked in list order, and three or more are
     * returned without seeking.
     */
    public final void x(long time, boolean accurateSeek, List<HVEEffect> effects) {
        ArrayList visibleAssets = b(r, time, time);
        if (visibleAssets.isEmpty()) {
            return;
        }
        for (HVEAsset asset : (ArrayList<HVEAsset>) visibleAssets) {
            if (!(asset instanceof d)) {
                continue;
            }
            d visibleAsset = (d) asset;
            if (!visibleAsset.J) {
                continue;
            }
            visibleAsset.m0(y, L());
        }
        Object lastAsset;
        if (visibleAssets.size() == 1) {
            lastAsset = visibleAssets.get(0);
        } else {
            if (visibleAssets.size() != 2) {
                return;
            }
            z((HVEAsset) visibleAssets.get(0), time, accurateSeek, effects);
            lastAsset = visibleAssets.get(1);
        }
        z((HVEAsset) lastAsset, time, accurateSeek, effects);
    }
}
