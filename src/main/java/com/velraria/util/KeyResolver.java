package com.velraria.util;

/**
 * Resolves the library's hidden key names and strings. The first commit holds neither the hidden
 * texts nor the way to decode them, and none is written here: getKey names a key by its id,
 * decoding yields nothing and encoding is not done.
 */
public final class KeyResolver {

    private KeyResolver() {
    }

    /**
     * The id itself, as text, stands for the hidden key name.
     */
    public static String getKey(int id) {
        return String.valueOf(id);
    }

    /**
     * Not decoded: always empty.
     */
    public static String decodeString(String encoded) {
        return "";
    }

    /**
     * Not decoded: always an empty array.
     */
    public static String[] decodeArray(String encoded) {
        return new String[0];
    }

    /**
     * Not encoded: always empty.
     */
    public static String encodeString(String text) {
        return "";
    }
}
