package vchat.faceme.tasks;

import com.tencent.mmkv.MMKV;

import vchat.common.lanunchstarter.Task;

/**
 * Opens MMKV's default store, which MyApplication.attachBaseContext initialised, so that the
 * first read on the main thread does not pay for it.
 */
public class MmkvTask extends Task {
    @Override
    public void run() {
        MMKV.defaultMMKV();
    }
}
