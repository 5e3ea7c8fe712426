// Stand-in for the video-editing UI kit's reverse listener of the editor preview model
// (com.huawei.hms.videoeditor.ui.mediaeditor.trackview.viewmodel.EditPreviewViewModel$c, not served by any
// registry): hands a reverse's outcome to its model's state z (a restored 3, b failed 4, c reversed 1).
package com.huawei.hms.videoeditor.ui.mediaeditor.trackview.viewmodel;

import app.ai.callbacks.ProgressListener;

public class EditPreviewViewModel$c implements ProgressListener {
    public final EditPreviewViewModel this$0;

    public EditPreviewViewModel$c(EditPreviewViewModel model) {
        this.this$0 = model;
    }

    @Override
    public void a() {
        this$0.z.postValue(3);
    }

    @Override
    public void b() {
        this$0.z.postValue(4);
    }

    @Override
    public void c() {
        this$0.z.postValue(1);
    }
}
