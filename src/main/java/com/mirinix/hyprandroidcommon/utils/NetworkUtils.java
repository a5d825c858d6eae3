/*
 * Answers questions about the device's active network: whether it claims internet access, which
 * transport carries it, and its first IPv4 address. Every query looks up the active network afresh
 * through ConnectivityManager, so results match the moment of the call and nothing is cached. A
 * missing connectivity service, no active network or no capabilities all fall back to the "none"
 * answer instead of throwing.
 */
package com.mirinix.hyprandroidcommon.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;

import java.net.Inet4Address;

/**
 * Whether the device has a network, of which type, and its local IP address.
 */
public class NetworkUtils {

    public enum NetworkType { NONE, WIFI, CELLULAR, ETHERNET, OTHER }

    private static final NetworkUtils INSTANCE = new NetworkUtils();

    @NonNull
    public static NetworkUtils getInstance() {
        return INSTANCE;
    }

    /** True when the active network has internet capability. */
    public static boolean isNetworkConnected(@NonNull Context context) {
        NetworkCapabilities capabilities = capabilities(context);
        // The capability only says the network offers internet; it is not checked as validated, so
        // a captive portal still counts as connected.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public boolean isNetworkAvailable(@NonNull Context context) {
        // Instance form of the static check with the same result.
        return isNetworkConnected(context);
    }

    @NonNull
    public NetworkType getCurrentNetworkType(@NonNull Context context) {
        NetworkCapabilities capabilities = capabilities(context);
        if (capabilities == null) {
            return NetworkType.NONE;
        }
        // The checks run in order, so a network with both Wi-Fi and cellular transports reports
        // WIFI; transports not listed here, such as Bluetooth, give OTHER.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetworkType.WIFI;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetworkType.CELLULAR;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return NetworkType.ETHERNET;
        }
        return NetworkType.OTHER;
    }

    /** The active network's IPv4 address, or "" without one. */
    @NonNull
    public String getLocalIpAddress(@NonNull Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivityManager == null ? null : connectivityManager.getActiveNetwork();
        // Each stage is guarded, so a missing service, no active network or no link properties all
        // end in "".
        LinkProperties properties = network == null ? null : connectivityManager.getLinkProperties(network);
        if (properties != null) {
            for (LinkAddress address : properties.getLinkAddresses()) {
                if (address.getAddress() instanceof Inet4Address) {
                    return address.getAddress().getHostAddress();
                }
            }
        }
        return "";
    }

    /**
     * Shared by the connected and type checks; null whenever any stage of the lookup is missing.
     */
    private static NetworkCapabilities capabilities(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivityManager == null ? null : connectivityManager.getActiveNetwork();
        return network == null ? null : connectivityManager.getNetworkCapabilities(network);
    }
}
