/*
 * Stand-in for the ahzy base library's ActivityStarter (see Starter). Opens activities and fragment pages from an activity.
 */
package com.ahzy.base.util;

import android.content.Context;

public class ActivityStarter extends Starter {
    public ActivityStarter(Context owner) {
        super(owner);
    }

    public static void launch(ActivityStarter starter, Class<? extends androidx.fragment.app.Fragment> fragment) {
        starter.startFragment(fragment);
    }
}
