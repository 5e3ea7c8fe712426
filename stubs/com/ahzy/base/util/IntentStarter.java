/*
 * Stand-in for the ahzy base library's IntentStarter (see Starter). Opens activities and fragment pages from a fragment.
 */
package com.ahzy.base.util;

import androidx.fragment.app.Fragment;

public class IntentStarter extends Starter {
    public IntentStarter(Fragment owner) {
        super(owner);
    }
}
