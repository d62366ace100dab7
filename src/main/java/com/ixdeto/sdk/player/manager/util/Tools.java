/*
 * Finds an IPv4 address of the device by scanning every network interface in turn. Any failure
 * while listing interfaces ends the scan with an empty string.
 */
package com.ixdeto.sdk.player.manager.util;

import android.content.Context;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class Tools {

	/** The first non-loopback IPv4 address of this device, or "" when there is none. */
	public static String getMobileIp() {
		try {
			// Should getNetworkInterfaces give null, Collections.list throws, and the catch below
			// turns that into "".
			for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(face.getInetAddresses())) {
					// A 4-byte address is IPv4; IPv6 addresses are 16 bytes and are skipped, as
					// are loopback addresses.
					if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			// no interface can be read
		}
		return "";
	}

	public static String getLocalIpAddress(Context context) {
		// The context is not used, so this always gives the same result as getMobileIp.
		return getMobileIp();
	}
}
