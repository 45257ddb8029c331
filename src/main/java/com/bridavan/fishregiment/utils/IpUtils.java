/*
 * Walks the network interfaces and returns the first IPv4, non-loopback address found on an
 * interface that is up, as dotted text.
 */
package com.bridavan.fishregiment.utils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

/**
 * The device's current IPv4 address (Wi-Fi or mobile), sent as "login_ip"; "" when offline.
 */
public class IpUtils {

    public static String getIPAddress(Context context) {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return "";
            }
            for (NetworkInterface nif : Collections.list(interfaces)) {
                if (!nif.isUp()) {
                    continue;
                }
                // Interface order decides the result when Wi-Fi and mobile are both up. IPv6
                // addresses are passed over.
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
        }
        // This is also reached when no interface has an IPv4 address, or when listing the
        // interfaces throws SocketException.
        return "";
    }
}
