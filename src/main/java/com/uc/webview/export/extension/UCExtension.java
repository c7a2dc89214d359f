package com.uc.webview.export.extension;

import com.uc.webview.export.annotations.Api;
import com.uc.webview.export.internal.interfaces.IUCExtension;
import com.uc.webview.export.internal.interfaces.IWebView;

/**
 *  UCExtension is a extendable mechanism to extend WebView's performance & functions.
 *
 */
@Api
public class UCExtension {
  // Keep the webview's extension
  public IUCExtension extension;

  public UCExtension(IWebView view) {
      // The extension is fetched once and held. A null view throws NullPointerException here.
      extension = view.getUCExtension();
  }

  /**
   *  Get UCSettings object which controls the settings of UCCore.
   *
   * @return UCSettings
   */
  public UCSettings getSettings() {
    return extension.getSettings();
  }

  /**
   * Set a UCClient to UCCore,and the UCClient is used to handler UCExtension's tasks
   *
   * @param client UCClient
   */
  public void setClient(UCClient client) {
    extension.setClient(client);
  }

  /**
     * Sets an InjectJSProvider into UCCore
     *
     * @param provider
     * @param pos
     */
    public void addInjectJS(InjectJSProvider provider, int pos) {
        extension.addInjectJS(provider, pos);
    }

    /**
  * Returns whether UCExtension is enabled.
  *
   * @return true if UCExtension is enabled
   */
  public boolean isEnabled() {
    Object ret = extension.invoke(4, null);
    // A null reply from invoke(4, null) counts as disabled. A non-Boolean reply would throw
    // ClassCastException.
    return ret == null ? false:(Boolean)ret;
  }

  @Api
  public interface InjectJSProvider {
  }
}
