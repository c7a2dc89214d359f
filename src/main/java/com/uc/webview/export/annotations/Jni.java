package com.uc.webview.export.annotations;

import java.lang.annotation.Documented;

/**
 * Called from the SDK's native code.
 */
@Documented
public @interface Jni {
}
