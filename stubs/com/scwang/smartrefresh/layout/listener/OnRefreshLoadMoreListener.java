/*
 * Stand-in for SmartRefreshLayout 1.1.x, com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
 * (the 1.x package is served by no registry): both refresh and load-more callbacks.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
