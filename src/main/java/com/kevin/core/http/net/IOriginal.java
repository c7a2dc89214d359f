package com.kevin.core.http.net;

/**
 * A response type that implements this receives the whole envelope (code, time, data) instead of
 * the data alone.
 */
public interface IOriginal {
}
