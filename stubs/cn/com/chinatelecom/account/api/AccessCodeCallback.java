/*
 * Stand-in for China Telecom's sign-in SDK result callback
 * (cn.com.chinatelecom.account.api.AccessCodeCallback, obfuscated vendor jar no registry serves):
 * receives the answer as JSON text.
 */
package cn.com.chinatelecom.account.api;

public abstract class AccessCodeCallback {

    public abstract void onResult(String result);
}
