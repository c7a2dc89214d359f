/*
 * Stand-in for China Telecom's sign-in SDK result callback (cn.com.chinatelecom.account.api.c_2,
 * obfuscated vendor jar no registry serves): receives the answer as JSON text.
 */
package cn.com.chinatelecom.account.api;

public abstract class c_2 {

    public abstract void a(String result);
}
