/*
 * Stand-in for the OpenInstall SDK's link hosts (io.openinstall.sdk, obfuscated vendor code that
 * no registry serves).
 */
package io.openinstall.sdk;

public class LinkHosts {

    /**
     * The link hosts that count as wake-ups, split by '|'. The stand-in serves no link domain of
     * its own: the setting "openinstall.hosts" names them, and when it is unset every host counts.
     */
    public static String wakeUpHosts() {
        return System.getProperty("openinstall.hosts", "");
    }
}
