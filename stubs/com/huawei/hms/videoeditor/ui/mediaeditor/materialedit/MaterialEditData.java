// Stand-in for the video-editing UI kit's edited-material record
// (com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.MaterialEditData, not served by any registry): the asset
// the editing frame is drawn around and what kind it is.
package com.huawei.hms.videoeditor.ui.mediaeditor.materialedit;

import com.huawei.hms.videoeditor.sdk.asset.d;

public class MaterialEditData {
    public enum MaterialType {
        MAIN_LANE, PIP_LANE, STICKER, WORD
    }

    public final d asset;
    public final MaterialType type;

    public MaterialEditData(d asset, MaterialType type) {
        this.asset = asset;
        this.type = type;
    }
}
