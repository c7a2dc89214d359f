/*
 * Runs after WebViewConstructTask posts it to the main looper. It calls the stored constructor
 * with the task's args and passes the callback either (view, null) or (null, throwable).
 */
package com.uc.webview.export;

import android.util.Pair;

import java.lang.reflect.Constructor;

public final class WebViewInstantiateTask implements Runnable {

    public final WebViewConstructTask task;
    public final Constructor constructor;

    public WebViewInstantiateTask(WebViewConstructTask task, Constructor constructor){
        this.task = task;
        this.constructor = constructor;
    }

    @Override
    public final void run(){
        try {
            // An exception thrown by the constructor arrives wrapped in InvocationTargetException,
            // and a result that is not a WebView fails the cast. Both are caught and reported as
            // (null, throwable).
            WebView view = (WebView) this.constructor.newInstance(task.args);

            Pair result = new Pair(view, null);
            this.task.callback.onReceiveValue(result);

        } catch (Throwable t){
            Pair result = new Pair(null, t);
            this.task.callback.onReceiveValue(result);
        }
    }
}
