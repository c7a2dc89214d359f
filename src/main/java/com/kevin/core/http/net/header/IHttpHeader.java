package com.kevin.core.http.net.header;

import java.util.HashMap;

import okhttp3.Interceptor;

/**
 * Set under ClientConfigKeys.HTTP_REQUEST_HEADER_IMPL: the headers HeaderInterceptor adds to
 * each request.
 */
public interface IHttpHeader {
    HashMap<String, String> getHeaders(Interceptor.Chain chain);
}
