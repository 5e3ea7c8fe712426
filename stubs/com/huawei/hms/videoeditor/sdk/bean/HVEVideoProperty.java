// Stand-in for the video-editing SDK's export video settings (com.huawei.hms.videoeditor.sdk.bean.HVEVideoProperty,
// not served by any registry): the encode type and the frame rate (c) the recorder and progress read.
package com.huawei.hms.videoeditor.sdk.bean;

public class HVEVideoProperty {
    public enum EncodeType {
        ENCODE_H_264, ENCODE_H_265
    }

    /** Frames per second. */
    public int c;
}
