/*
 * Drives the start-up dispatcher the way the application does. The first test adds three tasks out
 * of order, sorts, starts, and checks that each ran after its dependencies, waiting for the
 * off-main-thread task through a latch. It then runs a second batch to show that tasks already run
 * are gone. The second test builds its own dispatcher and expects sort() to reject two tasks that
 * depend on each other. Tasks report through static fields because they hold no reference to the
 * test instance.
 */
package vchat.common.lanunchstarter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import vchat.faceme.ShellTests;

/** The start-up dispatcher as the application drives it: init, addTask, sort, start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskDispatcherTest {

    /**
     * Copy-on-write and thread-safe: Background appends from a worker thread, while the other
     * tasks and the assertions use the main thread.
     */
    static final List<String> ran = new CopyOnWriteArrayList<>();
    /**
     * Recreated by the test before each start(); Background counts it down after recording itself,
     * so the test can wait without a fixed sleep.
     */
    static CountDownLatch backgroundDone;

    static class First extends Task {
        @Override
        public void run() {
            ran.add("first");
        }
    }

    /** Runs off the main thread, slowly, so a task waiting for it must really wait. */
    static class Background extends Task {
        @Override
        public void run() {
            try {
                // The 200 ms sleep keeps Background unfinished after First has run, so Last's wait
                // for it is real.
                Thread.sleep(200);
            } catch (InterruptedException ignored) {
            }
            ran.add("background");
            // Counted down after the append, so a waiter that sees zero also sees "background" in
            // the list.
            backgroundDone.countDown();
        }

        @Override
        public boolean runOnMainThread() {
            // Returning false marks this task for a thread other than main.
            return false;
        }
    }

    static class Last extends Task {
        @Override
        public void run() {
            // Records whether mContext was filled in before run(); the test expects "last:true".
            ran.add("last:" + (mContext != null));
        }

        @Override
        public List<Class<? extends Task>> dependsOn() {
            // Depends on one main-thread task and one background task, so it must wait for both.
            return Arrays.asList(First.class, Background.class);
        }
    }

    @Test
    public void tasksRunAfterWhatTheyDependOnAndTheDispatcherEmpties() throws Exception {
        ran.clear();
        backgroundDone = new CountDownLatch(1);
        // init() takes the application; getInstance() must then return one shared dispatcher, and
        // getAppContext() must return that same application.
        TaskDispatcher.init(RuntimeEnvironment.getApplication());
        TaskDispatcher dispatcher = TaskDispatcher.getInstance();
        assertSame(dispatcher, TaskDispatcher.getInstance());
        assertSame(RuntimeEnvironment.getApplication(), TaskDispatcher.getAppContext());

        // Added before its dependencies: sort() must move it behind them.
        dispatcher.addTask(new Last()).addTask(new Background()).addTask(new First());
        dispatcher.sort();
        dispatcher.start();

        // Waits on the background latch, then expects all three entries: First before Background
        // because Background sleeps first, and Last after both.
        ShellTests.waitUntil(() -> backgroundDone.getCount() == 0);
        assertEquals(Arrays.asList("first", "background", "last:true"), ran);

        // A second batch (onCreateAfterHost) runs only its own tasks.
        ran.clear();
        dispatcher.addTask(new First());
        dispatcher.sort();
        dispatcher.start();
        // Checked right after start() with no wait: a batch of main-thread tasks is expected to
        // finish inside start(), and the first batch's tasks must not run again.
        assertEquals(Collections.singletonList("first"), ran);
    }

    static class CycleA extends Task {
        @Override
        public void run() {
        }

        @Override
        public List<Class<? extends Task>> dependsOn() {
            return Collections.singletonList(CycleB.class);
        }
    }

    static class CycleB extends Task {
        @Override
        public void run() {
        }

        @Override
        public List<Class<? extends Task>> dependsOn() {
            return Collections.singletonList(CycleA.class);
        }
    }

    @Test(expected = IllegalStateException.class)
    public void tasksDependingOnEachOtherAreRefused() {
        // A fresh dispatcher instead of the singleton, so the refused batch leaves the shared one
        // untouched.
        TaskDispatcher dispatcher = new TaskDispatcher();
        dispatcher.addTask(new CycleA()).addTask(new CycleB());
        // sort() must throw IllegalStateException because CycleA needs CycleB, which needs CycleA;
        // start() is never reached.
        dispatcher.sort();
    }
}
