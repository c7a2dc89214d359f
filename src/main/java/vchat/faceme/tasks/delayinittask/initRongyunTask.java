package vchat.faceme.tasks.delayinittask;

import com.kevin.core.app.KlCore;

import vchat.common.im.RongyunUtily;
import vchat.common.lanunchstarter.Task;

/**
 * Starts the IM client (RongyunUtily.init) with the application context. AppRouterManager.initSdk
 * calls initRongyun() directly; run() does the same from a dispatcher.
 */
public class initRongyunTask extends Task {
    @Override
    public void run() {
        initRongyun();
    }

    public void initRongyun() {
        RongyunUtily.getInstance().init(KlCore.getApplicationContext());
    }
}
