package template;

import android.view.ViewTreeObserver;

import com.huawei.hms.videoeditor.ui.template.module.activity.TemplateDetailActivity;

/**
 * Waits for the template list's next layout after it scrolled to a page, then lets the page detector
 * play the page now shown. It listens once.
 */
public final class TemplateLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TemplateDetailActivity activity;

    public TemplateLayoutListener(TemplateDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (activity.pageDetector != null) {
            activity.pageDetector.play(activity.currentPage);
        }
    }
}
