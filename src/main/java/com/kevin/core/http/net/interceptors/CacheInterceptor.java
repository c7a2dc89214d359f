/*
 * Rewrites the caching headers on each response according to connectivity, so that OkHttp's
 * response cache can answer while the device is offline. Online requests pass through unchanged
 * and their responses get a short public max-age, while offline requests are forced to the cache.
 */
package com.kevin.core.http.net.interceptors;

import android.content.Context;

import com.kevin.core.http.utils.NetWorkUtil;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor extends BaseInterceptor {


    Context context;

    public CacheInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();

        // Online, responses are marked fresh for 5 seconds. Offline, the request is rebuilt with
        // CacheControl.FORCE_CACHE and the response is marked only-if-cached, accepting entries up to
        // 3600 seconds (one hour) stale.
        if (NetWorkUtil.isNetworkConnected(context)) {
            int maxAge = 5;
            return chain.proceed(request).newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "public, max-age=" + maxAge).build();
        } else {
            int maxStale = 3600;
            Request.Builder builder = request.newBuilder();
            // FORCE_CACHE makes OkHttp answer from the cache only; when no usable entry exists, it
            // returns a 504 response instead of going to the network.
            builder.cacheControl(CacheControl.FORCE_CACHE);

            return chain.proceed(builder.build()).newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale).build();
        }
    }
}
