/*
 * Reports whether the capabilities include NET_CAPABILITY_VALIDATED, meaning the system confirmed
 * working connectivity.
 */
package network;

import android.net.NetworkCapabilities;

public final class ValidatedCapability {
    public static boolean has(NetworkCapabilities capabilities) {
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }
}
