package com.uc.webview.export.annotations;

import java.lang.annotation.Documented;

/**
 * An interface the SDK's core implements or calls.
 */
@Documented
public @interface Interface {
}
