package com.mob.secverify;

/**
 * The prefix of the sign-in page's resource names (colors, drawables, dimens, strings, anims).
 */
public class ResourcePrefix {

    public static String getPrefix() {
        return "sec_verify";
    }
}
