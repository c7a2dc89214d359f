/*
 * Runs a tree of tasks on Android Looper threads. A root task with no parent either gets its own
 * TaskLooperThread or uses the calling thread's Looper, and a TaskHandler posts the task itself
 * there, so run() executes the supplied Runnable on that thread. A child task whose parent is set
 * is only queued in the parent's subTasks on start. Named events go through dispatchEvent to
 * callbacks registered with setCallback; SubTaskCallback forwards a child's events to its parent,
 * and FinishCallback finishes the task. finish() marks the task done and wakes anything waiting on
 * the root task's BlockingResult. The static accessors expose the fields to the helper classes
 * that drive the threads.
 */
package com.uc.webview.export.internal.setup;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Pair;
import android.webkit.ValueCallback;

import com.uc.webview.export.annotations.Reflection;
import com.uc.webview.export.cyclone.UCKnownException;
import com.uc.webview.export.cyclone.UCLogger;
import com.uc.webview.export.internal.uc.startup.StartupTrace;
import com.uc.webview.export.internal.utility.Log;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
  　 UCAsyncTask是一个线程管理机制，用于创建和启动多线程并管理多线程上的运行流程
 */
public class UCAsyncTask<RETURN_TYPE extends UCAsyncTask, CALLBACK_TYPE extends UCAsyncTask> implements Runnable {
    // 打印log用
    public static final Boolean DEBUG = Boolean.FALSE;

    // 父任务
    public UCAsyncTask parent;
    // 使用线程
    public HandlerThread thread;
    // 子任务队列
    public ConcurrentLinkedQueue<UCAsyncTask> subTasks;
    /**
     * Reported by getProgress and printed in the log line for "progress" events.
     */
    public int progress;

    // SetupTask执行过程中抛出的异常
    public UCSetupException setupException;
    // 任务执行的过程中抛出的异常
    public UCSetupException taskException;

    // 执行的任务,有外部传入
    public Runnable runnable;
    // 回调状态的集合
    public ConcurrentHashMap<String, ValueCallback<CALLBACK_TYPE>> callbacks;
    // 当前执行的任务的回调名字
    public String eventName;

    // 计数，与子任务数一起计算待执行数
    public int refCount = 0;
    // 对象锁
    public final Object lock = new Object();
    // 优先级
    public final Integer priority;
    // looper
    public Looper looper;
    // handler，对应looper
    public Handler handler;
    // 堵塞结果锁
    public final BlockingResult state = new BlockingResult();
    // 是否在等待
    public boolean pending = false;
    // 任务是否完成
    public boolean finished = false;
    // 为true时总是新建线程执行，否则非主线程上使用当前线程的Looper
    public final Boolean alwaysNewThread;
    // 延时多少时间来执行任务
    public long delayMillis = 0;
    // 是否启动，防止重复启动
    public boolean started = false;

    // Debug打印的数据
    public Vector<Pair<String, Pair<Long /*cost*/, Long /*cost_cpu*/>>> timings = DEBUG ? new Vector<Pair<String, Pair<Long, Long>>>() : null;

    // 缩进距离
    public static String indent(int depth) {
        // Four spaces per level, so depth 2 gives eight spaces.
        StringBuilder sb = new StringBuilder();

        while (depth-- > 0)
            sb.append("    ");

        return sb.toString();
    }

    /**
     * 计算当前任务所在的节点，没有父任务则位于根节点
     * @return 返回父任务的个数
     */
    private int getDepth() {
        // A root task gives 0, a direct child of the root gives 1, and so on.
        UCAsyncTask task = getParentTask();
        int depth = 0;

        while (task != null) {
            task = task.getParentTask();
            depth++;
        }

        return depth;
    }

    public UCAsyncTask(Integer priority) {
        // 默认总是新建线程执行
        this(priority, Boolean.TRUE);
    }

    public UCAsyncTask(Integer priority, Boolean alwaysNewThread) {
        this.priority = priority;
        this.alwaysNewThread = alwaysNewThread;
    }

    /**
     * 依附于该线程进行具体的任务操作
     * @param dispatchThread 需要分配的目标线程
     * @return 返回handler
     */
    private Handler createHandler(Looper dispatchThread) {
        // Stores the handler in the field before posting, so the static getHandler accessor can
        // see it once run() starts.
        StartupTrace.trace(506);
        handler = new TaskHandler(this, dispatchThread);

        // Queues this task as a Runnable, so run() later executes on the Looper's thread rather
        // than inside this call.
        handler.post(this);

        StartupTrace.trace(507);

        return handler;
    }

    /**
     * 为指定任务创建Handler
     */
    public static Handler createHandlerFor(UCAsyncTask task, Looper dispatchThread) {
        return task.createHandler(dispatchThread);
    }

    /**
     * 返回定义的状态锁
     */
    public static BlockingResult getState(UCAsyncTask task) {
        return task.state;
    }

    /**
     * 获取root节点
     * @return root节点的UCAsyncTask
     */
    private UCAsyncTask getRootTask() {
        // Walks parent links upward until it reaches a task with no parent; a root task returns
        // itself.
        UCAsyncTask task = this;

        while (task.getParentTask() != null)
            task = task.getParentTask();

        return task;
    }

    /**
     * 派发事件：打印日志并调用对应的回调
     * 
     * @param eventName    派发事件的名字
     */
    public void dispatchEvent(String eventName) {
        // Stored before callbacks run so getEventName returns this event; SubTaskCallback reads it
        // to re-dispatch under the same name.
        this.eventName = eventName;

        // Failures while logging are printed and swallowed, so the callback below is still
        // dispatched.
        try {
            UCKnownException exception = getTaskException();

            // stat事件不打印日志
            boolean isStatEvent = "stat".equals(eventName);

            if (!isStatEvent) {
                UCLogger logger = UCLogger.create("d", "UCAsyncTask");

                if (logger != null) {
                    if ("cost".equals(eventName)) {
                        // DEBUG is FALSE, so timings is null and this branch never runs; without
                        // the check, lastElement would be called on a null Vector.
                        if (DEBUG) {
                            Pair<String, Pair<Long, Long>> timing = timings.lastElement();

                            logger.print("callback: " + indent(getDepth()) + getClass().getSimpleName() + "." +
                                eventName + " cost:" + String.format("%5s", timing.second.first) + " cost_cpu:" + String.format("%5s", timing.second.second) + " task:" + timing.first);
                        }
                    } else
                        logger.print(
                            "callback: " + indent(getDepth()) + getClass().getSimpleName() + "." + eventName + " " +
                                ("progress".equals(eventName) ? getProgress() : "") +
                                ("exception".equals(eventName) && exception != null ? exception.toString() : ""));
                }
            }

            // 如果出现异常则log一下
            if ("exception".equals(eventName) && (this instanceof UCSetupTask) && exception != null) {
                UCLogger logger = UCLogger.create("e", "UCAsyncTask");

                if (logger != null) {
                    logger.print("callback: exception: ", exception);

                    if (exception != exception.getRootCause())
                        logger.print("callback: rootCause: ", exception.getRootCause());
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        // 派发对应事件名字的回调
        Object callback = getCallback(eventName);

        // A WeakReference entry is unwrapped; if its referent has been collected, the result is
        // null and no callback runs.
        if (callback instanceof WeakReference)
            callback = ((WeakReference<Object>) callback).get();

        if (callback instanceof ValueCallback) {
            ValueCallback valueCallback = (ValueCallback)callback;
            try {
                // Exceptions thrown by the callback are swallowed, so dispatchEvent never throws
                // to its caller.
                valueCallback.onReceiveValue(this);
            } catch (Throwable ex) {

            }
        }
    }

    /**
     * 供上面的dispatchEvent调用，返回eventName对应的回调对象
     * @param eventName    回调的名字
     * @return    回调对象ValueCallback
     */
    public final ValueCallback<CALLBACK_TYPE> getCallback(String eventName) {
        // Returns null until the first setCallback with a non-null type creates the map.
        return callbacks == null ? null : callbacks.get(eventName);
    }

    /**
     * 返回当前派发的事件名
     */
    public final String getEventName() {
        return eventName;
    }

    /**
     * 返回异常
     */
    @Reflection
    public UCSetupException getTaskException() {
        return taskException;
    }

    /**
     * 返回父任务
     */
    public UCAsyncTask getParentTask() {
        return parent;
    }

    /**
     * 供反射访问
     */
    @Reflection
    public UCSetupException getSetupException() {
        return setupException;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * 判断当前线程是不是执行任务的线程。开启子线程的时候给this.Thread赋值
     */
    public boolean isCurrentThread() {
        // Always false when thread is null, which is the case on the path that reuses the caller's
        // Looper.
        return Thread.currentThread() == thread;
    }

    /**
     * 任务是否完成
     */
    public boolean isDone() {
        // Locks the same monitor as finish(), so the flag it reads is the one finish() set under
        // that lock.
        synchronized (state) {
            return finished;
        }
    }

    /**
     * 添加任务完成回调，会覆盖前面type相同的回调
     * @param type 回调类型，同事件名
     * @param callback 回调对象，当收到type事件时，会把callback和当前UCAsyncTask进行回调
     * @return 当前任务对象
     */
    public RETURN_TYPE setCallback(String type, ValueCallback<CALLBACK_TYPE> callback) {
        // 这里添加到集合
        if (type != null) {
            // The map is created lazily under this object's monitor, and the null check is
            // repeated inside so two racing threads do not create two maps.
            if (callbacks == null) {
                synchronized (this) {
                    if (callbacks == null)
                        callbacks = new ConcurrentHashMap<String, ValueCallback<CALLBACK_TYPE>>();
                }
            }

            // A null callback removes the entry for type, and a new one replaces any earlier
            // callback of the same type.
            if (callback == null)
                callbacks.remove(type);
            else
                callbacks.put(type, callback);
        }

        return (RETURN_TYPE)this;
    }

    // 收到子任务的事件后，以同样的事件名再派发
    public final class SubTaskCallback<CB_TYPE extends UCAsyncTask<CB_TYPE, CB_TYPE>> implements ValueCallback {
        /**
         * Registered on a child and called with that child as the value; it re-dispatches the
         * child's current event name on the enclosing task.
         */
        @Override
        public final void onReceiveValue(Object value) {
            UCAsyncTask task = (UCAsyncTask) value;
            dispatchEvent(task.getEventName());
        }
    }

    // 收到回调后结束当前任务
    public final class FinishCallback<CB_TYPE extends UCAsyncTask<CB_TYPE, CB_TYPE>> implements ValueCallback {
        /**
         * Ignores the value and finishes the enclosing task.
         */
        @Override
        public final void onReceiveValue(Object value) {
            finish();
        }
    }

    /**
     * 添加子任务
     */
    public final RETURN_TYPE addSubTask(UCAsyncTask task) {
        // 如果不是我的子节点则抛出异常，我们需要的就只有我的子节点
        if (task.parent != this)
            throw new RuntimeException(
                "Please use \"new UCAsyncTask(parentTask).start()\" instead of \"post(new UCAsyncTask())\" to add sub task.");

        // 添加
        synchronized (lock) {
            // Reached only for tasks whose parent is this; start() guarantees that by calling
            // parent.addSubTask(this). The queue is created lazily under lock.
            if (subTasks == null)
                subTasks = new ConcurrentLinkedQueue<UCAsyncTask>();

            subTasks.add(task);
        }

        return (RETURN_TYPE)this;
    }

    /**
     * 获取表示指定Looper的Handler
     */
    public static Handler getHandler(UCAsyncTask task) {
        return task.handler;
    }

    /**
     * 返回pending标记
     */
    public static boolean isPending(UCAsyncTask task) {
        return task.pending;
    }

    /**
     * 清除等待状态
     */
    public static boolean clearPending(UCAsyncTask task) {
        // Always returns false, the value just assigned.
        return task.pending = false;
    }

    /**
     * 提供同步操作的锁
     */
    public static Object getLock(UCAsyncTask task) {
        return task.lock;
    }

    /**
     * 增加计数
     */
    public static int incrementRefCount(UCAsyncTask task) {
        return ++task.refCount;
    }

    /**
     * 子任务数加计数；没有子任务队列时为1
     */
    public static int getPendingCount(UCAsyncTask task) {
        // With refCount 1 and two queued subtasks this gives 3; with no queue it gives 1 whatever
        // refCount is.
        return task.subTasks == null ? 1 : task.refCount + task.subTasks.size();
    }

    /**
     * 获取延时时间
     * @param task 任务对象
     */
    public static long getDelayMillis(UCAsyncTask task) {
        return task.delayMillis;
    }

    /**
     * 清除所有子任务
     */
    public static void clearSubTasks(UCAsyncTask task) {
        if (task.subTasks != null)
            task.subTasks.clear();

        Log.debug("UCAsyncTask", "clearSubTasks");
    }

    /**
     * 获取当前任务是否完成
     */
    public static boolean isFinished(UCAsyncTask task) {
        return task.finished;
    }

    /**
     * 重置延时
     * @param task 任务对象
     */
    public static long resetDelay(UCAsyncTask task) {
        // Always returns 0.
        return task.delayMillis = 0;
    }

    /**
     * 获取当前任务对应的父
     * @param task
     */
    public static UCAsyncTask getParent(UCAsyncTask task) {
        return task.parent;
    }

    /**
     * 返回任务的子任务队列
     * @param task 任务对象
     */
    public static ConcurrentLinkedQueue getSubTasks(UCAsyncTask task) {
        return task.subTasks;
    }

    /**
     * 获取调试用的耗时记录
     * @param task 任务对象
     * @return 返回记录
     */
    public static Vector getTimings(UCAsyncTask task) {
        return task.timings;
    }

    /**
     * 资源清理工作
     * @param task 清理的任务
     */
    public static void cleanThread(UCAsyncTask task) {
        // The looper field is set only when start() prepared a Looper on the calling thread, and
        // thread only when a TaskLooperThread was created, so at most one of the two quit steps
        // applies. Quitting the looper also lets the Looper.loop() call in start() return.
        task.subTasks = null;
        Log.info("UCAsyncTask", "cleanThread mLooper " + task.looper);
        if (task.looper != null) {
            // (1)	用来结束掉当前的Looper所在的线程，这个线程中所有的消息都全部无条件地清空。
            // (2)	另外一个quitSafely方法是安全地结束掉线程，也就是说当前未处理完的消息并不会被立刻处理掉，而是等待完成之后，消息处理完再清理掉。
            task.looper.quit();
            task.looper = null;
        }
        task.handler = null;
        if (task.thread != null) {
            // HandlerThread.quit()中也是调用Looper
            task.thread.quit();
            task.thread = null;
        }
        Log.debug("UCAsyncTask", "cleanThread");
    }

    /**
     * 设置父任务
      @Param parentTask    父任务
     @return 返回当前任务
     */
    public final RETURN_TYPE setParentTask(UCAsyncTask parentTask) {
        // Must be called before start() for the task to be queued under the parent instead of
        // getting its own thread.
        this.parent = parentTask;

        return (RETURN_TYPE)this;
    }

    /**
     * The whole start runs under lock, so concurrent calls cannot both create a thread.
     */
    public RETURN_TYPE start() {
        synchronized (lock) {
            // 未启动，或既无父任务也无线程时，启动任务
            if (!started || parent == null && thread == null) {
                started = true;
                // A child gets no thread or handler of its own; it is only queued in its parent.
                if (parent != null)
                    parent.addSubTask(this);
                else if (thread == null) {
                    // 开启线程
                    StartupTrace.trace(225);
                    HandlerThread threadLooper;
                    // 主线程上或要求新建线程时创建线程，否则使用当前线程的Looper
                    if (Looper.myLooper() == Looper.getMainLooper() || alwaysNewThread) {
                        Log.info("UCAsyncTask", "createThreadIfNeed Looper.myLooper() == Looper.getMainLooper ");
                        // 创建HandlerThread
                        threadLooper = new TaskLooperThread(this, "UCAsyncTask_" + this.hashCode(), priority); // 线程创建
                    } else {
                        threadLooper = null;
                        Log.info("UCAsyncTask", "createThreadIfNeed myLooper " + Looper.myLooper());
                        // This thread has no Looper yet. One is prepared and kept in the looper
                        // field so cleanThread can quit it. Looper.loop() then blocks here, still
                        // inside synchronized(lock), until that looper quits, so start() returns
                        // only after that.
                        if (Looper.myLooper() == null) {
                            Looper.prepare();
                            looper = Looper.myLooper();
                            Log.info("UCAsyncTask", "createThreadIfNeed new myLooper " + looper);
                            createHandler(looper);
                            // loop()方法对消息队列中的消息进行循环，loop()内部调用了handlerMessage()来处理消息。
                            // 当有新的消息来的时候立刻唤醒消息队列，并处理消息。
                            // 在新的线程中调用Looper.loop()，最终的执行逻辑都是封装在runnable中的。
                            Looper.loop();
                            Log.info("UCAsyncTask", "createThreadIfNeed Looper.loop after");
                        } else {
                            // The thread already has a Looper, so the task is posted to it and
                            // start() returns at once; run() executes later on this same thread.
                            createHandler(Looper.myLooper());
                        }
                    }
                    // 通过TaskLooperThread创建线程
                    thread = threadLooper;
                    // Null on the Looper-reuse path, so no thread is started there.
                    if (thread != null)
                        thread.start();
                } else {
                    // 线程已存在，直接启动
                    StartupTrace.trace(225);
                    // Reached when no parent is set but a thread was assigned to the field before
                    // start.
                    if (thread != null)
                        thread.start();
                }
            }

            return (RETURN_TYPE)this;
        }
    }

    @Override
    public void run() {
        // 执行外部传入的任务
        if (runnable != null)
            runnable.run();
    }

    /**
     * 将根任务的pending置false，并在有等待时设置结果
     */
    public RETURN_TYPE completeAndNotify() {
        // Pending state and waiting are tracked on the root task only, so finishing any task in
        // the tree wakes the root's waiter.
        UCAsyncTask rootTask = getRootTask();

        synchronized (rootTask.state) {
            rootTask.pending = false;

            // The result 0 is set only when a thread is waiting; otherwise just pending is
            // cleared.
            if (rootTask.state.isWaiting())
                rootTask.state.setResult(0, null);

            return (RETURN_TYPE)this;
        }
    }

    /**
     *  批量设置回调，逐个调用setCallback
     * @param handlers 事件名与回调的集合
     * @return 当前对象
     */
    public final RETURN_TYPE setCallbacks(ConcurrentHashMap<String, ValueCallback<CALLBACK_TYPE>> handlers) {
        // ConcurrentHashMap cannot hold null values, so every entry here registers a callback and
        // none removes one.
        Iterator<ConcurrentHashMap.Entry<String, ValueCallback<CALLBACK_TYPE>>> iterator = handlers.entrySet().iterator();

        while (iterator.hasNext()) {
            ConcurrentHashMap.Entry<String, ValueCallback<CALLBACK_TYPE>> entry = iterator.next();

            setCallback(entry.getKey(), entry.getValue());
        }

        return (RETURN_TYPE)this;
    }

    /**
     * 结束目前任务
     * @return 返回RETURN_TYPE当前对象
     */
    public RETURN_TYPE finish() {
        // Locks this task's state and then, inside completeAndNotify, the root's state; for a root
        // both are the same reentrant monitor.
        synchronized (state) {
            completeAndNotify();    // 通知根任务
            finished = true;

            return (RETURN_TYPE)this;
        }
    }

    /**
     * 设置任务执行中的异常
     * @param exception 需要设置的异常
     */
    public void setTaskException(UCSetupException exception) {
        this.taskException = exception;
    }

    /**
     * 设置Setup异常
     * @param exception 需要设置的异常
     */
    public void setSetupException(UCSetupException exception) {
        this.setupException = exception;
    }

    /**
     * 延时开始任务
     * @param delayMillis 任务延时的时间
     * @return 返回RETURN_TYPE当前对象
     */
    public final RETURN_TYPE startDelayed(long delayMillis) {
        // Set before start() so the delay is in place when getDelayMillis is read; on a repeated
        // start it overwrites any earlier delay.
        this.delayMillis = delayMillis;

        return start();
    }

    /**
     * 默认0优先级
     * @param runnable    需要传递进来的任务
     */
    public UCAsyncTask(Runnable runnable) {
        // Priority 0, and through the one-argument constructor alwaysNewThread is TRUE, so a new
        // thread is always created.
        this(0);
        // The Runnable that run() executes once the handler delivers this task.
        this.runnable = runnable;
    }
}
