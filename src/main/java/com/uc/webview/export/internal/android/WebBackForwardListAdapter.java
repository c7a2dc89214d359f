/*
 * Exposes a platform back/forward history list through the export-package type by storing it in
 * the inherited delegate field.
 */
package com.uc.webview.export.internal.android;

import com.uc.webview.export.WebBackForwardList;

public final class WebBackForwardListAdapter extends WebBackForwardList {

	public WebBackForwardListAdapter(android.webkit.WebBackForwardList delegate) {
		this.delegate = delegate;
	}
}
