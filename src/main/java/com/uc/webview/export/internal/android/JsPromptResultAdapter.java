/*
 * Lets an export-package client answer a JavaScript prompt dialog by relaying confirm,
 * confirm-with-text and cancel to the wrapped platform JsPromptResult.
 */
package com.uc.webview.export.internal.android;

import com.uc.webview.export.JsPromptResult;

public final class JsPromptResultAdapter implements JsPromptResult{

	public android.webkit.JsPromptResult result;
	
	public JsPromptResultAdapter(android.webkit.JsPromptResult result) {
		this.result=result;
	}
	
	@Override
	public final void confirmWithText(String result) {
		// The parameter shadows the field, so the field has to be reached through this.
		this.result.confirm(result);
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
