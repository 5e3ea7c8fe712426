// Stand-in for the video-editor SDK's canvas (background) bean, com.huawei.hms.videoeditor.sdk.bean.HVECanvas: its kinds.
package com.huawei.hms.videoeditor.sdk.bean;

public class HVECanvas {
    public enum Type {
        COLOR, IMAGE, STYLE
    }

    /** The canvas's kind. */
    public Type type = Type.COLOR;

    public Type getType() {
        return type;
    }
}
