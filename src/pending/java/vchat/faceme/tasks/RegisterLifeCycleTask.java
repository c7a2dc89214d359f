package vchat.faceme.tasks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.kevin.core.app.AppManager;

import vchat.common.lanunchstarter.Task;
import vchat.common.lanunchstarter.TaskDispatcher;
import vchat.common.util.ActivityLifecycleCallbacksAdapter;

/**
 * Keeps AppManager's list of live activities: each created activity is added, each destroyed one
 * removed (DeepLinkActivity and the push receiver look LaunchActivity up there).
 */
public class RegisterLifeCycleTask extends Task {
    @Override
    public void run() {
        Application app = (Application) TaskDispatcher.getContext();
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksAdapter() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getInstance().removeActivity(activity);
            }
        });
    }
}
