/*
 * Forwards screen-on, screen-off and user-present broadcasts to a listener and offers static
 * checks for the keyguard and screen state. Each constructor call looks up PowerManager.isScreenOn
 * reflectively into a shared static field that isScreenOn depends on. listener must be assigned
 * before a matching broadcast arrives.
 */
package com.uc.webview.export.internal.utility;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import java.lang.reflect.Method;

public final class ScreenStateReceiver extends BroadcastReceiver {


    public ScreenStateListener listener;

    public interface ScreenStateListener {

        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }

    public Context context;

    public ScreenStateReceiver(Context ctx) {
        // Keeps the application context so the receiver holds no shorter-lived context such as an
        // Activity.
        context = ctx.getApplicationContext();
        try {
            // A lookup failure is swallowed and leaves screenOnMethod unchanged.
            screenOnMethod = PowerManager.class.getMethod("isScreenOn");
        } catch (Exception e) {
        }
    }

    public static final boolean isKeyguardLocked(Context context) {
        KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService("keyguard");
        return mKeyguardManager.inKeyguardRestrictedInputMode();
    }

    // Looked up reflectively when a receiver is constructed.
    public static Method screenOnMethod;


    public static boolean isScreenOn(PowerManager pm) {
        boolean iResult = false;
        try {
            // If no receiver has been constructed, screenOnMethod is null, and the resulting
            // NullPointerException is caught, so the result is false.
            iResult = (Boolean) screenOnMethod.invoke(pm);
        } catch (Exception e) {
        }
        return iResult;
    }


    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any other action is ignored.
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            listener.onScreenOn();
        } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            listener.onScreenOff();
        } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            listener.onUserPresent();
        }
    }
}
