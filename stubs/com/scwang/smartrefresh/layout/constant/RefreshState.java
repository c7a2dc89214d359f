/*
 * Stand-in for SmartRefreshLayout 1.1.x's com.scwang.smartrefresh.layout.constant.RefreshState (see
 * SmartRefreshLayout beside it): the states that the stand-in layout is in.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, Refreshing, Loading
}
