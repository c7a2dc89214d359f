/*
 * Stand-in for SmartRefreshLayout 1.1.x, com.scwang.smartrefresh.layout.listener.OnRefreshListener
 * (the 1.x package is served by no registry): called when the layout starts refreshing.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
