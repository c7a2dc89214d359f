/*
 * Stand-in for the ymex banner widget, cn.ymex.widget.banner.callback.CreateViewCallBack (no
 * registry serves it): makes the view of one banner page.
 */
package cn.ymex.widget.banner.callback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface CreateViewCallBack<V extends View> {
    V createView(Context context, ViewGroup parent, int viewType);
}
