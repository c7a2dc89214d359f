/*
 * Routes warn, debug, error and info calls through getLogger under the level letters "w", "d", "e"
 * and "i". UCLogger.shouldLog decides whether a level and name pass; if so, one cached UCLogger
 * per level does the printing, otherwise the call is dropped. setEnabled records a global flag and
 * can pass a configuration array on to UCLogger.setup. The short forms d and e forward to debug
 * and errorWithThrowable.
 */
package com.uc.webview.export.internal.utility;

import com.uc.webview.export.annotations.Interface;
import com.uc.webview.export.cyclone.UCLogger;

import java.util.concurrent.ConcurrentHashMap;

@Interface
public class Log {

    /**
     * Written by setEnabled and mirrored into slot 0 of the configuration array.
     */
    public static boolean enabled = false;

    // One logger per level, created on first use.
    public static final ConcurrentHashMap<String,UCLogger> loggers = new ConcurrentHashMap();

    // The config array is only handed on when it has exactly five slots; slot 0 carries the enabled flag.
    public static void setEnabled(boolean enabled, Object[] keepDeny) {
        Log.enabled = enabled;
        if(keepDeny != null && keepDeny.length == 5) {
            // The caller's array is modified in place, so UCLogger.setup sees the same flag as
            // this class; a null array or one of another length only updates the field.
            keepDeny[0] = enabled;
            UCLogger.setup(keepDeny);
        }
    }

    /**
     * Returns null when shouldLog rejects the pair; the cache is keyed by level alone, so the name
     * only affects filtering, and every name at level "w" shares one logger.
     */
    public static UCLogger getLogger(String level, String name) {
        if(UCLogger.shouldLog(level, name)) {
            if(loggers.containsKey(level)) {
                return loggers.get(level);
            } else {
                UCLogger logger = UCLogger.create(level);
                loggers.put(level, logger);
                return logger;
            }
        }
        return null;
    }

    public static void warn(String name, String msg) {
        UCLogger logger = getLogger("w", name);
        // A null logger means the message was filtered out and is discarded without notice.
        if(logger != null) logger.print(name, msg);
    }

    public static void warnWithThrowable(String name, String msg, Throwable error) {
        UCLogger logger = getLogger("w", name);
        if(logger != null) logger.print(name, msg, error);
    }

    public static void debug(String name, String msg) {
        UCLogger logger = getLogger("d", name);
        if(logger != null) logger.print(name, msg);
    }

    public static void debugWithThrowable(String name, String msg, Throwable error) {
        UCLogger logger = getLogger("d", name);
        if(logger != null) logger.print(name, msg, error);
    }

    public static void error(String name, String msg) {
        UCLogger logger = getLogger("e", name);
        if(logger != null) logger.print(name, msg);
    }

    public static void errorWithThrowable(String name, String msg, Throwable error) {
        UCLogger logger = getLogger("e", name);
        if(logger != null) logger.print(name, msg, error);
    }

    public static void info(String name, String msg) {
        UCLogger logger = getLogger("i", name);
        if(logger != null) logger.print(name, msg);
    }

    public static void infoWithThrowable(String name, String msg, Throwable error) {
        UCLogger logger = getLogger("i", name);
        if(logger != null) logger.print(name, msg, error);
    }

    public static void d(String name, String msg) {
        debug(name, msg);
    }

    public static void e(String name, String msg, Throwable error) {
        errorWithThrowable(name, msg, error);
    }
}
