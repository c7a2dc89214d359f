package com.uc.webview.export.cyclone;

import java.lang.annotation.Documented;

/**
 * Marks a class or member of the cyclone layer whose name and form stay fixed (it is reached by
 * name from outside).
 */
@Documented
public @interface Constant {
}
