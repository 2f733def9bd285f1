/*
 * Reports whether the capabilities say the network runs over Wi-Fi transport.
 */
package support;

import android.net.NetworkCapabilities;

public final class WifiTransport {
    public static boolean has(NetworkCapabilities capabilities) {
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }
}
