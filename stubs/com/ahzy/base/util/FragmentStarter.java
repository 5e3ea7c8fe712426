/*
 * Stand-in for the ahzy base library's FragmentStarter (see Starter). Opens fragment pages from a fragment.
 */
package com.ahzy.base.util;

import androidx.fragment.app.Fragment;

public class FragmentStarter extends Starter {
    public FragmentStarter(Fragment owner) {
        super(owner);
    }

    public static void startFragment(FragmentStarter starter, Class<? extends Fragment> fragment) {
        starter.startFragment(fragment);
    }
}
