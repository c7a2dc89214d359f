/*
 * On any received value, looks up the host's callback registered under "be_del_fi" and, if one
 * exists, passes it the owning host rather than the received object; with none registered it does
 * nothing.
 */
package com.uc.webview.export.internal.setup;

import android.webkit.ValueCallback;

import com.uc.webview.export.utility.SetupTask;

public final class DeleteFileCallback implements ValueCallback {
    public final SetupHost owner;
    public DeleteFileCallback(SetupHost host) {
        owner = host;
    }

    @Override
    public final void onReceiveValue(Object task) {
        ValueCallback<SetupTask> deleteFileCallback = owner.getCallback("be_del_fi");
        if (deleteFileCallback != null) {
            deleteFileCallback.onReceiveValue(owner);
        }
    }
}
