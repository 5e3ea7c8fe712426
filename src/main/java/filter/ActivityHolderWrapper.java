package filter;

import com.huawei.hms.videoeditor.ui.mediaeditor.filter.aifilter.activity.CreateFilterActivity;

/**
 * The filter-creation screen, handed to the runnable that closes its loading dialog when the
 * filter is made (or tells that it was not).
 */
public final class ActivityHolderWrapper {
    public final CreateFilterActivity activity;

    public ActivityHolderWrapper(CreateFilterActivity activity) {
        this.activity = activity;
    }
}
