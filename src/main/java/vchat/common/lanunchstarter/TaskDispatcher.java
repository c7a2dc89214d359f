/*
 * Gathers start-up tasks in one shared dispatcher. sort() reorders them through a dependency graph
 * so that each task follows the tasks it depends on. start() takes the batch and gives each task a
 * CountDownLatch, and wraps it in a DispatchRunnable that waits on its dependencies' latches.
 * Main-thread tasks run inline in list order, and the others go to DispatcherExecutor. init() must
 * run before any Task is constructed, because Task reads the context when its field is
 * initialised.
 */
package vchat.common.lanunchstarter;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Runs the application's start-up tasks: sort() orders them so each comes after the tasks it
 * depends on, start() runs them and empties the dispatcher for the next batch.
 */
public class TaskDispatcher {

    /**
     * Set only by init; a Task created before init gets a null mContext.
     */
    private static Context context;
    private static volatile TaskDispatcher instance;

    private final List<Task> tasks = new ArrayList<>();

    public static void init(Context context) {
        TaskDispatcher.context = context;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    /**
     * Double-checked creation: volatile lets the unsynchronised first check see a fully built
     * instance.
     */
    public static TaskDispatcher getInstance() {
        if (instance == null) {
            synchronized (TaskDispatcher.class) {
                if (instance == null) {
                    instance = new TaskDispatcher();
                }
            }
        }
        return instance;
    }

    public synchronized TaskDispatcher addTask(Task task) {
        if (task != null) {
            tasks.add(task);
        }
        return this;
    }

    public synchronized void sort() {
        // Maps each task's class to its index; if two tasks share a class, the later index
        // overwrites the earlier, so dependents link only to that last one.
        Map<Class<?>, Integer> indexes = new HashMap<>();
        for (int i = 0; i < tasks.size(); i++) {
            indexes.put(tasks.get(i).getClass(), i);
        }
        Graph graph = new Graph(tasks.size());
        for (int i = 0; i < tasks.size(); i++) {
            List<Class<? extends Task>> dependsOn = tasks.get(i).dependsOn();
            if (dependsOn == null) {
                continue;
            }
            for (Class<? extends Task> dependency : dependsOn) {
                // A dependency whose class is not in this batch has no index and is skipped.
                Integer from = indexes.get(dependency);
                if (from != null) {
                    // The edge runs from the dependency to the dependent, so the sort puts the
                    // dependency first.
                    graph.addEdge(from, i);
                }
            }
        }
        List<Task> sorted = new ArrayList<>();
        for (int index : graph.topologicalSort()) {
            sorted.add(tasks.get(index));
        }
        tasks.clear();
        tasks.addAll(sorted);
    }

    /**
     * Main-thread tasks run here, in order; the others go to DispatcherExecutor. A task waits for
     * the tasks of this batch that it depends on, wherever they run.
     */
    public void start() {
        List<Task> batch;
        synchronized (this) {
            // Copying and clearing under the lock sends tasks added during start to the next
            // batch, while the tasks themselves run outside the lock.
            batch = new ArrayList<>(tasks);
            tasks.clear();
        }
        Map<Class<?>, CountDownLatch> done = new HashMap<>();
        for (Task task : batch) {
            // Tasks of the same class share one latch of count 1, so their dependents go as soon
            // as the first of them finishes.
            done.put(task.getClass(), new CountDownLatch(1));
        }
        for (Task task : batch) {
            List<CountDownLatch> waitFor = new ArrayList<>();
            List<Class<? extends Task>> dependsOn = task.dependsOn();
            if (dependsOn != null) {
                for (Class<? extends Task> dependency : dependsOn) {
                    CountDownLatch latch = done.get(dependency);
                    if (latch != null) {
                        waitFor.add(latch);
                    }
                }
            }
            DispatchRunnable runnable = new DispatchRunnable(task, waitFor, done.get(task.getClass()));
            if (task.runOnMainThread()) {
                // Runs on the caller's thread and blocks it while a dependency runs in the
                // background. A main-thread dependency placed later in the list would never count
                // down first, which is why the order from sort() matters.
                runnable.run();
            } else {
                DispatcherExecutor.getExecutorService().execute(runnable);
            }
        }
    }
}
