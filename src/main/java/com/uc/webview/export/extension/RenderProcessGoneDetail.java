package com.uc.webview.export.extension;

import com.uc.webview.export.annotations.Api;

/**
 *
 *  Detailed information about why a render process was gone.
 *
 */
@Api
public abstract class RenderProcessGoneDetail {

    /**
     * Gets whether the render process crashed or was killed by the system.
     *
     * @return true means the render process crashed, false means it was killed by the system.
     */
    public abstract boolean isCrashed();

    /**
     * Gets the exit code of the render process.
     *
     * @return the exit code of the render process.
     */
    public abstract int getExitCode();
}
