// Stand-in for the video-editor SDK's GL/EGL error (com.huawei.hms.videoeditor.sdk.p.da_2), thrown by the render code.
package com.huawei.hms.videoeditor.sdk.p;

public class da_2 extends RuntimeException {
    public da_2(String message) {
        super(message);
    }
}
