// Stand-in for the video-editing UI kit's template detail screen
// (com.huawei.hms.videoeditor.ui.template.module.activity.TemplateDetailActivity, not served by any registry): the
// screen is not rebuilt; only the members the app calls. recyclerView: the template pages; currentPage: the page
// shown; pageDetector: plays the page shown.
package com.huawei.hms.videoeditor.ui.template.module.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.template.view.exoplayer.PageListPlayDetector;

public class TemplateDetailActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public int currentPage;
    public PageListPlayDetector pageDetector;
    /** How often the page's details were shown again. */
    public int pageRefreshes;

    public void refreshPage() {
        pageRefreshes++;
    }
}
