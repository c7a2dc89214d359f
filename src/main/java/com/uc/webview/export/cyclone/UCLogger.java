package com.uc.webview.export.cyclone;

/**
 * The SDK's logger: one per level ("v", "d", "i", "w", "e"), writing to android.util.Log.
 * Logging is off until setup() turns it on; setup's slot 0 is the on switch, slot 3 the levels
 * and slot 4 the tags to keep, each "[all]" or a list such as "[d][e]" (slots 1 and 2 are not read
 * here).
 */
@Constant
public class UCLogger {
    private static volatile boolean enabled = false;
    private static volatile String keptLevels = "[all]";
    private static volatile String keptTags = "[all]";

    public final String level;
    public final String tag;

    private UCLogger(String level, String tag) {
        this.level = level;
        this.tag = tag;
    }

    public static void setup(Object[] config) {
        enabled = Boolean.TRUE.equals(config[0]);
        if (config[3] instanceof String) keptLevels = (String) config[3];
        if (config[4] instanceof String) keptTags = (String) config[4];
    }

    public static boolean shouldLog(String level, String tag) {
        return enabled && kept(keptLevels, level) && kept(keptTags, tag);
    }

    private static boolean kept(String list, String name) {
        return list.contains("[all]") || (name != null && list.contains("[" + name + "]"));
    }

    /** A logger for the level, whatever the switches say. */
    public static UCLogger create(String level) {
        return new UCLogger(level, "UCLogger");
    }

    /** A logger for the level and tag, or null while that level or tag is not logged. */
    public static UCLogger create(String level, String tag) {
        return shouldLog(level, tag) ? new UCLogger(level, tag) : null;
    }

    public static UCLogger getLogger(String level, String tag) {
        return create(level, tag);
    }

    public static UCLogger getLoggerIfEnabled(String level, String tag) {
        return create(level, tag);
    }

    public static void print(UCLogger logger, String msg) {
        if (logger != null) logger.print(msg);
    }

    public void print(String msg) {
        print(tag, msg, null);
    }

    public void print(String msg, Throwable error) {
        print(tag, msg, error);
    }

    public void print(String tag, String msg) {
        print(tag, msg, null);
    }

    public void print(String tag, String msg, Throwable error) {
        android.util.Log.println(priority(), tag, error == null ? msg : msg + '\n' + android.util.Log.getStackTraceString(error));
    }

    public void log(String msg) {
        print(tag, msg, null);
    }

    public void log(String msg, Throwable error) {
        print(tag, msg, error);
    }

    private int priority() {
        switch (level) {
            case "v": return android.util.Log.VERBOSE;
            case "d": return android.util.Log.DEBUG;
            case "w": return android.util.Log.WARN;
            case "e": return android.util.Log.ERROR;
            default: return android.util.Log.INFO;
        }
    }
}
