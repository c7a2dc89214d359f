package com.uc.webview.export.extension;

import com.uc.webview.export.annotations.Interface;

/**
 * Each listener type is an empty marker interface, and each is registered through its own setter
 * below.
 */
@Interface
public interface IEmbedViewContainer {
  @Interface
  public interface OnParamChangedListener {}

  /**
   *  Register callback to embed widget here.
   *
   * @param listener
   */
  void setOnParamChangedListener(OnParamChangedListener listener);

  @Interface
  public interface OnVisibilityChangedListener {}

  /**
   *  Register callback to embed widget here.
   *
   * @param listener
   */
  void setOnVisibilityChangedListener(OnVisibilityChangedListener listener);

  @Interface
  public interface OnStateChangedListener {}

  /**
   *  Register callback to embed widget here.
   *
   * @param listener
   */
  void setOnStateChangedListener(OnStateChangedListener listener);
}
