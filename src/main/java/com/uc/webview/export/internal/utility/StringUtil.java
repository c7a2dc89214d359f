/*
 * Treats null, empty and whitespace-only strings alike as empty.
 */
package com.uc.webview.export.internal.utility;

public final class StringUtil {


    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
