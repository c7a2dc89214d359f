package com.kevin.core.http;

/**
 * Found through QKServiceManager; RestSyncClient calls toLogin() when the server answers 2500.
 */
public interface ILoginManagerService {
    void toLogin();
}
