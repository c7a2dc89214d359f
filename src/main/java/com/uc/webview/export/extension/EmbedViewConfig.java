package com.uc.webview.export.extension;

import com.uc.webview.export.annotations.Interface;

import java.util.Map;

/**
 * Configuration of an embed view.
 */
@Interface
public class EmbedViewConfig {
  // Width of the embed view
  public int width;

  // Height of the embed view
  public int height;

  // Extra params.
  public Map extraParams;
}
