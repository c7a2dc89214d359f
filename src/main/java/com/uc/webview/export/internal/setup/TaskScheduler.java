package com.uc.webview.export.internal.setup;

import android.webkit.ValueCallback;

import com.uc.webview.export.internal.utility.ThreadPoolHelper;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the checks of a core setup on the SDK's thread pool, one job per check type; a job can be
 * cancelled by its type. A Job hands its result, or what it threw, to its callback.
 */
public final class TaskScheduler {
    private static final TaskScheduler instance = new TaskScheduler();

    public final ConcurrentHashMap<CheckType, Future<?>> jobs = new ConcurrentHashMap<>();
    public final AtomicInteger running = new AtomicInteger();

    public static TaskScheduler getInstance() {
        return instance;
    }

    public static final class CheckGroup {
        public static final int NONE = 0;
        public static final int DEFAULT = 1;
        public static final int INJECT = 2;
    }

    public enum CheckType {
        VERIFY_CORE_JAR, CHECK_OLD_KERNEL, VERIFY_SDK_SHELL, LOAD_SDK_SHELL, CHECK_PAK, CHECK_SO, CHECK_VERSION, SETUP_CORE_FACTORY
    }

    public interface TaskName {
        CheckType SETUP_CORE_FACTORY = CheckType.SETUP_CORE_FACTORY;
    }

    public enum TaskResult {
        SUCCESS
    }

    /** Runs the task; a plain Callable gets the callback through a Job. */
    public void submit(int group, CheckType type, Callable<?> task, ValueCallback<Object> callback) {
        Callable<?> job = task instanceof Job ? task : new Job<>(task, callback);
        jobs.put(type, ThreadPoolHelper.submit(job));
    }

    public void cancel(CheckType type) {
        Future<?> job = jobs.remove(type);
        if (job != null) job.cancel(true);
    }

    /** Jobs start when they are submitted; there is nothing to load ahead. */
    public void preload(CheckType[] types) {
    }

    public void onTaskStart(Runnable task) {
        running.incrementAndGet();
    }

    public void onTaskEnd(Runnable task) {
        running.decrementAndGet();
    }

    public class Job<V> implements Callable<V> {
        public final Callable<V> task;
        public final ValueCallback<Object> callback;

        public Job(Callable<V> task, ValueCallback<Object> callback) {
            this.task = task;
            this.callback = callback;
        }

        @Override
        public V call() throws Exception {
            V result;
            try {
                result = task.call();
            } catch (Throwable e) {
                if (callback != null) callback.onReceiveValue(e);
                throw e instanceof Exception ? (Exception) e : new UCSetupException(e);
            }
            if (callback != null) callback.onReceiveValue(result);
            return result;
        }
    }

    public class ScheduledTask<V> extends Job<V> {
        public ScheduledTask(Callable<V> task, ValueCallback<Object> callback) {
            super(task, callback);
        }
    }
}
