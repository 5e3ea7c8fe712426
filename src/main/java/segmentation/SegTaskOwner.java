package segmentation;

import ai.features.ResultCallback;
import app.task.ActionRunnable;
import app.util3.Logger2;
import com.huawei.hms.videoeditor.ui.mediaeditor.ai.ObjectSegActivity;

/** The object-segmentation screen's task: its listener's callback (the tap segmentation's SegCallback) hands the mask to ActionRunnable kind 4. */
public final class SegTaskOwner {
    public final ObjectSegActivity activity;

    public SegTaskOwner(ObjectSegActivity activity) {
        this.activity = activity;
    }

    public static final class SegListener {
        public final SegTaskOwner owner;

        public SegListener(SegTaskOwner owner) {
            this.owner = owner;
        }

        public static final class SegCallback implements ResultCallback<byte[]> {
            public final SegListener listener;

            public SegCallback(SegListener listener) {
                this.listener = listener;
            }

            @Override
            public void onProgress(int progress) {
            }

            /** The tapped object's mask goes to the screen through ActionRunnable kind 4. */
            @Override
            public void onSuccess(byte[] mask) {
                listener.owner.activity.runOnUiThread(new ActionRunnable(4, this, mask));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Logger2.error("object segmentation failed: " + errorCode + " " + errorMsg);
            }
        }
    }
}
