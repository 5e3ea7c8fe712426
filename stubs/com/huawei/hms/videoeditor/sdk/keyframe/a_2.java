// Stand-in for the video-editor SDK's key-frame holder (com.huawei.hms.videoeditor.sdk.keyframe.a_2), named by the key-frame listener's edit event.
package com.huawei.hms.videoeditor.sdk.keyframe;

public class a_2 {
}
