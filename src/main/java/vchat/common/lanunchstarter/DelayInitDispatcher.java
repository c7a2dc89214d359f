/*
 * Queues startup tasks and runs them during idle moments of the looper on the thread that calls
 * start.
 */
package vchat.common.lanunchstarter;

import android.os.Looper;
import android.os.MessageQueue;

import java.util.LinkedList;
import java.util.Queue;

public class DelayInitDispatcher {

    private final Queue<Task> taskQueue = new LinkedList<>();

    public DelayInitDispatcher addTask(Task task) {
        taskQueue.add(task);
        return this;
    }

    /**
     * Must be called on a thread that has a Looper; tasks added after the queue drains do not run,
     * because the handler has already removed itself.
     */
    public void start() {
        Looper.myQueue().addIdleHandler(idleHandler);
    }

    // Runs one queued task each time the looper goes idle, until the queue is empty
    private final MessageQueue.IdleHandler idleHandler = new MessageQueue.IdleHandler() {

        @Override
        public boolean queueIdle() {
            if (taskQueue.size() > 0) {
                Task task = taskQueue.poll();
                new DispatchRunnable(task).run();
            }
            return !taskQueue.isEmpty();
        }
    };


}
