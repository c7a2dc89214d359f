/*
 * A static factory whose five methods each return a fresh RestClientBuilder; they differ only in
 * name, so no builder state is shared between calls.
 */
package com.kevin.core.http.net;

/**
 * Entry point of a request: RestClient.builder().setUrl(..).setParams(..).toSyncClient(T.class).execute().
 */
public final class RestClient {

    public static RestClientBuilder builder() {
        return new RestClientBuilder();
    }

    public static RestClientBuilder newBuilder() {
        return builder();
    }

    public static RestClientBuilder buildUpon() {
        return builder();
    }

    public static RestClientBuilder create() {
        return builder();
    }

    public static RestClientBuilder get() {
        return builder();
    }
}
