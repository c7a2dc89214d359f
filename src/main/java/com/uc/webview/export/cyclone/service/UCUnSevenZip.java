/*
 * Service contract for extracting a 7z archive into a destination directory with a config string,
 * returning an int, and reporting a version string.
 */
package com.uc.webview.export.cyclone.service;

import android.content.Context;

import com.uc.webview.export.cyclone.Constant;

/**
 *          文件解压
 * unzip(Context, String, String, String) 解压 7z
 */
@Constant
public interface UCUnSevenZip extends UCServiceInterface {

  int unzip(Context context, String filePath, String destinationDir, String config);

  public String getVersion();
}
