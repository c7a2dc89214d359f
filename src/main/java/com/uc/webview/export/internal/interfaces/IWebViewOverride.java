/*
 * Declares ten callbacks that a core web view passes to the object set through
 * IWebView.setOverrideObject; nine of them have a super* counterpart in IWebView with the same
 * parameters.
 */
package com.uc.webview.export.internal.interfaces;

import android.content.res.Configuration;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.uc.webview.export.annotations.Interface;

/**
 * Takes over a core web view's view callbacks when set on it (IWebView.setOverrideObject).
 */
@Interface
public interface IWebViewOverride {
    void coreOnScrollChanged(int l, int t, int oldl, int oldt);

    void coreOnVisibilityChanged(View changedView, int visibility);

    /**
     * This is the one callback with no super* counterpart; IWebView takes a Configuration only
     * through applyConfiguration.
     */
    void coreOnConfigurationChanged(Configuration newConfig);

    void coreComputeScroll();

    boolean coreOverScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                             int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent);

    void coreDraw(Canvas canvas);

    boolean coreDispatchTouchEvent(MotionEvent ev);

    void coreSetVisibility(int visibility);

    void coreRequestLayout();

    void coreDestroy();
}
