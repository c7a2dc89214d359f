package vchat.faceme.tasks;

import vchat.common.analytics.Analytics;
import vchat.common.lanunchstarter.Task;

/**
 * Reports an uncaught exception to analytics, then hands it to the handler that was there before.
 */
public class CrashHandlerTask extends Task {
    @Override
    public void run() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            Analytics.getInstance().onError(throwable);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }
}
