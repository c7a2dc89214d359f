package vchat.faceme.runtime;

import com.kevin.core.app.KlCore;

import vchat.common.lanunchstarter.Utils;

/**
 * Tells which process of the app this code runs in: 0 for the main process, 1 for any other one
 * (a process named "package:suffix", such as the IM service's).
 */
public class FaceMeRunTime {
    public static final int PROCESS_MAIN = 0;
    public static final int PROCESS_OTHER = 1;

    public static int getProcessType() {
        return Utils.isMainProcess(KlCore.getContext()) ? PROCESS_MAIN : PROCESS_OTHER;
    }
}
