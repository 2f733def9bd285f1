// Stand-in for the decompiled helper type app.system.AppSettingsStore (not served): starts with empty settings, so the first JSON received replaces them.
package app.system;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.x20;

import java.util.ArrayList;

public class AppSettingsStore {
    public final Object lock = new Object();
    public final ArrayList<Runnable> listeners = new ArrayList<>();
    public x20 appSettings = new x20(0, null);
    public SharedPreferences.Editor editor;

    public void awaitLoaded() {
    }

    public void notifySettingsChanged() {
    }
}
