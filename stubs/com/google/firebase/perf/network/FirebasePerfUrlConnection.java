/*
 * Stand-in for Firebase Performance Monitoring 19.x,
 * com.google.firebase.perf.network.FirebasePerfUrlConnection (no registry this build uses serves
 * it; a monitoring service is not rebuilt): hands the connection back unwrapped, so requests run
 * as they are, untraced.
 */
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }
}
