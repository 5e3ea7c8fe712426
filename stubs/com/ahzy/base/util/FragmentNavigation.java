/*
 * Stand-in for the ahzy base library's FragmentNavigation (see Starter). Opens fragment pages with extras from a fragment.
 */
package com.ahzy.base.util;

import androidx.fragment.app.Fragment;

public class FragmentNavigation extends Starter {
    public FragmentNavigation(Fragment owner) {
        super(owner);
    }
}
