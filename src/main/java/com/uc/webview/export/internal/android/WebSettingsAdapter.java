/*
 * Presents platform WebSettings as the export-package WebSettings through the inherited delegate,
 * with a text zoom setter that also works below API 14.
 */
package com.uc.webview.export.internal.android;

import android.annotation.TargetApi;
import android.os.Build;

import com.uc.webview.export.WebSettings;

public final class WebSettingsAdapter extends WebSettings {

	public WebSettingsAdapter(android.webkit.WebSettings delegate) {
		this.delegate = delegate;
	}

	@TargetApi(14)
	@Override
	public final synchronized void setTextZoom(int textZoom) {
		// setTextZoom exists from API 14, and before that the percentage is mapped onto the five
		// TextSize steps.
		if (Build.VERSION.SDK_INT >= 14)
			delegate.setTextZoom(textZoom);
		else {
			// Only exact matches of 50, 75, 150 and 200 pick a non-default step, and any other
			// value, such as 110 or 100, falls back to NORMAL.
			if (textZoom == 50) {
				delegate.setTextSize(android.webkit.WebSettings.TextSize.SMALLEST);//0.5x
			} else if (textZoom == 75) {
				delegate.setTextSize(android.webkit.WebSettings.TextSize.SMALLER);//0.75x
			} else if (textZoom == 150) {
				delegate.setTextSize(android.webkit.WebSettings.TextSize.LARGER);//1.5x
			} else if (textZoom == 200) {
				delegate.setTextSize(android.webkit.WebSettings.TextSize.LARGEST); //2x
			} else {
				delegate.setTextSize(android.webkit.WebSettings.TextSize.NORMAL);//1x
			}
		}
	}
}
