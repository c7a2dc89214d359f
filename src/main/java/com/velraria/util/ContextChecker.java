package com.velraria.util;

import android.content.Context;

/**
 * The library's environment check. Its rule is not in the first commit (it sits with the hidden
 * strings), so no environment is taken as checked: the check never passes.
 */
public final class ContextChecker {

    private ContextChecker() {
    }

    public static boolean check(Context context) {
        return false;
    }
}
