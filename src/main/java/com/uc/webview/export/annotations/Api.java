package com.uc.webview.export.annotations;

import java.lang.annotation.Documented;

/**
 * Part of the SDK's public API.
 */
@Documented
public @interface Api {
}
