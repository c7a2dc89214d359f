package vchat.faceme.tasks;

import com.kevin.core.utils.LogUtil;

import io.reactivex.plugins.RxJavaPlugins;

import vchat.common.lanunchstarter.Task;

/**
 * An Rx error that no subscriber can take any more (the subscriber is disposed) is logged instead
 * of crashing the app.
 */
public class RxjavaOnErrorTask extends Task {
    @Override
    public void run() {
        RxJavaPlugins.setErrorHandler(throwable -> LogUtil.e("RxjavaOnErrorTask", "undeliverable", throwable));
    }
}
