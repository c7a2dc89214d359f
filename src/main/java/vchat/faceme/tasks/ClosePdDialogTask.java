package vchat.faceme.tasks;

import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import vchat.common.lanunchstarter.Task;

/**
 * Android 9 shows a "Detected problems with API compatibility" dialog in apps that use hidden
 * APIs. Marking the warning as already shown in ActivityThread keeps it closed.
 */
public class ClosePdDialogTask extends Task {
    @Override
    public void run() {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
            return;
        }
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method current = activityThread.getDeclaredMethod("currentActivityThread");
            current.setAccessible(true);
            Object thread = current.invoke(null);
            Field shown = activityThread.getDeclaredField("mHiddenApiWarningShown");
            shown.setAccessible(true);
            shown.setBoolean(thread, true);
        } catch (Throwable ignored) {
        }
    }
}
