// Stand-in for the decompiled helper type app.ads.AdRuntime (not served); declarations its callers use only.
package app.ads;

import android.content.Context;

import app.system.AppSettingsStore;

public class AdRuntime {
    public static AdRuntime instance;
    public SettingsSource settingsSource;
    public Utils utils;

    public interface SettingsSource {
        AppSettingsStore c();
    }

    public interface Utils {
        void pingUrl(Context context, String userAgent, String url);
    }
}
