/*
 * Runs one-off jobs on RxJava's I/O scheduler and delivers their results, countdown ticks and
 * interval ticks on the Android main thread. Each tracked job's subscriber goes into one static
 * CompositeSubscription and takes itself out when it completes or fails, so the set holds only
 * running work. runInBackground and runOnMain don't use the set, so cancelAll doesn't reach them.
 * clear() keeps the composite open, so jobs started after cancelAll are still tracked.
 */
package com.kevin.core.rxtools;

import com.kevin.core.utils.LogUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Background work on RxJava 1: onExecute runs on an I/O thread, the callbacks on the main thread.
 * cancelAll() drops every job that hasn't finished.
 */
public final class RxTools {

    /**
     * runOnNewThread always passes null to onExecute; the value it returns goes to onDone on the
     * main thread.
     */
    public interface IRxNewThread<T> {
        T onExecute(Object o);

        void onDone(T result);
    }

    public interface IRxNewThreadWithError<T> extends IRxNewThread<T> {
        void onError(Throwable e);
    }

    /**
     * Base for callbacks that only want their failures logged.
     */
    public abstract static class AbsThreadCallBack<T> implements IRxNewThreadWithError<T> {
        @Override
        public void onError(Throwable e) {
            LogUtil.e("RxTools", "background job failed", e);
        }
    }

    public interface IRxCountDown {
        void onStart();

        void onRemaining(int remaining);

        void onComplete();

        void onError();
    }

    public interface IRxInterval {
        void onInterval();

        void onComplete();

        void onError();
    }

    /**
     * Shared by all tracked jobs; each subscriber is added before it subscribes, so cancelAll can
     * reach it as soon as it starts.
     */
    private static final CompositeSubscription jobs = new CompositeSubscription();

    public static <T> void runOnNewThread(final IRxNewThread<T> callback) {
        final Subscriber<T> subscriber = new Subscriber<T>() {
            @Override
            public void onNext(T result) {
                callback.onDone(result);
            }

            @Override
            public void onCompleted() {
                // Completion arrives after onNext, so a job leaves the set only once onDone has
                // run.
                jobs.remove(this);
            }

            @Override
            public void onError(Throwable e) {
                jobs.remove(this);
                // An exception thrown by onExecute arrives here instead of reaching onDone; a
                // callback without onError just gets it logged.
                if (callback instanceof IRxNewThreadWithError) {
                    ((IRxNewThreadWithError<T>) callback).onError(e);
                } else {
                    LogUtil.e("RxTools", "background job failed", e);
                }
            }
        };
        jobs.add(subscriber);
        // fromCallable runs onExecute only on subscription, so the work happens on the I/O thread,
        // not on the caller's.
        Observable.fromCallable(() -> callback.onExecute(null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * This and the four wrappers below differ only in name and accepted callback type; all of them
     * go through runOnNewThread.
     */
    public static <T> void executeInNewThread(IRxNewThread<T> callback) {
        runOnNewThread(callback);
    }

    public static <T> void rxRequest(IRxNewThread<T> callback) {
        runOnNewThread(callback);
    }

    public static <T> void newThreadWithError(IRxNewThreadWithError<T> callback) {
        runOnNewThread(callback);
    }

    public static <T> void executeAsync(IRxNewThreadWithError<T> callback) {
        runOnNewThread(callback);
    }

    public static <T> void runAsync(AbsThreadCallBack<T> callback) {
        runOnNewThread(callback);
    }

    public static void runInBackground(Runnable runnable) {
        final Scheduler.Worker worker = Schedulers.io().createWorker();
        // The worker is unsubscribed after the task, even when it throws; this job isn't in the
        // set, so cancelAll can't stop it.
        worker.schedule(() -> {
            try {
                runnable.run();
            } finally {
                worker.unsubscribe();
            }
        });
    }

    public static void runOnMain(Runnable runnable) {
        // Always posted to the main looper, so it runs later even when called from the main
        // thread.
        AndroidSchedulers.mainThread().createWorker().schedule(runnable::run);
    }

    /**
     * Counts down once a second from seconds to 0 on the main thread; unsubscribe to stop it.
     */
    public static Subscriber<Long> countDown(final int seconds, final IRxCountDown callback) {
        Subscriber<Long> subscriber = new Subscriber<Long>() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onNext(Long tick) {
                // Ticks count 0, 1, 2 and so on, so with seconds = 3 the callback sees 3, 2, 1, 0
                // and then onComplete.
                callback.onRemaining((int) (seconds - tick));
            }

            @Override
            public void onCompleted() {
                jobs.remove(this);
                callback.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                jobs.remove(this);
                callback.onError();
            }
        };
        jobs.add(subscriber);
        // The first tick fires at once and take(seconds + 1) allows seconds + 1 ticks, so the
        // whole run takes seconds seconds; with 0 there is a single tick of 0. A negative count
        // makes take throw.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        // Returned so the caller can stop it; unsubscribing calls neither onComplete nor onError.
        return subscriber;
    }

    /**
     * Calls onInterval every given number of seconds on the main thread until unsubscribed.
     */
    public static Subscriber<Long> startInterval(int seconds, final IRxInterval callback) {
        Subscriber<Long> subscriber = new Subscriber<Long>() {
            @Override
            public void onNext(Long tick) {
                callback.onInterval();
            }

            @Override
            public void onCompleted() {
                jobs.remove(this);
                callback.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                jobs.remove(this);
                callback.onError();
            }
        };
        jobs.add(subscriber);
        // The first onInterval comes one full period after the start, not at once; interval never
        // completes by itself.
        Observable.interval(seconds, seconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return subscriber;
    }

    public static void cancelAll() {
        // Unsubscribes every tracked job without calling onComplete or onError.
        jobs.clear();
    }
}
