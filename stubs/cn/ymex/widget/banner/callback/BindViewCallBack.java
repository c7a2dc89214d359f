/*
 * Stand-in for the ymex banner widget, cn.ymex.widget.banner.callback.BindViewCallBack (no
 * registry serves it): fills a page view with its item.
 */
package cn.ymex.widget.banner.callback;

import android.view.View;

public interface BindViewCallBack<V extends View, T> {
    void bindView(V view, T data, int position);
}
