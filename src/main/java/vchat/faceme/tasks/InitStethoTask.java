package vchat.faceme.tasks;

import vchat.common.lanunchstarter.Task;

/**
 * Stetho (the debug inspector) belongs to debug builds only. This is a release build
 * (BuildConfig.DEBUG is false) that carries no Stetho, so the task has nothing to start.
 */
public class InitStethoTask extends Task {
    @Override
    public void run() {
    }
}
