/*
 * Stand-in for the Reyun Tracking SDK, com.reyun.tracking.sdk.InitParameters (vendor SDK, no
 * registry serves it): the settings Tracking starts with.
 */
package com.reyun.tracking.sdk;

public class InitParameters {
    public String appKey;
    public String channelId;
    public String oid;
    public String oaid;
    public String assetFileName;
    public String oaidLibraryString;
}
