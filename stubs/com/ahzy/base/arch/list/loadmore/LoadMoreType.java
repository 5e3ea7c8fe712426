/*
 * Stand-in for the ahzy base library's LoadMoreType: whether a list pages in more items at its end.
 */
package com.ahzy.base.arch.list.loadmore;

public enum LoadMoreType {
    NONE, AUTO
}
