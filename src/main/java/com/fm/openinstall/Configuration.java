package com.fm.openinstall;

/**
 * Settings handed to the SDK at init; the app uses the defaults.
 */
public class Configuration {

    /**
     * The default configuration.
     */
    public static Configuration getDefault() {
        return new Configuration();
    }
}
