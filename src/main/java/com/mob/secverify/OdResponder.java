/*
 * Gives the listener DHelper's cached od, filling the cache from the response only when the cache
 * is empty and the new value is not. On a throw it gives null.
 */
package com.mob.secverify;

import android.text.TextUtils;

import com.mob.tools.utils.DH;

final class OdResponder implements DH.DHResponder {
	final DHelper.OnResultListener listener;

	OdResponder(DHelper.OnResultListener listener) {
		this.listener = listener;
	}

	public void onResponse(DH.DHResponse res) {
		try {
			String od = res.getOD();
			if (!TextUtils.isEmpty(od) && TextUtils.isEmpty(DHelper.od)) {
				DHelper.od = od;
			}
			listener.onResult(DHelper.od);
		} catch (Throwable t) {
			listener.onResult(null);
		}
	}
}
