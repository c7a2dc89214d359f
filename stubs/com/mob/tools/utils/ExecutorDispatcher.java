/*
 * Stand-in for MobTech's task runner (com.mob.tools.utils.ExecutorDispatcher), which no registry
 * serves: tasks run on a background thread pool.
 */
package com.mob.tools.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Every task runs on one shared pool of two daemon threads, so two tasks given together may run at
 * the same time and in either order.
 */
public class ExecutorDispatcher {

    private static final ExecutorDispatcher INSTANCE = new ExecutorDispatcher();

    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(2, r -> {
        Thread thread = new Thread(r, "mob-executor");
        thread.setDaemon(true);
        return thread;
    });

    public static ExecutorDispatcher getInstance() {
        return INSTANCE;
    }

    public void executeImmediately(Runnable task) {
        executor.execute(task);
    }

    public void executeDelayed(Runnable task, long millis) {
        executor.schedule(task, millis, TimeUnit.MILLISECONDS);
    }

    /**
     * A task whose failure goes to handleException, between beforeRun and afterRun.
     */
    public abstract static class SafeRunnable implements Runnable {

        @Override
        public final void run() {
            beforeRun();
            try {
                safeRun();
            } catch (Throwable t) {
                handleException(t);
            } finally {
                afterRun();
            }
        }

        public abstract void safeRun();

        public void beforeRun() {
        }

        public void afterRun() {
        }

        public void handleException(Throwable t) {
        }
    }
}
