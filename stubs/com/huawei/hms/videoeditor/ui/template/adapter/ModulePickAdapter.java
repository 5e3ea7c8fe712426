// Stand-in for the video-editing UI kit's template media pick list adapter
// (com.huawei.hms.videoeditor.ui.template.adapter.ModulePickAdapter, not served by any registry): r the panel
// told of a row's click, b(position); a row's click goes to template.ModulePickClickListener (type 0).
package com.huawei.hms.videoeditor.ui.template.adapter;

public class ModulePickAdapter {
    /** The panel told of a row's click. */
    public interface a_2 {
        void b(int position);
    }

    public a_2 r;
}
