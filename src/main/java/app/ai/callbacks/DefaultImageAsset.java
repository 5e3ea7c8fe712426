/*
 * An image asset that keeps an optional AssetData snapshot, primalDataAsset, and carries it
 * through draft conversion and copying. The two draft-conversion overrides, h and x1_3, share one
 * body. They start from a new AssetData built from the snapshot, or an empty one, let the
 * superclass E0 fill it, and then restore four fields from the snapshot. The two copy overrides,
 * y1_3 and u, also share one body: they build a new instance and pass on the delegate, z0 and the
 * snapshot.
 */
package app.ai.callbacks;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset;

import java.lang.ref.WeakReference;

import draft.AssetData;
import draft.DraftExtraData;
import app.util3.Logger2;
public final class DefaultImageAsset extends HVEImageAsset {
    public AssetData primalDataAsset;

    public DefaultImageAsset(String assetId, WeakReference weakEditor) {
        super(assetId, weakEditor);
    }

    public DefaultImageAsset(WeakReference<HuaweiVideoEditor> weakEditor, String assetId, long duration, int w, int h) {
        super(weakEditor, assetId, duration, w, h);
    }

    /**
     * Before the superclass loads the draft, this replaces the data's extra data with a new
     * DraftExtraData and sets its editorTag from HuaweiVideoEditor.N.
     */
    @Override
    public final void G0(AssetData data) {
        Logger2.logDebug("loadFromDraft");
        data.extraData = new DraftExtraData();
        data.editorTag = HuaweiVideoEditor.N;
        super.G0(data);
    }

    @Override
    public final Object h() {
        Logger2.logDebug("convertToDraft primalDataAsset is null:" + (this.primalDataAsset == null));
        AssetData assetData = this.primalDataAsset != null ? new AssetData(this.primalDataAsset) : new AssetData();
        super.E0(assetData);
        // These assignments run after E0, so the four fields come from the snapshot even if E0 set
        // them; without a snapshot they keep whatever E0 wrote.
        if (this.primalDataAsset != null) {
            assetData.editorTag = this.primalDataAsset.editorTag;
            assetData.primalSource = this.primalDataAsset.primalSource;
            assetData.primalState = this.primalDataAsset.primalState;
            assetData.extraData = this.primalDataAsset.extraData;
        }
        return assetData;
    }

    @Override
    public final AssetData x1_3() {
        Logger2.logDebug("convertToDraft primalDataAsset is null:" + (this.primalDataAsset == null));
        AssetData assetData = this.primalDataAsset != null ? new AssetData(this.primalDataAsset) : new AssetData();
        super.E0(assetData);
        if (this.primalDataAsset != null) {
            assetData.editorTag = this.primalDataAsset.editorTag;
            assetData.primalSource = this.primalDataAsset.primalSource;
            assetData.primalState = this.primalDataAsset.primalState;
            assetData.extraData = this.primalDataAsset.extraData;
        }
        return assetData;
    }

    @Override
    public final com.huawei.hms.videoeditor.sdk.asset.d y1_3() {
        Logger2.logDebug("copy asset ");
        // Per the five-argument constructor, D is the editor reference, u the id, o minus n the
        // duration, and G and H the width and height.
        DefaultImageAsset imageAsset = new DefaultImageAsset(D, u, o - n, G, H);
        D0(imageAsset);
        Object delegate = M0();
        // The int constructor leaves the delegate unset, so the holder gets this asset's M0 result
        // instead of a new SegmentationParams.
        DelegateHolder config = new DelegateHolder(0);
        config.delegate = delegate;
        imageAsset.Q = config;
        imageAsset.z0 = this.z0;
        if (this.primalDataAsset != null) {
            // The copy gets a new AssetData built from the snapshot rather than the same
            // reference.
            imageAsset.primalDataAsset = new AssetData(this.primalDataAsset);
        }
        return imageAsset;
    }

    @Override
    public final HVEAsset u() {
        Logger2.logDebug("copy asset ");
        DefaultImageAsset imageAsset = new DefaultImageAsset(D, u, o - n, G, H);
        D0(imageAsset);
        Object delegate = M0();
        DelegateHolder config = new DelegateHolder(0);
        config.delegate = delegate;
        imageAsset.Q = config;
        imageAsset.z0 = this.z0;
        if (this.primalDataAsset != null) {
            imageAsset.primalDataAsset = new AssetData(this.primalDataAsset);
        }
        return imageAsset;
    }
}
