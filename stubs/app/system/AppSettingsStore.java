// Stand-in for the decompiled helper type app.system.AppSettingsStore (not served); declarations its callers use only.
package app.system;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.x20;

import java.util.ArrayList;

public class AppSettingsStore {
    public final Object lock = new Object();
    public final ArrayList<Runnable> listeners = new ArrayList<>();
    public x20 appSettings;
    public SharedPreferences.Editor editor;

    public void awaitLoaded() {
    }

    public void notifySettingsChanged() {
    }
}
