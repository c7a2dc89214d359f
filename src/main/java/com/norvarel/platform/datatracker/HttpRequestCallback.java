package com.norvarel.platform.datatracker;

/**
 * Outcome of one report request.
 */
public interface HttpRequestCallback {

    void onSuccess(int code, String body);

    void onFailure(String message, Throwable e);
}
