package com.uc.webview.export.cyclone;

import dalvik.system.DexClassLoader;

/**
 * The class loader of a core's dex: a DexClassLoader over the dex path, its optimized-dex folder
 * and its native library folder.
 */
@Constant
public class UCLoader extends DexClassLoader {
    public UCLoader(String dexPath, String optimizedDirectory, String librarySearchPath, ClassLoader parent) {
        super(dexPath, optimizedDirectory, librarySearchPath, parent);
    }
}
