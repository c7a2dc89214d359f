package vchat.common.lanunchstarter;

import android.content.Context;

import java.util.List;

/**
 * One start-up step run by TaskDispatcher or DelayInitDispatcher.
 */
public abstract class Task {

    protected final Context mContext = TaskDispatcher.getContext();

    public abstract void run();

    /**
     * True runs the task on the thread that calls start(); false runs it on DispatcherExecutor.
     */
    public boolean runOnMainThread() {
        return true;
    }

    /**
     * Tasks of these classes, when added to the same dispatcher, finish before this one starts.
     */
    public List<Class<? extends Task>> dependsOn() {
        return null;
    }
}
