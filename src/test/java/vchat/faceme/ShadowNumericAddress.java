package vchat.faceme;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * The host's fix to Robolectric's libcore InetAddressUtils, which looks a host name up where a device
 * only parses numeric addresses: with it, InetAddresses.isNumericAddress("localhost") is true, and
 * the OSS client takes every host that resolves for an IP (and then fails for want of a Host
 * header). Registered in robolectric.properties.
 */
@Implements(className = "libcore.net.InetAddressUtils", minSdk = 29, isInAndroidSdk = false)
public class ShadowNumericAddress {

    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        if (address == null || !(address.matches("[0-9.]+") || address.contains(":"))) {
            return null;
        }
        try {
            return InetAddress.getByName(address); // a literal: parsed, not looked up
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
