// Stand-in for the decompiled helper type app.config.AdConfig (not served); declarations its callers use only.
package app.config;

import com.google.android.gms.internal.ads.tj;

public class AdConfig {
    public static AdConfig instance;
    public Flags flags;

    public interface Flags {
        Object a(tj flag);
    }
}
