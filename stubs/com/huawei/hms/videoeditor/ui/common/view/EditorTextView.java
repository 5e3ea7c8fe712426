// Stand-in for the video-editing UI kit's text view (com.huawei.hms.videoeditor.ui.common.view.EditorTextView,
// not served by any registry): a plain TextView.
package com.huawei.hms.videoeditor.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EditorTextView extends AppCompatTextView {
    public EditorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
