// Stands in for the video-editor SDK's request-aborted exception
// (com.huawei.hms.videoeditor.common.network.http.ability.component.exception, obfuscated name a).
package com.huawei.hms.videoeditor.common.network.http.ability.component.exception;

public class a_2 extends RuntimeException {
    public a_2() {
        super("request aborted");
    }
}
