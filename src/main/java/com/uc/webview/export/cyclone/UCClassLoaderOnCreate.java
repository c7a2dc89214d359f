/*
 * Holds Class references to ten exception and error types, assigned from class literals when the
 * class is initialized, and logs a message through UCLogger whenever an instance is constructed.
 */
package com.uc.webview.export.cyclone;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public class UCClassLoaderOnCreate implements Serializable {
    public static final Class unsupportedEncodingExceptionClass;
    public static final Class timeoutExceptionClass;
    public static final Class illegalMonitorStateExceptionClass;
    public static final Class connectExceptionClass;
    public static final Class unknownHostExceptionClass;
    public static final Class ioExceptionClass;
    public static final Class interruptedExceptionClass;
    public static final Class exceptionClass;
    public static final Class noClassDefFoundErrorClass;
    public static final Class throwableClass;

    static {
        // Each class literal is resolved inside this initializer, so all ten types are loaded by
        // the time this class finishes initializing.
        unsupportedEncodingExceptionClass = UnsupportedEncodingException.class;
        timeoutExceptionClass = TimeoutException.class;
        illegalMonitorStateExceptionClass = IllegalMonitorStateException.class;
        connectExceptionClass = ConnectException.class;
        unknownHostExceptionClass = UnknownHostException.class;
        ioExceptionClass = IOException.class;
        interruptedExceptionClass = InterruptedException.class;
        exceptionClass = Exception.class;
        noClassDefFoundErrorClass = NoClassDefFoundError.class;
        throwableClass = Throwable.class;
    }

    /**
     * Logs at "v" level under the tag UCClassLoaderOnCreate on every construction; UCCyclone's
     * static initializer creates one instance.
     */
    public UCClassLoaderOnCreate() {
        UCLogger.print(UCLogger.getLogger("v", "UCClassLoaderOnCreate"), "UCClassLoaderOnCreate create success!!!");
    }
}
