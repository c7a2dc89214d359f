package com.kevin.core.app;

/**
 * Service key under which the app registers its one-key-login class with QKServiceManager.
 */
public interface IGetOneKeyLoginClass {
}
