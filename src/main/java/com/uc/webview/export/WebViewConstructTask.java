/*
 * Runnable that looks up a WebView constructor by reflection and hands instantiation to the main
 * thread through WebViewInstantiateTask. Each outcome reaches the callback as a Pair of (view,
 * throwable). A failure before posting, such as a missing constructor or a failed core-type check,
 * is reported on the thread that runs this task, with a null view.
 */
package com.uc.webview.export;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.webkit.ValueCallback;

import com.uc.webview.export.internal.SDKFactory;

import java.lang.reflect.Constructor;

public final class WebViewConstructTask implements Runnable {

    public final Class targetClass;
    public final Class[] paramTypes;
    public final Object[] args;
    public final ValueCallback callback;

    public WebViewConstructTask(Class cls, Class[] types, Object[] args, ValueCallback callback){
        this.targetClass = cls;
        this.paramTypes = types;
        this.args = args;
        this.callback = callback;
    }

    @Override
    public final void run(){
        try {

            Constructor c = targetClass.getDeclaredConstructor(paramTypes);

            // Allows newInstance to call the constructor later even when it is not public.
            c.setAccessible(true);

            // The instance itself is created on the main thread.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            WebViewInstantiateTask instantiateTask = new WebViewInstantiateTask(this, c);
            // Checked after the constructor lookup and before posting; throwing here skips the
            // post and reports through the catch below.
            if (SDKFactory.shouldValidateCoreType() && WebView.getCoreType() == 0){
                throw new RuntimeException("coreType is not valid. init maybe failed.");
            }
            // postAtFrontOfQueue puts the task ahead of messages already waiting on the main
            // looper.
            mainHandler.postAtFrontOfQueue(instantiateTask);

        } catch (Throwable t){
            Pair result = new Pair(null, t);
            this.callback.onReceiveValue(result);
        }

    }
}
