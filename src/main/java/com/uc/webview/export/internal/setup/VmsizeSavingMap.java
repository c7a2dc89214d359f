/*
 * String map created with a single "vmsize_saving_enable" entry, "true" or "false" from the flag,
 * and holding the owning host.
 */
package com.uc.webview.export.internal.setup;

import java.util.HashMap;

public final class VmsizeSavingMap extends HashMap<String, String> {
    public final SetupHost owner;
    public final boolean enabled;
    public VmsizeSavingMap(SetupHost host, boolean vmSizeSavingEnabled) {
        owner = host;
        enabled = vmSizeSavingEnabled;
        put("vmsize_saving_enable", enabled ? "true" : "false");
    }
}
