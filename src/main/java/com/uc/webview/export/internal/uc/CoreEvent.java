package com.uc.webview.export.internal.uc;

/**
 * An event handed to the loaded core (UCCore.notifyCoreEvent): its number and value.
 */
public final class CoreEvent {
    public final int event;
    public final Object value;

    public CoreEvent(int event, Object value) {
        this.event = event;
        this.value = value;
    }
}
