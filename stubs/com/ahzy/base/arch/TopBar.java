/*
 * Stand-in for the ahzy base library's page title bar (reached as topBar, m(title) sets the title).
 */
package com.ahzy.base.arch;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class TopBar extends TextView {
    public TopBar(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(18);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }

    public void m(String title) {
        setText(title);
    }
}
