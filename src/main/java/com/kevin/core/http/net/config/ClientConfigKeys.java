package com.kevin.core.http.net.config;

/**
 * Keys of RestClientConfigurator. API_HOST is the base URL of the API ("http://host:port/").
 */
public enum ClientConfigKeys {
    API_HOST,
    APPLICATION_CONTEXT,
    TIMEOUT,
    INTERCEPTOR,
    HTTP_LOG,
    CACHE_ENABLE,
    CACHE_SIZE,
    CACHE_PATH,
    ENCRYPT,
    BLOCK,
    HTTP_REQUEST_HEADER_IMPL
}
