/*
 * Stand-in for the ahzy base library's Navigator (see Starter). Opens fragment pages with extras from a fragment.
 */
package com.ahzy.base.util;

import androidx.fragment.app.Fragment;

public class Navigator extends Starter {
    public Navigator(Fragment owner) {
        super(owner);
    }
}
