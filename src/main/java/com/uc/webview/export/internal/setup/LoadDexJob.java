/*
 * Setup step that builds a UCLoader over a dex file, using the given optimized-dex and native
 * library directories, with the class loader that loaded LoadDexJob as parent. The result is left
 * in the public loader field, which stays null until doWork has run.
 */
package com.uc.webview.export.internal.setup;

import android.util.Pair;

import com.uc.webview.export.cyclone.UCLoader;
import com.uc.webview.export.internal.uc.startup.StartupTrace;
import com.uc.webview.export.internal.utility.Log;

import java.io.File;

public class LoadDexJob extends SetupStep {
    public String dexPath      = null;
    public String odexPath     = null;
    public String soDir        = null;

    public ClassLoader loader = null;

    public LoadDexJob(String dexPath, String odexPath, String soDir) {
        this.tag = "LoadDexJob";
        this.progressRange = new Pair<Integer, Integer>(257, 258);
        this.dexPath = dexPath;
        this.odexPath = odexPath;
        this.soDir = soDir;
        Log.info(tag, "<init> dexPath:" + dexPath + ", odexPath:" + odexPath + ", soDir:" + soDir);
    }

    @Override
    public final void doWork() {

        final ClassLoader parent = LoadDexJob.class.getClassLoader();

        // dexPath is made absolute before the loader sees it; a null dexPath throws
        // NullPointerException here.
        String absolutePath = new File(dexPath).getAbsolutePath();

        StartupTrace.mark(26);
        loader = new UCLoader(absolutePath, odexPath, soDir, parent);
        StartupTrace.mark(27);
    }
}
