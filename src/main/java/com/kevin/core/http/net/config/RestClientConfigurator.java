package com.kevin.core.http.net.config;

import java.util.HashMap;
import java.util.Map;

/**
 * The REST client's settings. RestCreator reads them once, at the first request, so they are set
 * at start-up.
 */
public final class RestClientConfigurator {

    private static final RestClientConfigurator instance = new RestClientConfigurator();
    private final Map<ClientConfigKeys, Object> configs = new HashMap<>();

    public static RestClientConfigurator getInstance() {
        return instance;
    }

    public RestClientConfigurator withConfiguration(ClientConfigKeys key, Object value) {
        configs.put(key, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T getConfiguration(ClientConfigKeys key) {
        return (T) configs.get(key);
    }
}
