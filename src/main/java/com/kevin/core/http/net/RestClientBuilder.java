/*
 * Fluent builder that collects a URL and request parameters and hands itself to RestSyncClient,
 * which reads them back through the package-private getters. The method is fixed to POST. url,
 * params, param and build are short aliases that forward to the longer setters.
 */
package com.kevin.core.http.net;

import java.util.HashMap;
import java.util.Map;

public final class RestClientBuilder {

    private String url;
    private final Map<String, Object> params = new HashMap<>();
    private final KLHttpMethod method = KLHttpMethod.POST;

    public final <T> RestSyncClient<T> toSyncClient(Class<T> responseType) {
        return new RestSyncClient<>(this, responseType);
    }

    private RestClientBuilder putEntity(String key, ParamsEntity entity) {
        this.params.put(key, entity);
        return this;
    }

    KLHttpMethod getMethod() {
        return method;
    }

    Map<String, Object> getParams() {
        return params;
    }

    String getUrl() {
        return url;
    }


    public final RestClientBuilder addParam(String key, Object param) {
        // A value added here is wrapped in a ParamsEntity with true, while setParams stores raw
        // map values, so the map can hold both forms.
        return putEntity(key, new ParamsEntity(param, true));
    }

    /**
     * Replaces rather than merges: entries added earlier with addParam are dropped, and a null map
     * just leaves the parameters empty.
     */
    public final RestClientBuilder setParams(Map<String, Object> originParams) {
        this.params.clear();
        if (originParams != null) {
            this.params.putAll(originParams);
        }
        return this;
    }


    public final RestClientBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public final RestClientBuilder url(String url) {
        return setUrl(url);
    }

    public final RestClientBuilder params(Map<String, Object> originParams) {
        return setParams(originParams);
    }

    public final RestClientBuilder param(String key, Object param) {
        return addParam(key, param);
    }

    public final <T> RestSyncClient<T> build(Class<T> responseType) {
        return toSyncClient(responseType);
    }

}
