/*
 * Provides shared thread pools for task dispatch. A fixed-size pool with an unbounded queue is
 * built alongside a cached pool, and getExecutorService exposes only the cached pool. Both pools
 * get their threads from DefaultThreadFactory.
 */
package vchat.common.lanunchstarter;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class DispatcherExecutor {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Clamps the CPU count minus one to the range 2 to 5: 1 or 2 CPUs give 2, 4 CPUs give 3, and 8
     * CPUs give 5.
     */
    public static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 5));
    private static final int MAX_POOL_SIZE = CORE_POOL_SIZE;

    /**
     * Unbounded, so the pool never grows past its core size and extra tasks wait here instead.
     */
    private static final BlockingQueue<Runnable> poolWorkQueue = new LinkedBlockingQueue<>();
    private static final DefaultThreadFactory threadFactory = new DefaultThreadFactory();
    private static final RejectedExecutionHandler rejectedHandler = new RejectedExecutionHandler() {
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            // Each rejection creates a new cached pool to run the task.
            Executors.newCachedThreadPool().execute(r);
        }
    };

    private static final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAX_POOL_SIZE,
            5L,
            TimeUnit.SECONDS,
            poolWorkQueue,
            threadFactory,
            rejectedHandler);

    static {
        // Lets even core threads end after 5 idle seconds, so the pool holds no threads while
        // unused.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
    }

    private static final ExecutorService executorService = Executors.newCachedThreadPool(threadFactory);

    public static ExecutorService getExecutorService() {
        return executorService;
    }

    private static class DefaultThreadFactory implements ThreadFactory {
        private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;


        DefaultThreadFactory() {
            SecurityManager s = System.getSecurityManager();
            group = (s != null) ? s.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            // Each factory instance takes the next pool number, so threads are named like
            // TaskDispatcherPool-1-Thread-1, then -2, and so on.
            namePrefix = "TaskDispatcherPool-" +
                    POOL_NUMBER.getAndIncrement() +
                    "-Thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(group, r,
                    namePrefix + threadNumber.getAndIncrement(),
                    0);

            // New threads inherit daemon state and priority from the creating thread, so both are
            // reset here.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            return t;
        }
    }

}
