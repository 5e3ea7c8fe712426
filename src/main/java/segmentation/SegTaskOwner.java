package segmentation;

import com.huawei.hms.videoeditor.ui.mediaeditor.ai.ObjectSegActivity;

/** The object-segmentation screen's task: its listener's callback hands the mask to ActionRunnable kind 4. */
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

        public static final class SegCallback {
            public final SegListener listener;

            public SegCallback(SegListener listener) {
                this.listener = listener;
            }
        }
    }
}
