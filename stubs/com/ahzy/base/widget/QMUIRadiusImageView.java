/*
 * Stand-in for the ahzy base library's copy of QMUI's round-cornered image view: QMUI's own, which
 * Maven Central serves.
 */
package com.ahzy.base.widget;

import android.content.Context;
import android.util.AttributeSet;

public class QMUIRadiusImageView extends com.qmuiteam.qmui.widget.QMUIRadiusImageView {
    public QMUIRadiusImageView(Context context) {
        super(context);
    }

    public QMUIRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
