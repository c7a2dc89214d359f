package com.uc.webview.export.annotations;

import java.lang.annotation.Documented;

/**
 * Reached through reflection; the name must stay.
 */
@Documented
public @interface Reflection {
}
