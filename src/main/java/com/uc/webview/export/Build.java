/*
 * Holds build metadata and nested version numbers as mutable public static fields, all set by
 * their initializers when the class loads; resolveValue chooses between a configured string and a
 * fallback.
 */
package com.uc.webview.export;

import com.uc.webview.export.annotations.Api;

@Api
public class Build {
    public static boolean isDebug = false;
    public static int flavor = 4;
    public static String buildDate="200917193047";
    public static String versionName = "4.0.0.1";
    public static String channel="";
    public static String extra="";
    public static String commitId="";
    public static String buildNumber="200917193047";
    public static String productName="uc_webview_pro";

    /**
     * Returns origin when from begins with "@", and from itself otherwise; a null from throws
     * NullPointerException.
     */
    public static String resolveValue(String from,String origin) {
        return from.startsWith("@")?origin:from;
    }
    @Api
    public static class Version {
        public static int major = 3;
        public static int minor = 21;
        public static int patch = 0;
        public static int build = 176;
        public static int revision = 0;
        public static String fullVersion = major+"."+minor+"."+patch+"."+build;
        public static String minSupportedVersion = resolveValue("@WEBVIEW_SDK_SUPPORT_U4_MIN@","3.19.0.30");
        public static String maxSupportedVersion = "99999.99999.99999.99999";
    }
}
