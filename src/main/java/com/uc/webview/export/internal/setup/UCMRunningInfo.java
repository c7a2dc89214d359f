/*
 * Holds a fixed snapshot of how the loaded core was set up: its class loader, config, core type,
 * and debug, sandbox, forced-load and retry settings. All fields are final and set once in the
 * constructor.
 */
package com.uc.webview.export.internal.setup;

import android.content.Context;

import com.uc.webview.export.annotations.Api;
import com.uc.webview.export.internal.interfaces.UCMobileWebKit;

/**
 * 内核运行信息
 */
@Api
public class UCMRunningInfo {
    public final ClassLoader classLoader;
    public final SetupConfig config;
    public final int coreType;
    public final boolean debuggable;
    public final boolean sandboxed;
    public final boolean forceLoad;
    public final int retryCount;

    /**
     * hostClassLoader and webKit are accepted but not stored in any field.
     */
    public UCMRunningInfo(Context context, SetupConfig config, ClassLoader hostClassLoader, ClassLoader classLoader,
                          boolean debuggable, boolean useUCCore, UCMobileWebKit webKit, int coreType, boolean sandbox, int retryCount) {
        context.getApplicationContext();
        this.config = config;
        this.coreType = coreType;
        this.debuggable = debuggable;
        this.classLoader = classLoader;
        // forceLoad takes the useUCCore argument.
        this.forceLoad = useUCCore;
        // sandboxed takes the sandbox argument.
        this.sandboxed = sandbox;
        this.retryCount = retryCount;
    }
}
