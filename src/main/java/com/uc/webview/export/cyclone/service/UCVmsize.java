/*
 * Service contract returning a long VM size for a Context; it may throw.
 */
package com.uc.webview.export.cyclone.service;

import android.content.Context;

public interface UCVmsize extends UCServiceInterface {

  long getVmSize(Context context) throws Exception;

}
