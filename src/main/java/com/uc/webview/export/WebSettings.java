/*
 * Settings facade that forwards each setter to the platform WebSettings in delegate, some directly
 * and some by method name through ReflectionUtil.invokeQuietly; delegate must be set before any
 * forwarding call. The user agent lives in two places: getUserAgent returns the local userAgent
 * field, while getUserAgentString and setUserAgentString go to the delegate. Nothing here keeps
 * those two in step.
 */
package com.uc.webview.export;

import android.annotation.TargetApi;

import com.uc.webview.export.annotations.Api;
import com.uc.webview.export.internal.utility.ReflectionUtil;

@Api
public abstract class WebSettings {

    @Api
    public enum TextSize{
        /**
         * Each constant carries its text scale as a percentage. For example, LARGER is 150, which
         * is one and a half times NORMAL.
         */
        SMALLEST(50),SMALLER(75),NORMAL(100),LARGER(150),LARGEST(200);
        public int percent;
        TextSize(int percent){ this.percent = percent; }

    }
    public android.webkit.WebSettings delegate=null;
    public String userAgent="";

    public void setMediaPlaybackRequiresUserGesture(boolean require) {
        // Looked up by method name at run time, as are setDatabasePath, setMixedContentMode and
        // setSavePassword, so these calls compile without a direct reference to the platform
        // method.
        ReflectionUtil.invokeQuietly(delegate, "setMediaPlaybackRequiresUserGesture", new Class[]{boolean.class}, new Object[]{require});
    }

    /**
     * Returns the local field, which starts as the empty string, and not the value held by the
     * delegate.
     */
    public synchronized String getUserAgent() {
        return userAgent;
    }

    public synchronized String getUserAgentString() {
        return delegate.getUserAgentString();
    }

    public void setAllowFileAccess(boolean allow) {
        delegate.setAllowFileAccess(allow);
    }

    public void setCacheMode(int mode) {
        delegate.setCacheMode(mode);
    }

    public synchronized void setDomStorageEnabled(boolean enabled) {
        delegate.setDomStorageEnabled(enabled);
    }

    public synchronized void setDatabasePath(String path)
    {
        ReflectionUtil.invokeQuietly(delegate,"setDatabasePath",new Class[]{String.class},new Object[]{path});
    }

    public synchronized void setGeolocationEnabled(boolean enabled) {
        delegate.setGeolocationEnabled(enabled);
    }

    public synchronized void setJavaScriptEnabled(boolean enabled) {
        delegate.setJavaScriptEnabled(enabled);
    }

    public void setMixedContentMode(int mode)
    {
        // Below API 21 the call is skipped, and the delegate keeps its current mode.
        if(android.os.Build.VERSION.SDK_INT >= 21)
        {
            ReflectionUtil.invokeQuietly(delegate,"setMixedContentMode", new Class[]{Integer.TYPE}, new Object[]{mode});
        }
    }

    @Deprecated
    public void setSavePassword(boolean egale)
    {
        ReflectionUtil.invokeQuietly(delegate,"setSavePassword",new Class[]{boolean.class},new Object[]{egale});
    }

    public synchronized void setUserAgentString(String ua)
    {
        delegate.setUserAgentString(ua);
    }

    public synchronized void setUseWideViewPort(boolean use) {
        delegate.setUseWideViewPort(use);
    }

    @TargetApi(14)
    public void setTextZoom(int textZoom){ throw null; }

}
