/*
 * Runs a tree of UCAsyncTask objects on a single looper, one message (or frame) at a time. Each
 * message runs one task. The handler then walks up from that task through its parents, posting the
 * first queued sub-task it finds as the next frame and firing lifecycle events for every task left
 * with nothing to run. When the walk passes the root, the owner's thread is cleaned up instead.
 * currentTask carries over between messages, so a message whose callback is not a UCAsyncTask runs
 * under the task handled before it.
 */
package com.uc.webview.export.internal.setup;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import com.uc.webview.export.cyclone.UCElapseTime;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class TaskHandler extends Handler {

    public final UCAsyncTask ownerTask;    // Task对应的UCAsyncTask
    public UCAsyncTask currentTask = null;

    public static void updateProgress(UCAsyncTask task) {
        if (task == null)
            return;
        synchronized (UCAsyncTask.getLock(task)) {
            // Counts one more finished unit and scales it to a percentage, e.g. the third of four
            // pending gives 3 * 100 / 4 = 75.
            task.progress = (int) (UCAsyncTask.incrementRefCount(task) * 100.0f / UCAsyncTask.getPendingCount(task));
        }
        task.dispatchEvent("progress");
    }

    public TaskHandler(UCAsyncTask task, Looper looper) {
        super(looper);
        this.ownerTask = task;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        UCElapseTime elapseTime = null;
        UCAsyncTask frameTask = null;
        Runnable nextFrame = null;

        try {
            if (UCAsyncTask.DEBUG) elapseTime = new UCElapseTime();
        } catch (Throwable e) {
        }

        try {
            Runnable callback = msg.getCallback();
            if (callback instanceof UCAsyncTask) {
                currentTask = (UCAsyncTask) callback;
                // A delay set on the task is slept off on this thread before its start event and
                // then reset, so it applies only once.
                if (UCAsyncTask.getDelayMillis(currentTask) > 0) {
                    try {
                        Thread.sleep(UCAsyncTask.getDelayMillis(currentTask));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    UCAsyncTask.resetDelay(currentTask);
                }
                currentTask.dispatchEvent("start");
            }

            synchronized (UCAsyncTask.getState(currentTask)) {
                if (UCAsyncTask.isFinished(currentTask)) {
                    // A finished task has already received start, but its body is skipped and the
                    // walk below handles it.
                    msg = null;
                }
            }

            if (msg != null) {
                // pause检测
                UCAsyncTask checkTask = currentTask;
                synchronized (UCAsyncTask.getState(ownerTask)) {
                    if (UCAsyncTask.isPending(ownerTask)) {
                        UCAsyncTask.clearPending(ownerTask);
                        checkTask.dispatchEvent("pause");
                        // Blocks this looper thread until a result is set on the owner's state;
                        // the pending flag was cleared first, so the next frame does not pause
                        // again.
                        UCAsyncTask.getState(ownerTask).waitForResult(Long.MAX_VALUE);
                        checkTask.dispatchEvent("resume");
                    }
                }
            }

            // Task未被停止，且未抛异常，继续执行
            if (msg != null && currentTask.taskException == null) {
                super.dispatchMessage(msg);
                updateProgress(currentTask);
            }
        } catch (Throwable e) {
            // Any failure, including one from the task body, is recorded on the task and its
            // queued sub-tasks are dropped, so the walk below reports exception instead of running
            // more frames.
            UCSetupException exception = e instanceof UCSetupException ? (UCSetupException)e : new UCSetupException(e);
            currentTask.setTaskException(exception);
            try {
                synchronized (UCAsyncTask.getLock(currentTask)) {
                    UCAsyncTask.clearSubTasks(currentTask);
                }
            } catch (Throwable e_) {
                e_.printStackTrace();
            }
        }

        // 找到最接近的未完成的UCAsyncTask
        try {
            if (UCAsyncTask.DEBUG) frameTask = currentTask;
        } catch (Throwable e) {
        }

        while (true) {
            boolean exception, stopped;

            synchronized (UCAsyncTask.getLock(currentTask)) {
                // Task存在未捕获的异常
                exception = currentTask.taskException != null;
                // Task被主动停止
                stopped = UCAsyncTask.isFinished(currentTask);

                // Task已失去最终意义，清空子任务队列
                if (exception || stopped) {
                    UCAsyncTask.clearSubTasks(currentTask);
                }

                ConcurrentLinkedQueue<Runnable> subTasks = UCAsyncTask.getSubTasks(currentTask);
                if (subTasks != null) {
                    try {
                        nextFrame = subTasks.poll();
                    } catch (Throwable e) {
                        exception = true;
                        currentTask.setTaskException(new UCSetupException(e));
                    }
                }

                if (nextFrame != null) {
                    // 还有下一帧
                    break;
                }

                // 更新事件逻辑
                if (stopped) {
                    // A stopped task receives stop and then die; a completed one receives
                    // exception or success, then gone, then die.
                    currentTask.dispatchEvent("stop");
                } else {
                    if (exception) {
                        currentTask.dispatchEvent("exception");
                    } else {
                        currentTask.dispatchEvent("success");
                    }
                    currentTask.dispatchEvent("gone");
                }
                currentTask.dispatchEvent("die");

                currentTask = UCAsyncTask.getParent(currentTask);
                // The parent's progress advances because this child is done; past the root the
                // parent is null and updateProgress returns at once.
                updateProgress(currentTask);

                if (currentTask == null) {
                    // 所有树结点全部做完，事件已派发，退出loop
                    break;
                }
            }
        }

        if (nextFrame != null) {
            // 继续执行下一帧的Task
            UCAsyncTask.getHandler(ownerTask).post(nextFrame);
        } else {
            // 根Task完成后，回收线程资源
            UCAsyncTask.cleanThread(ownerTask);
        }

        // 对每帧耗时记录
        try {
            if (UCAsyncTask.DEBUG) {
                // elapseTime is only set when DEBUG is on, and each frame is labelled with the
                // class name of the task that ran it.
                Pair<Long, Long> elapsePair = new Pair<Long, Long>(elapseTime.getWallElapsed(),
                        elapseTime.getThreadElapsed());
                UCAsyncTask.getTimings(ownerTask).add(
                        new Pair<String, Pair<Long, Long>>(
                                frameTask == null ? "null" : frameTask.getClass().getSimpleName(), elapsePair));
                ownerTask.dispatchEvent("cost");
            }
        } catch (Throwable e) {
        }
    }
}
