/*
 * True when the capabilities claim internet access, which is not yet validated access.
 */
package support;

import android.net.NetworkCapabilities;

public final class InternetCapability {
    public static boolean has(NetworkCapabilities capabilities) {
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
