/*
 * Relays confirm and cancel from an export-package JsResult to the platform result that
 * WebChromeClientAdapter wraps for alert, confirm and before-unload dialogs.
 */
package com.uc.webview.export.internal.android;

import com.uc.webview.export.JsResult;

public final class JsResultAdapter implements JsResult {

	public android.webkit.JsResult result;

	public JsResultAdapter(android.webkit.JsResult result) {
		this.result = result;
	}

	@Override
	public final void cancel() {
		result.cancel();
	}

	@Override
	public final void confirm() {
		result.confirm();
	}

}
