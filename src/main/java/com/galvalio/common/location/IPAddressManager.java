/*
 * Eager singleton with one query. It walks the network interfaces in the order the platform lists
 * them and returns the first match, so with several interfaces up, the result depends on that
 * order.
 */
package com.galvalio.common.location;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

/**
 * The device's own IPv4 address, for the IP-based location fallback.
 */
public class IPAddressManager {
    private static final IPAddressManager INSTANCE = new IPAddressManager();

    private IPAddressManager() {
    }

    public static IPAddressManager getInstance() {
        return INSTANCE;
    }

    /**
     * The first non-loopback IPv4 address of an interface that is up, or "" when there is none.
     */
    public String getIPAddress(Context context) {
        try {
            Enumeration<NetworkInterface> faces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces can return null when no interfaces are found.
            if (faces == null) {
                return "";
            }
            for (NetworkInterface face : Collections.list(faces)) {
                if (!face.isUp()) {
                    continue;
                }
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // A failed interface query falls through to the empty result.
            e.printStackTrace();
        }
        return "";
    }
}
