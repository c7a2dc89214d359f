package vchat.faceme.tasks;

import android.app.Activity;
import android.app.Application;

import vchat.common.analytics.Analytics;
import vchat.common.lanunchstarter.Task;
import vchat.common.lanunchstarter.TaskDispatcher;
import vchat.common.util.ActivityLifecycleCallbacksAdapter;

/**
 * Automatic page tracking: each activity reports its page (its @IPage name) to analytics when it
 * comes to the front and leaves it when it goes.
 */
public class RegisterLifeCycleTask extends Task {
    @Override
    public void run() {
        Application app = (Application) TaskDispatcher.getContext();
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksAdapter() {
            @Override
            public void onActivityResumed(Activity activity) {
                Analytics.getInstance().showPage(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Analytics.getInstance().leavePage(activity);
            }
        });
    }
}
