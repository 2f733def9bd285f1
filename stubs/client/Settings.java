// Stand-in for the decompiled helper type client.Settings (not served); declarations its callers use only.
package client;

import com.google.android.gms.internal.ads.tj;

public class Settings {
    public static Settings instance;
    public Flags flags;

    public interface Flags {
        Object a(tj flag);
    }
}
