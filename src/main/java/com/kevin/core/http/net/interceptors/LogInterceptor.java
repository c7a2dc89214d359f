package com.kevin.core.http.net.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        chain.request();
        System.currentTimeMillis();

        Response response = chain.proceed(chain.request());
        System.currentTimeMillis();
        MediaType mediaType = response.body().contentType();
        // bytes() reads the whole body into memory and closes the source, so a large response is
        // held entirely in memory.
        byte[] content = response.body().bytes();

        // the body was consumed above, so it is rebuilt for downstream readers
        Response.Builder builder = response.newBuilder();
        builder.body(ResponseBody.create(mediaType, content));
        return builder.build();
    }
}
