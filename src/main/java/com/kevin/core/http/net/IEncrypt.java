package com.kevin.core.http.net;

import java.util.Map;

/**
 * Supplies a map of named request parameters for callers to read.
 */
public interface IEncrypt {
    public Map<String, Object> getParams();
}
