package vchat.faceme.runtime;

import android.content.Context;

import vchat.common.lanunchstarter.Utils;
import vchat.faceme.application.MyApplication;

/**
 * Tells which process of the app this code runs in: 0 for the main process, 1 for any other one
 * (a process named "package:suffix", such as the IM service's).
 */
public class FaceMeRunTime {
    public static final int PROCESS_MAIN = 0;
    public static final int PROCESS_OTHER = 1;

    public static int getProcessType() {
        Context context = MyApplication.get();
        return Utils.isMainProcess(context) ? PROCESS_MAIN : PROCESS_OTHER;
    }
}
