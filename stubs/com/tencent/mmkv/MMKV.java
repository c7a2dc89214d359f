/*
 * Stand-in for MMKV (com.tencent:mmkv), which the registry serves but which can't run on a
 * desktop JVM: its store is native code (libmmkv.so, built for Android). Only what MyApplication
 * and MmkvTask call is here: initialize keeps the root folder (and loads no library), setLogLevel
 * keeps the level, defaultMMKV opens the default store.
 */
package com.tencent.mmkv;

import java.io.File;

public class MMKV {

    /** Loads MMKV's native library; the stand-in has none to load. */
    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private static String rootDir;
    private static MMKVLogLevel logLevel = MMKVLogLevel.LevelNone;
    private static MMKV defaultMMKV;

    private MMKV() {
    }

    /** Sets the folder the stores live in and returns it. */
    public static String initialize(String rootDir, LibLoader loader) {
        new File(rootDir).mkdirs();
        MMKV.rootDir = rootDir;
        return rootDir;
    }

    public static void setLogLevel(MMKVLogLevel level) {
        logLevel = level;
    }

    /** The default store; initialize must have run. */
    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultMMKV == null) {
            defaultMMKV = new MMKV();
        }
        return defaultMMKV;
    }
}
