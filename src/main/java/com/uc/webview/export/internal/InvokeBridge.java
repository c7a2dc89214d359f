/*
 * Routes integer-coded calls to and from another InvokeObject. Building a bridge registers it with
 * its target under id 101, and invoke only logs ids 201 and 202. One shared bridge is kept in a
 * static field and created by the first init call.
 */
package com.uc.webview.export.internal;

import com.uc.webview.export.internal.interfaces.InvokeObject;
import com.uc.webview.export.internal.utility.Log;

import java.util.Arrays;

public class InvokeBridge implements InvokeObject {
    public static String TAG = "d";
    public static InvokeBridge instance;
    public InvokeObject invokeTarget;

    public InvokeBridge(InvokeObject target) {
        this.invokeTarget = target;
        // Hands this bridge to the target so it can call back.
        target.invoke(101, new Object[]{this});
    }

    public static void init(InvokeObject target) {
        // Later init calls keep the first bridge and drop their target.
        if (instance == null) {
            instance = new InvokeBridge(target);
        }
    }

    @Override
    public Object invoke(int id, Object[] params) {
        Log.debug(TAG, "invoke.case.id: " + id + " params: " + Arrays.toString(params));
        boolean enabled = false;
        switch(id) {
            case 201:
                // Only a single-element array is read. The cast expects an Integer here and a
                // Boolean for 202.
                if (params != null && params.length == 1) {
                    int value = ((Integer)params[0]).intValue();
                    Log.debug(TAG, "onCoreClearRecord value: " + value);
                }
                break;
            case 202:
                if (params != null && params.length == 1) {
                    enabled = ((Boolean)params[0]).booleanValue();
                    Log.debug(TAG, "onProxySettingChanged value: " + enabled);
                }
                break;
            default:
                return null;
        }

        // Every id, known or not, returns null, so callers never get a result.
        return null;
    }
}
