/*
 * Applies a settings JSON response. On success it stores new settings JSON in the shared
 * AppSettingsStore, writes it to preferences and runs the change listeners, or only refreshes the
 * timestamp when the data is unchanged. In every case it then records the success flag in the yk1
 * state and passes state.n() to the el1 listener.
 */
package app.ads;

import android.content.SharedPreferences;

import app.system.AppSettingsStore;

import com.google.android.gms.internal.ads.el1;
import com.google.android.gms.internal.ads.ew1;
import com.google.android.gms.internal.ads.ly1;
import com.google.android.gms.internal.ads.x20;
import com.google.android.gms.internal.ads.xw1;
import com.google.android.gms.internal.ads.yk1;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsJsonHandler implements ew1 {
    public final yk1 settingsState;
    public final el1 settingsListener;

    public SettingsJsonHandler(el1 listener, yk1 state) {
        this.settingsListener = listener;
        this.settingsState = state;
    }

    @Override
    public final xw1 e(Object input) throws JSONException {
        el1 listener = settingsListener;
        yk1 state = settingsState;
        JSONObject json = (JSONObject) input;

        // Determine success flag
        boolean isSuccessful = json.optBoolean("isSuccessful", false);

        // Process settings data if successful
        if (isSuccessful) {
            // Once success is reported, appSettingsJson is required; getString throws
            // JSONException if it is absent.
            String settingsData = json.getString("appSettingsJson");
            AppSettingsStore settingsHolder = AdRuntime.instance.settingsSource.c();
            settingsHolder.awaitLoaded();

            synchronized (settingsHolder.lock) {
                long currentTimeMillis = System.currentTimeMillis();

                // When the data equals the stored settings, only the timestamp is refreshed and
                // the listeners do not run.
                if (settingsData != null && !settingsData.equals(settingsHolder.appSettings.e)) {

                    // New settings data received
                    settingsHolder.appSettings = new x20(currentTimeMillis, settingsData);

                    // Update shared preferences if available
                    SharedPreferences.Editor editor = settingsHolder.editor;
                    if (editor != null) {
                        editor.putString("app_settings_json", settingsData);
                        // Preferences are written only when the store holds an editor; the
                        // in-memory settings change either way.
                        settingsHolder.editor.putLong("app_settings_last_update_ms", currentTimeMillis);
                        settingsHolder.editor.apply();
                    }

                    // Run the registered listeners
                    settingsHolder.notifySettingsChanged();
                    // The listeners run on this thread while the store's lock is still held.
                    for (Runnable listenerRunnable : (ArrayList<Runnable>) settingsHolder.listeners) {
                        listenerRunnable.run();
                    }
                } else {
                    // Otherwise only refresh the update timestamp
                    x20 x20Settings = settingsHolder.appSettings;
                    x20Settings.f = currentTimeMillis;
                }
            }
        }

        // Update application settings state
        state.h0(isSuccessful);

        // Notify settings listener with updated state
        listener.b(state.n());

        // The state update and the listener call before this return run whether or not the
        // response succeeded.
        return ly1.i(null);
    }

}
