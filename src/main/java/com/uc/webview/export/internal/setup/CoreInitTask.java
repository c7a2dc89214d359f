/*
 * Callable that initializes the core through CoreFactory.initCore and always returns null, so
 * callers get no result value.
 */
package com.uc.webview.export.internal.setup;

import com.uc.webview.export.internal.uc.CoreFactory;

import java.util.concurrent.Callable;

public final class CoreInitTask implements Callable<Object> {
    @Override
    public final Object call() throws Exception {

        CoreFactory.initCore();

        return null;
    }
}
