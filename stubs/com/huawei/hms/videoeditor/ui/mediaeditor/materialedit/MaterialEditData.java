// Stand-in for the video-editing UI kit's material-edit selection
// (com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.MaterialEditData, not served by any registry):
// the asset chosen for editing on the preview and what kind of material it is.
package com.huawei.hms.videoeditor.ui.mediaeditor.materialedit;

import com.huawei.hms.videoeditor.sdk.asset.d;

public class MaterialEditData {
    public enum MaterialType {
        WORD
    }

    public final d asset;
    public final MaterialType type;

    public MaterialEditData(d asset, MaterialType type) {
        this.asset = asset;
        this.type = type;
    }
}
