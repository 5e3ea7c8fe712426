// Stand-in for the video-editing SDK's text asset (com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset, not
// served by any registry): the project only tells it apart from other assets; the engine is not rebuilt.
package com.huawei.hms.videoeditor.sdk.asset;

public abstract class HVEWordAsset extends d {
}
