/*
 * Walks every network interface and each of its addresses to report IPv4 addresses as text;
 * getIpv4List joins the non-loopback ones, getIpv4Address returns the first that passes its
 * filters. An exception while listing ends the walk and keeps what was gathered.
 */
package com.mob.secverify.ope.cm.payload;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's IPv4 addresses, read from its network interfaces.
 */
public class NetInfo {

    /** Every non-loopback IPv4 address, comma-separated, or "" without one. */
    public static String getIpv4List() {
        StringBuilder out = new StringBuilder();
        try {
            // A null interface enumeration makes Collections.list throw; the catch turns that into
            // an empty result.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        if (out.length() > 0) out.append(',');
                        out.append(address.getHostAddress());
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return out.toString();
    }

    /** The first IPv4 address, or "" without one. */
    public static String getIpv4Address(boolean skipLoopback, boolean skipLinkLocal) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // IPv6 addresses are never returned, whatever the flags.
                    if (!(address instanceof Inet4Address)) continue;
                    if (skipLoopback && address.isLoopbackAddress()) continue;
                    if (skipLinkLocal && address.isLinkLocalAddress()) continue;
                    return address.getHostAddress();
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
