// Stand-in for the video-editing SDK's seek callback (com.huawei.hms.videoeditor.sdk.p.Z, not served by
// any registry): handed to HVETimeLine.d when the export seeks; the engine is not rebuilt.
package com.huawei.hms.videoeditor.sdk.p;

public class Z {
}
