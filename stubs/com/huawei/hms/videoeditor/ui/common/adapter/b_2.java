// Stand-in for the video-editing UI kit's object list thumbnail loader
// (com.huawei.hms.videoeditor.ui.common.adapter.b_2, an R8-named class, not served by any registry): b the
// list whose row gets a thumbnail (listeners.BitmapLoadRunnable draws it on the list's activity).
package com.huawei.hms.videoeditor.ui.common.adapter;

public class b_2 {
    public final ObjectAdapter b;

    public b_2(ObjectAdapter adapter) {
        b = adapter;
    }
}
