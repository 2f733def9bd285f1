// Stand-in for the decompiled helper type core.ServiceRegistry (not served); declarations its callers use only.
package core;

import com.google.android.gms.internal.ads.c30;

public class ServiceRegistry {
    public static ServiceRegistry instance;
    public c30 settingsProvider;
}
