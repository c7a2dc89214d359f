/*
 * An abstract OkHttp interceptor base that adds nothing to Interceptor.
 */
package com.kevin.core.http.net.interceptors;

import okhttp3.Interceptor;

public abstract class BaseInterceptor implements Interceptor {
}
