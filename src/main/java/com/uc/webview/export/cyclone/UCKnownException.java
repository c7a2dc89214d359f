package com.uc.webview.export.cyclone;

import com.uc.webview.export.annotations.Api;

/**
 * A failure of the SDK with its code (e.g. 1001 file missing, 1003 mkdir failed).
 */
@Api
public class UCKnownException extends RuntimeException {

    protected int errCode;

    public UCKnownException(Throwable cause) {
        super(cause);
        errCode = cause instanceof UCKnownException ? ((UCKnownException) cause).errCode : 0;
    }

    public UCKnownException(int errCode, String message) {
        super(message);
        this.errCode = errCode;
    }

    public UCKnownException(int errCode, Throwable cause) {
        super(cause);
        this.errCode = errCode;
    }

    public int errCode() {
        return errCode;
    }

    /**
     * The innermost cause, or this exception when it has none.
     */
    public Throwable getRootCause() {
        Throwable root = this;
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        return root;
    }
}
