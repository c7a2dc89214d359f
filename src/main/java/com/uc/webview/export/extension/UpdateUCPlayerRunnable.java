/*
 * Carries the arguments of a player update onto the thread UCCore.updateUCPlayer starts, and
 * passes them unchanged to UCCore.doUpdate.
 */
package com.uc.webview.export.extension;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Runs UCCore.doUpdate on the thread UCCore.updateUCPlayer starts; when the update cannot start,
 * another may be asked for.
 */
public final class UpdateUCPlayerRunnable implements Runnable {
    public final Context context;
    public final String declaimArg;
    public final Callable<Boolean> allowUpdate;
    public final Map<String, android.webkit.ValueCallback> callbacks;

    public UpdateUCPlayerRunnable(Context context, String declaimArg, Callable<Boolean> allowUpdate, Map<String, android.webkit.ValueCallback> callbacks) {
        this.context = context;
        this.declaimArg = declaimArg;
        this.allowUpdate = allowUpdate;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        // Throwable is caught so that any failure, errors included, ends this thread quietly. Only
        // a failure resets UCCore.updating here, so the flag does not stay set after a throw; a
        // normal return leaves it untouched.
        try {
            UCCore.doUpdate(context, declaimArg, allowUpdate, callbacks);
        } catch (Throwable e) {
            e.printStackTrace();
            UCCore.updating.set(false);
        }
    }
}
