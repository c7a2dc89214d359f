package com.kevin.core;

import com.kevin.core.http.net.exception.RestException;

/**
 * Set under ClientConfigKeys.BLOCK: RestSyncClient waits while block() is true and reports each
 * failed request to onException.
 */
public interface IRestProxy {
    boolean block();

    void onException(RestException e);
}
