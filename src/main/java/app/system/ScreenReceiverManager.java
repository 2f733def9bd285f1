/*
 * Registers one shared receiver for screen on, screen off and user present broadcasts, at most
 * once per manager. At registration it reads two flags. One decides whether unregister only drops
 * an entry from a weak map instead of calling the platform. The other, together with the API
 * level, picks the registration form. Both methods lock the manager.
 */
package app.system;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import client.Settings;

import com.google.android.gms.internal.ads.dk;
import com.google.android.gms.internal.ads.tj;

import java.util.WeakHashMap;

import javax.annotation.concurrent.GuardedBy;

/** Manages broadcast receiver to get device screen state. */
public final class ScreenReceiverManager {
    public boolean useReceiverMap;
    public Context context;
    public boolean registered = false;
    @GuardedBy("this")
    public final WeakHashMap receivers = new WeakHashMap<>();
    @GuardedBy("this")
    public final ScreenStateReceiver screenReceiver = new ScreenStateReceiver(this);

    @SuppressLint("UnprotectedReceiver")
    public final synchronized void register(Context context) {
        if (registered) {
            return;
        }
        // Prefers the application context and falls back to the given one when that is null.
        if ((this.context = context.getApplicationContext()) == null) {
            this.context = context;
        }
        dk.b(this.context);
        tj receiverMapFlag = dk.a3_3;
        Settings settings = Settings.instance;
        this.useReceiverMap = (Boolean) settings.flags.a(receiverMapFlag);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.SCREEN_ON");
        filter.addAction("android.intent.action.SCREEN_OFF");
        filter.addAction("android.intent.action.USER_PRESENT");
        tj registerFlag = dk.x8;
        // The exported registration (RECEIVER_EXPORTED) is used only when the flag is on and the
        // platform is API 33 or higher.
        if ((Boolean) settings.flags.a(registerFlag) && Build.VERSION.SDK_INT >= 33) {
            this.context.registerReceiver(screenReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            this.context.registerReceiver(screenReceiver, filter);
        }
        // Set only after registerReceiver returns, so if registration throws, a later call tries
        // again. unregister never clears it, so the receiver is never registered a second time.
        registered = true;
    }

    /**
     * With the map flag on, this only removes the receiver from the map and leaves any platform
     * registration in place. Otherwise the given context must be one the receiver is registered
     * with, or unregisterReceiver throws IllegalArgumentException.
     */
    public final synchronized void unregister(Context context, BroadcastReceiver receiver) {
        if (useReceiverMap) {
            receivers.remove(receiver);
            return;
        }
        context.unregisterReceiver(receiver);
    }
}
