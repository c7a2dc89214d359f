/*
 * Adds the headers from the configured IHttpHeader to each outgoing request before passing it down
 * the chain. When no implementation is configured or it returns a null map, the request goes on
 * unchanged.
 */
package com.kevin.core.http.net.interceptors;

import com.kevin.core.http.net.config.ClientConfigKeys;
import com.kevin.core.http.net.config.RestClientConfigurator;
import com.kevin.core.http.net.header.IHttpHeader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * add header information
 */
public class HeaderInterceptor extends BaseInterceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // Looked up on every request, so a configuration change applies from the next call.
        IHttpHeader httpHeader = (IHttpHeader) RestClientConfigurator.getInstance().getConfiguration(ClientConfigKeys.HTTP_REQUEST_HEADER_IMPL);
        if (httpHeader != null) {
            HashMap<String, String> headerMap = httpHeader.getHeaders(chain);
            if (headerMap != null) {
                for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                    // addHeader appends, so a name the request already has gets a second value
                    // instead of being replaced.
                    builder.addHeader(entry.getKey(), entry.getValue());
                }
            }
        }
        return chain.proceed(builder.build());
    }
}
