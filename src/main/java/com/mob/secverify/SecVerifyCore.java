/*
 * One shared instance holds the page settings in volatile fields, so a value set on one thread is
 * seen by the next read on any other. The setters and getters only store and return, with no
 * checks; only the two finish switches start at true, and every other field starts at null or
 * false. Listeners live in a copy-on-write list, so adding one while an event is being handed out
 * neither blocks nor disturbs that loop.
 */
package com.mob.secverify;

import com.mob.secverify.callback.AuthActivityCallback;
import com.mob.secverify.datatype.LandUiSettings;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.ui.component.LoginAdapter;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's settings for the sign-in page (look, switches, the app's login adapter) and the
 * listeners of the page's events; getEventListener hands an event to every listener.
 */
public class SecVerifyCore {
    private static final SecVerifyCore instance = new SecVerifyCore();

    /**
     * No method removes a listener, and one added twice is called twice for each event.
     */
    private final CopyOnWriteArrayList<AuthActivityCallback> callbacks = new CopyOnWriteArrayList<>();
    private volatile UiSettings uiSettings;
    private volatile LandUiSettings landUiSettings;
    /**
     * These fields are public as well as set through the setters below, so a direct write has the
     * same effect as a setter call.
     */
    public volatile boolean debugMode;
    public volatile boolean privacyEnabled;
    public volatile boolean loginCacheEnabled;
    public volatile boolean smsEnabled;
    public volatile String operatorConfig;
    public volatile Class<? extends LoginAdapter> loginAdapter;
    /** Whether the page closes after login, and after the user picks another login. */
    public volatile boolean loginFinish = true;
    public volatile boolean otherLoginFinish = true;

    public static SecVerifyCore getInstance() {
        return instance;
    }

    public void addAuthActivityCallback(AuthActivityCallback callback) {
        callbacks.add(callback);
    }

    /** Hands the page's events to every listener; null while there is none. */
    public AuthActivityCallback getEventListener() {
        // Emptiness is checked only here; the returned dispatcher reads the live list on each
        // call, so listeners added later are reached too.
        if (callbacks.isEmpty()) return null;
        // Each event walks the list as it stands when the loop starts, in the order listeners were
        // added; a listener that throws keeps the later ones from hearing that event.
        return (event, data) -> {
            for (AuthActivityCallback callback : callbacks) {
                callback.onAction(event, data);
            }
        };
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setUiSettings(UiSettings settings) {
        this.uiSettings = settings;
    }

    public LandUiSettings getLandUiSettings() {
        return landUiSettings;
    }

    public void setLandUiSettings(LandUiSettings settings) {
        this.landUiSettings = settings;
    }

    public boolean isLoginFinish() {
        return loginFinish;
    }

    public boolean isOtherLoginFinish() {
        return otherLoginFinish;
    }

    public void setDebugMode(boolean enabled) {
        this.debugMode = enabled;
    }

    public void setPrivacyEnabled(boolean enabled) {
        this.privacyEnabled = enabled;
    }

    public void setLoginCacheEnabled(boolean enabled) {
        this.loginCacheEnabled = enabled;
    }

    public void setSmsEnabled(boolean enabled) {
        this.smsEnabled = enabled;
    }

    public void setOperatorConfig(String operatorConfig) {
        this.operatorConfig = operatorConfig;
    }

    public void setLoginAdapter(Class<? extends LoginAdapter> loginAdapter) {
        this.loginAdapter = loginAdapter;
    }
}
