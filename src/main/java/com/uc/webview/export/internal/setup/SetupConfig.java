package com.uc.webview.export.internal.setup;

import android.util.Pair;

/**
 * The files of one core setup (ConfigUtils.getConfig): the core's package (filePair), its
 * resources (firstStagePair), its dex with the optimized-dex folder (loaderPair), its native
 * library folder (libraryDir), and the class loader made from them.
 */
public class SetupConfig {
    public Pair<String, String> filePair;
    public Pair<String, String> firstStagePair;
    public Pair<String, String> loaderPair;
    public String libraryDir;
    public ClassLoader loader;
}
