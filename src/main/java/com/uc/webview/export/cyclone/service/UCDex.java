package com.uc.webview.export.cyclone.service;

import android.content.Context;

import com.uc.webview.export.cyclone.Constant;

import dalvik.system.DexClassLoader;

/**
 *          Dex 加载
 * loadDex(Context, Boolean, String, String, String, ClassLoader)  加载 Dex 文件
 */
@Constant
public interface UCDex extends UCServiceInterface {

  /**
   * Returns a DexClassLoader for dexPath under the given parent; verifyFile is boxed, not
   * primitive.
   */
  DexClassLoader loadDex(Context context, Boolean verifyFile, String dexPath, String libraryPath, String optimizedDirectory, ClassLoader parent);

  public void run();
}
