package com.uc.webview.export.internal.interfaces;

import com.uc.webview.export.annotations.Interface;
import com.uc.webview.export.extension.UCClient;
import com.uc.webview.export.extension.UCExtension;
import com.uc.webview.export.extension.UCSettings;

/**
 * The U4 core's own extensions of a web view (UCExtension wraps it). A system web view has none
 * (WebViewAndroid.getUCExtension returns null).
 */
@Interface
public interface IUCExtension {
    UCSettings getSettings();

    void setClient(UCClient client);

    void addInjectJS(UCExtension.InjectJSProvider provider, int position);

    Object invoke(int id, Object arg);
}
