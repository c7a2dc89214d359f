/*
 * Setup failure exception built on UCKnownException, carrying either a wrapped throwable, a code
 * with a message, or a wrapped throwable whose error code is replaced.
 */
package com.uc.webview.export.internal.setup;

import com.uc.webview.export.annotations.Api;
import com.uc.webview.export.cyclone.UCKnownException;

/**
 * UCSetupExcception是封装UCKnownExcption进行异常处理，可传入一个标记码
 */
@Api
public class UCSetupException extends UCKnownException {
    public UCSetupException(Throwable assistanceThrowable) {
        super(assistanceThrowable);
    }

    public UCSetupException(int markCode, String assistantMessage) {
        super(markCode, assistantMessage);
    }

    public UCSetupException(int rootCauseMark, Throwable assistanceThrowable) {
        this(assistanceThrowable);

        // Assigned after the chained constructor has run, so rootCauseMark is the final value of
        // errCode.
        this.errCode = rootCauseMark;
    }
}
