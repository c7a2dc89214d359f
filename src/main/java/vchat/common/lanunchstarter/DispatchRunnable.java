/*
 * Wraps one Task so that it first blocks on the latch of each task it depends on, then runs, then
 * counts down its own latch so that the tasks waiting on it can go on.
 */
package vchat.common.lanunchstarter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Runs one task after the tasks it waits for, then releases the tasks waiting for it.
 */
public class DispatchRunnable implements Runnable {

    private final Task task;
    private final List<CountDownLatch> waitFor;
    private final CountDownLatch done;

    public DispatchRunnable(Task task) {
        // Waits on nothing and signals no latch, so the task just runs.
        this(task, Collections.emptyList(), null);
    }

    DispatchRunnable(Task task, List<CountDownLatch> waitFor, CountDownLatch done) {
        this.task = task;
        this.waitFor = waitFor;
        this.done = done;
    }

    @Override
    public void run() {
        try {
            for (CountDownLatch latch : waitFor) {
                latch.await();
            }
            task.run();
        } catch (InterruptedException e) {
            // Restores the interrupt flag. The task is skipped, but finally still counts down
            // done, so dependents are not left waiting.
            Thread.currentThread().interrupt();
        } finally {
            if (done != null) {
                done.countDown();
            }
        }
    }
}
