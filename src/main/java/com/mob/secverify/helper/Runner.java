package com.mob.secverify.helper;

import com.mob.tools.utils.ExecutorDispatcher;

/**
 * Work for TimeoutTask.runOnMainThread/runInBackground; what it throws is caught.
 */
public abstract class Runner extends ExecutorDispatcher.SafeRunnable {
}
