/*
 * Stand-in for China Telecom's sign-in SDK helpers (cn.com.chinatelecom.account.api.Helper, an
 * obfuscated vendor jar no registry serves). They unwrap and sign a gateway answer that the
 * stand-in never gives (AccessCodeClient refuses every sign-in), so they are not available.
 */
package cn.com.chinatelecom.account.api;

public class Helper {

    public static String sgwret(String gwAuth) {
        throw new UnsupportedOperationException("carrier gateway answers are not available");
    }

    public static String gscret(String appId, String gwAuth) {
        throw new UnsupportedOperationException("carrier gateway answers are not available");
    }
}
