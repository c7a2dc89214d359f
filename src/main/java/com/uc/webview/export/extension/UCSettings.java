package com.uc.webview.export.extension;

import com.uc.webview.export.annotations.Api;

/**
 * The U4 core's own settings of a web view (UCExtension.getSettings); only a U4 core has them.
 */
@Api
public class UCSettings {
}
