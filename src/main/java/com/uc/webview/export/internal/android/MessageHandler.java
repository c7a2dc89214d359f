/*
 * Handler bound to the given looper, which WebChromeClientAdapter.onCreateWindow creates on the
 * main looper as the target of the message it gives to the client.
 */
package com.uc.webview.export.internal.android;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MessageHandler extends Handler {

	public MessageHandler(WebChromeClientAdapter owner,Looper looper) {
		super(looper);
	}

	@Override
	public final void handleMessage(Message msg) {
		
	}
	
}
