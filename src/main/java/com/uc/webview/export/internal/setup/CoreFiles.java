package com.uc.webview.export.internal.setup;

import java.io.File;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The files of a core being started (its package, dex and optimized dex) and the work that waits
 * for it: startCore runs that work once the core is marked started; a core marked died drops it.
 */
public final class CoreFiles {
    public static final String TAG = "CoreFiles";

    public final File coreFile;
    public final File dexFile;
    public final File odexFile;
    public final ConcurrentLinkedQueue<Runnable> pending = new ConcurrentLinkedQueue<>();
    public volatile boolean started = false;
    public volatile boolean died = false;

    public CoreFiles(File coreFile, File dexFile, File odexFile) {
        this.coreFile = coreFile;
        this.dexFile = dexFile;
        this.odexFile = odexFile;
    }

    public static File getCoreFile(CoreFiles files) {
        return files.coreFile;
    }

    public static File getDexFile(CoreFiles files) {
        return files.dexFile;
    }

    public static File getOdexFile(CoreFiles files) {
        return files.odexFile;
    }

    public static ConcurrentLinkedQueue<Runnable> getPending(CoreFiles files) {
        return files.pending;
    }

    public static void markStarted(CoreFiles files) {
        files.started = true;
    }

    public static void markDied(CoreFiles files) {
        files.died = true;
    }

    public static void startCore(CoreFiles files) {
        Runnable work;
        while (!files.died && (work = files.pending.poll()) != null) {
            work.run();
        }
    }
}
