/*
 * Resolves the current process name and caches it in a static field. It first matches this process
 * id against ActivityManager's running processes, then falls back to reading /proc/<pid>/cmdline.
 * isMainProcess compares that name with the package name to tell whether the code runs in the
 * app's default process. A null or empty cached value counts as unresolved, so a failed lookup is
 * retried on the next call.
 */
package vchat.common.lanunchstarter;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class Utils {
    /**
     * Shared by all callers; set after either lookup succeeds or fails, and null when both fail.
     */
    private static String processName;

    public static String getProcessName(Context context) {
        String processName;
        if (!TextUtils.isEmpty(Utils.processName)) {
            return Utils.processName;
        }
        // Any exception thrown by the service lookup or the loop falls through to the /proc
        // fallback below.
        try {
            int pid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo proc : am.getRunningAppProcesses()) {
                if (proc.pid == pid) {
                    processName = proc.processName;
                    Utils.processName = processName;
                    return Utils.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        processName = readProcessNameFromProc();
        Utils.processName = processName;
        return Utils.processName;
    }

    // Reads /proc/<pid>/cmdline up to the first NUL character.
    private static String readProcessNameFromProc() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(
                    new InputStreamReader(new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"),
                            StandardCharsets.ISO_8859_1));
            StringBuilder out = new StringBuilder();
            int b;
            // read() returns -1 at end of stream and 0 at a NUL byte, so the loop stops at
            // whichever comes first.
            while ((b = reader.read()) > 0) {
                out.append((char) b);
            }
            return out.toString();
        } catch (Throwable ignored) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        // A name containing ':' such as "com.app:push" marks a secondary process, so it is
        // rejected before the package comparison.
        if (processName != null && processName.contains(":")) {
            return false;
        }
        // A null name, from both lookups failing, yields false.
        return processName != null && processName.equals(context.getPackageName());
    }
}
