/*
 * Runs tasks on the main thread through one static handler bound to the main looper, either after
 * a delay or as soon as possible.
 */
package com.kevin.core.app;

import android.os.Handler;
import android.os.Looper;

public class AppHandler {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 延迟执行 task
     * @param runnable task
     * @param delayMillis 延迟时间
     */
    public static void runDelayed(Runnable runnable, long delayMillis){
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * 需要在主线程执行的工作
     * @param runnable 需要执行的runnable
     */
    public static void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs synchronously before this returns; from any other
        // thread it is queued and runs later.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(runnable);
        } else {
            runnable.run();
        }
    }
}
