/*
 * Stand-in for the ahzy base library's StableFragmentTabHost: a FragmentTabHost (tabs over fragments).
 */
package com.ahzy.base.widget.tab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentTabHost;

@SuppressWarnings("deprecation")
public class StableFragmentTabHost extends FragmentTabHost {
    public StableFragmentTabHost(Context context) {
        super(context);
    }

    public StableFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
