/*
 * Runs background work on one shared pool that is built on first use. execute and submit both
 * reach the pool through getThreadPool, which creates it under the class lock. The pool tells
 * TaskScheduler when each task starts and ends. Its threads come from NamedThreadFactory, which
 * numbers them and installs a logging handler for uncaught exceptions.
 */
package com.uc.webview.export.internal.utility;

import com.uc.webview.export.internal.setup.TaskScheduler;
import com.uc.webview.export.internal.uc.startup.StartupTrace;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolHelper {
    public static LinkedBlockingQueue<Runnable> taskQueue;
    public static ThreadPoolExecutor threadPool;
    public static final String TAG = "i";

    /**
     * Runs outside the pool. The name uses the runnable's hash code, so two threads can share a
     * name.
     */
    public static final void startThread(Runnable runnable) {
        new Thread(runnable, String.format("%s-%d", "UCCoreThread", Integer.valueOf(runnable.hashCode()))).start();
    }

    public static final void execute(Runnable runnable) {
        // A null task is dropped here, because ThreadPoolExecutor would throw NullPointerException
        // for it.
        if (runnable != null) {
            getThreadPool().execute(runnable);
        }
    }

    public static final <T> Future<T> submit(Callable<T> callable) {
        return getThreadPool().submit(callable);
    }

    public static ThreadPoolExecutor getThreadPool() {
        synchronized (ThreadPoolHelper.class) {
            if (threadPool != null) {
                return threadPool;
            }
            // Startup markers around the lazy creation of the pool.
            StartupTrace.record(504);
            // The queue holds at most 32 tasks. Threads beyond the 2 core threads start only once
            // the queue is full. A task arriving while 5 threads run and 32 tasks wait is rejected
            // with RejectedExecutionException.
            taskQueue = new LinkedBlockingQueue<>(32);
            threadPool = new MonitoredThreadPoolExecutor(TimeUnit.SECONDS, taskQueue, new NamedThreadFactory((byte) 0));
            // Core threads also exit after 30 idle seconds, so an idle pool holds no threads.
            threadPool.allowCoreThreadTimeOut(true);
            StartupTrace.record(505);
            return threadPool;
        }
    }

    public static void resetCorePoolSize() {
        // Sets the core size back to 2 when it differs. Calling this also creates the pool if it
        // does not exist yet.
        if (2 != getThreadPool().getCorePoolSize()) {
            getThreadPool().setCorePoolSize(2);
        }
    }

    public static int getThreadCount() {
        return NamedThreadFactory.threadCount;
    }

    public static final class MonitoredThreadPoolExecutor extends ThreadPoolExecutor {
        public MonitoredThreadPoolExecutor(TimeUnit timeUnit, BlockingQueue<Runnable> blockingQueue, ThreadFactory threadFactory) {
            super(2, 5, 30L, timeUnit, blockingQueue, threadFactory);
        }

        @Override
        public final void beforeExecute(Thread thread, Runnable runnable) {
            super.beforeExecute(thread, runnable);
            TaskScheduler.getInstance().onTaskStart(runnable);
        }

        @Override
        public final void afterExecute(Runnable runnable, Throwable th) {
            super.afterExecute(runnable, th);
            TaskScheduler.getInstance().onTaskEnd(runnable);
        }
    }

    static final class NamedThreadFactory implements ThreadFactory {
        public static volatile int threadCount;

        public NamedThreadFactory(byte marker) {
        }

        @Override
        public final Thread newThread(Runnable runnable) {
            int count;
            synchronized (NamedThreadFactory.class) {
                // The counter is static and shared by every factory, so pool threads are named
                // UCCoreThread-1, UCCoreThread-2 and so on.
                count = ++threadCount;
            }
            String format = String.format("%s-%d", "UCCoreThread", Integer.valueOf(count));
            Thread thread = new Thread(runnable, format);
            thread.setUncaughtExceptionHandler(new LoggingUncaughtExceptionHandler(this, format));
            if (count > 1) {
                Log.debug(TAG, "threadName " + format);
            }
            return thread;
        }
    }
}
