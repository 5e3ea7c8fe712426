// Stand-in for the video-editing SDK's export part listener (com.huawei.hms.videoeditor.sdk.b_2.d, not served
// by any registry): the recorder of one part reports to it; a is the export's progress (b_3), b this part's
// index in it; a(code, message) keeps how the part ended (1 cancelled, 2 failed): the first end reported.
package com.huawei.hms.videoeditor.sdk.b_2;

import app.render3.ExportRecorder;

public class d implements ExportRecorder.ExportListener {
    public b_3 a;
    public int b;
    public volatile int code;
    public volatile String message;

    public synchronized void a(int code, String message) {
        if (this.code == 0) {
            this.code = code;
            this.message = message;
        }
    }
}
