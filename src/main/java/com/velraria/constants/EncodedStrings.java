package com.velraria.constants;

/**
 * The library's encoded strings. The first commit holds neither them nor their decoder, and the
 * hidden texts are not restored here: each constant is left empty, so KeyResolver has nothing to
 * decode and the callers take their "no value" paths.
 */
public final class EncodedStrings {

    public static final String encodedText006 = "";
    public static final String encodedText007 = "";
    public static final String encodedText008 = "";
    public static final String encodedText043 = "";
    public static final String encodedText044 = "";
    public static final String encodedText046 = "";
    public static final String encodedText047 = "";
    public static final String encodedText048 = "";
    public static final String encodedText049 = "";
    public static final String encodedText050 = "";
    public static final String encodedText051 = "";
    public static final String encodedText052 = "";
    public static final String encodedText053 = "";
    public static final String encodedText054 = "";
    public static final String encodedText055 = "";
    public static final String encodedText056 = "";
    public static final String encodedText084 = "";

    private EncodedStrings() {
    }
}
